/*
 * Presents the load-more item of a video list. A focus change on the item's round layout is
 * mirrored onto the icon's selected state. A click posts a new LoadMoreEvent on the event bus
 * channel for that event type, where any subscriber to the channel can react.
 */
package com.lorvirel.appstore.widget.search;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder;
import com.lorvirel.appstore.databinding.ImageTextItemBinding2;
import com.lorvirel.appstore.utils.EventBusHolder;
import com.lorvirel.appstore.utils.eventBus.event.LoadMoreEvent;
import com.lanbefen.appstore.R;

public final class SearchLoadMorePresenter extends BindingPresenter implements View.OnClickListener {
    private ImageTextItemBinding2 binding;

    /**
     * The icon is not focusable itself, so its selected state follows the focus of the round
     * layout that holds the listener.
     */
    private static void updateFocusSelected(ViewDataBinding viewDataBinding, View view, boolean hasFocus) {
        ((ImageTextItemBinding2) viewDataBinding).imageIcon.setSelected(hasFocus);
    }

    public SearchLoadMorePresenter() {
        super(R.layout.item_search_loadmore);
    }

    @Override // com.lorvirel.appstore.binding.presenter.BindingPresenter
    public DataBindingViewHolder createViewHolder(final ViewDataBinding viewDataBinding) {
        ImageTextItemBinding2 imageTextItemBinding2 = (ImageTextItemBinding2) viewDataBinding;
        // Overwritten on every createViewHolder call, so it tracks only the newest holder.
        this.binding = imageTextItemBinding2;
        imageTextItemBinding2.roundLayout.setOnClickListener(this);
        imageTextItemBinding2.roundLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                SearchLoadMorePresenter.updateFocusSelected(viewDataBinding, view, hasFocus);
            }
        });
        return super.createViewHolder(viewDataBinding);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The click listener sits on roundLayout, so an event is posted only when that layout
        // carries the item_loadmore id.
        if (view != null && view.getId() == R.id.item_loadmore) {
            // A fresh event object is set on each click, so repeated clicks each post a new value.
            EventBusHolder.get().channel(LoadMoreEvent.class).setValue(new LoadMoreEvent());
        }
    }
}
