/*
 * A BindingPresenter for a given layout and item click listener, passing null as the middle
 * constructor argument.
 */
package com.lorvirel.appstore.widget.presenter;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.ItemClickListener;

public final class GridPresenter extends BindingPresenter {
    public GridPresenter(int layoutId, ItemClickListener itemClickListener) {
        super(layoutId, null, itemClickListener);
    }
}
