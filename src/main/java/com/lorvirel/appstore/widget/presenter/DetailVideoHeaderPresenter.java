/*
 * Binds the detail page's video header layout through the generic binding presenter. Unbinding
 * only defers to the base class and adds no cleanup of its own.
 */
package com.lorvirel.appstore.widget.presenter;

import androidx.leanback.widget.Presenter;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lanbefen.appstore.R;

public final class DetailVideoHeaderPresenter extends BindingPresenter {
    public DetailVideoHeaderPresenter() {
        super(R.layout.layout_detail_video_header);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        super.onUnbindViewHolder(viewHolder);
    }
}
