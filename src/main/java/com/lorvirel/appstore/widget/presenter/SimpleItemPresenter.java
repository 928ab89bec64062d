/*
 * A binding presenter for any given layout, with the click listener passed on and the middle base
 * argument left null.
 */
package com.lorvirel.appstore.widget.presenter;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.ItemClickListener;

public final class SimpleItemPresenter extends BindingPresenter {
    public SimpleItemPresenter(int layoutResId, ItemClickListener itemClickListener) {
        super(layoutResId, null, itemClickListener);
    }
}
