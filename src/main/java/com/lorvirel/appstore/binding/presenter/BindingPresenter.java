package com.lorvirel.appstore.binding.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.appstore.adapter.presenter.ItemBindingListener;
import com.lorvirel.appstore.base.presenter.PresenterListener;

import java.util.Collections;
import java.util.List;

/**
 * Leanback presenter for one data-binding layout: inflates it, binds each item to the layout's item
 * variable, and reports binds and clicks to the listeners given.
 */
public class BindingPresenter extends Presenter {
    private final int layoutId;
    private ItemBindingListener itemBindingListener;
    private ItemClickListener itemClickListener;
    private PresenterListener presenterListener;

    public BindingPresenter(int layoutId) {
        this(layoutId, null, null);
    }

    public BindingPresenter(int layoutId, ItemBindingListener itemBindingListener) {
        this(layoutId, itemBindingListener, null);
    }

    public BindingPresenter(int layoutId, ItemBindingListener itemBindingListener, ItemClickListener itemClickListener) {
        this.layoutId = layoutId;
        this.itemBindingListener = itemBindingListener;
        this.itemClickListener = itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemBindingListener(ItemBindingListener itemBindingListener) {
        this.itemBindingListener = itemBindingListener;
    }

    public void setPresenterListener(PresenterListener presenterListener) {
        this.presenterListener = presenterListener;
    }

    public PresenterListener getPresenterListener() {
        return presenterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        DataBindingViewHolder holder = createViewHolder(binding);
        // parent is the grid whose ItemBridgeAdapter is creating this holder and wraps it next; the
        // link gives the holder its position at bind time (no screen sets its own AdapterListener).
        RecyclerView.Adapter<?> bridge = parent instanceof RecyclerView ? ((RecyclerView) parent).getAdapter() : null;
        if (bridge instanceof ItemBridgeAdapter) {
            ((ItemBridgeAdapter) bridge).setAdapterListener(DataBindingViewHolder.BRIDGE_LINK);
        }
        if (itemClickListener != null) {
            holder.view.setOnClickListener(v -> itemClickListener.onItemClick(holder, holder.getData()));
        }
        return holder;
    }

    /** Makes the holder for a newly inflated binding; subclasses wire their views here. */
    public DataBindingViewHolder createViewHolder(ViewDataBinding binding) {
        return new DataBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        onBindViewHolder(viewHolder, item, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item, List<Object> payloads) {
        DataBindingViewHolder holder = (DataBindingViewHolder) viewHolder;
        holder.setItem(item);
        bindViewHolder(viewHolder, item, payloads);
        if (itemBindingListener != null) {
            itemBindingListener.onBindViewHolder(holder, item, payloads);
        }
    }

    /** Binds the item to the layout; subclasses add their own view work around the super call. */
    public void bindViewHolder(ViewHolder viewHolder, Object item, List<Object> payloads) {
        ((DataBindingViewHolder) viewHolder).bindItem(item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        if (itemBindingListener != null) {
            itemBindingListener.onUnbindViewHolder((DataBindingViewHolder) viewHolder);
        }
    }
}
