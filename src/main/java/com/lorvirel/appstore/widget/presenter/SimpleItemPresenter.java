package com.lorvirel.appstore.widget.presenter;

import com.lorvirel.appstore.common.presenter.BindingPresenter;
import com.lorvirel.appstore.common.presenter.ItemClickListener;

/**
 * Binds the given layout and reports item clicks to itemClickListener.
 */
public final class SimpleItemPresenter extends BindingPresenter {
    public SimpleItemPresenter(int layoutResId, ItemClickListener itemClickListener) {
        super(layoutResId, null, itemClickListener, 2, null);
    }
}
