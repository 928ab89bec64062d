/*
 * Presenter selector that maps item classes to presenters. AssetModel items go to a
 * SaleVideoPresenter built with the activity, and String items go to a BindingPresenter on the
 * item_sale_main layout.
 */
package com.lorvirel.appstore.widget.presenter;

import androidx.fragment.app.FragmentActivity;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.widget.video.AssetModel;
import com.lanbefen.appstore.R;

public final class ActivityRowPresenterSelector extends PresenterMapSelector {

    private final FragmentActivity activity;

    public ActivityRowPresenterSelector(FragmentActivity activity) {
        this.activity = activity;
        addPresenter(AssetModel.class, new SaleVideoPresenter(activity));
        addPresenter(String.class, new BindingPresenter(R.layout.item_sale_main));
    }
}
