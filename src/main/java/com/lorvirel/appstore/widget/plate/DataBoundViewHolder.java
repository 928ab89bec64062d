/*
 * A view holder that extends the data-binding holder with three caller-owned slots: a thumbnail
 * drawable, an anchor view and a slot-view event handler. Each slot starts null. Each is only
 * stored by its setter and read back by its getter, so callers decide when they are filled and
 * what they mean.
 */
package com.lorvirel.appstore.widget.plate;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalrevio.runtime.api.ability.slotview.RecyclerViewEventHandler;
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder;

public final class DataBoundViewHolder extends DataBindingViewHolder {
    private Drawable thumbnail;
    private View anchorView;
    private RecyclerViewEventHandler eventHandler;

    /**
     * The binding goes unchanged to the base holder, which owns it.
     */
    public DataBoundViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    public final Drawable getThumbnail() {
        return thumbnail;
    }

    public final View getAnchorView() {
        return anchorView;
    }

    public final RecyclerViewEventHandler getEventHandler() {
        return eventHandler;
    }

    public final void setThumbnail(Drawable drawable) {
        thumbnail = drawable;
    }

    public final void setAnchorView(View view) {
        anchorView = view;
    }

    public final void setEventHandler(RecyclerViewEventHandler recyclerViewEventHandler) {
        eventHandler = recyclerViewEventHandler;
    }
}
