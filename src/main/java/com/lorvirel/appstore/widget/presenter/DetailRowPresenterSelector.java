package com.lorvirel.appstore.widget.presenter;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.ItemClickListener;
import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.appstore.widget.video.AssetModel;
import com.lanbefen.appstore.R;

/**
 * AssetModel rows use AssetPresenter, and DetailDescriptionModel rows use the description image
 * layout. Both share one click listener.
 */
public final class DetailRowPresenterSelector extends PresenterMapSelector {

    private ItemClickListener callback;

    public DetailRowPresenterSelector(ItemClickListener itemClickListener) {
        this.callback = itemClickListener;
        addPresenter(AssetModel.class, new AssetPresenter(itemClickListener));
        BindingPresenter bindingPresenter = new BindingPresenter(R.layout.item_detail_description_img_new, null, this.callback);
        addPresenter(DetailDescriptionModel.class, bindingPresenter);
    }
}
