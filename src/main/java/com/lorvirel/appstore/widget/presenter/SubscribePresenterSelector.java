/*
 * Maps the three subscribe-list item types to presenters. Title text and insert items use plain
 * binding presenters with their own layouts, and subscribe entries use SubscribeContentPresenter.
 * All three receive the same click listener.
 */
package com.lorvirel.appstore.widget.presenter;

import com.lorvirel.appstore.common.model.HtmlTextModel;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.ItemClickListener;
import com.lorvirel.appstore.json.model.subscribe.SubscribeInsertModel;
import com.lorvirel.appstore.json.model.subscribe.SubscribeModel;
import com.lanbefen.appstore.R;

public final class SubscribePresenterSelector extends PresenterMapSelector {
    public SubscribePresenterSelector(ItemClickListener itemCall) {
        BindingPresenter titlePresenter = new BindingPresenter(R.layout.item_subscribe_title, null, itemCall);

        addPresenter(HtmlTextModel.class, titlePresenter);
        addPresenter(SubscribeModel.class, new SubscribeContentPresenter(itemCall));
        BindingPresenter insertPresenter = new BindingPresenter(R.layout.item_subscribe_insert, null, itemCall);
        addPresenter(SubscribeInsertModel.class, insertPresenter);
    }
}
