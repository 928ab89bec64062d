package com.lorvirel.appstore.binding.presenter;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Presenter view holder that keeps the row's data binding and the item bound to it.
 */
public class DataBindingViewHolder extends Presenter.ViewHolder {
    /**
     * Hands each holder the ItemBridgeAdapter's own holder that wraps it. That one has its position
     * before the presenter binds, while this view is still detached (or inside a shadow wrapper).
     */
    public static final ItemBridgeAdapter.AdapterListener BRIDGE_LINK = new ItemBridgeAdapter.AdapterListener() {
        @Override
        public void onCreate(ItemBridgeAdapter.ViewHolder viewHolder) {
            if (viewHolder.getViewHolder() instanceof DataBindingViewHolder) {
                ((DataBindingViewHolder) viewHolder.getViewHolder()).bridgeHolder = viewHolder;
            }
        }
    };

    private final ViewDataBinding dataBinding;
    private Object item;
    private RecyclerView.ViewHolder bridgeHolder;

    public DataBindingViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public ViewDataBinding getBinding() {
        return dataBinding;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public Object getData() {
        return item;
    }

    /** Sets the item as the layout's item variable (id 5) and pushes it into the views now. */
    public void bindItem(Object item) {
        this.item = item;
        dataBinding.setVariable(5, item);
        dataBinding.executePendingBindings();
    }

    /** The grid that holds this row, or null while it is detached. */
    public ViewGroup getViewGroup() {
        ViewParent parent = view.getParent();
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    public int getBindingAdapterPosition() {
        if (bridgeHolder != null) {
            return bridgeHolder.getBindingAdapterPosition();
        }
        ViewParent parent = view.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAdapterPosition(view) : RecyclerView.NO_POSITION;
    }
}
