package com.lorvirel.appstore.binding.adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.appstore.adapter.BindableItem;
import com.lorvirel.appstore.adapter.ItemClickListener;
import com.lorvirel.appstore.binding.type.ViewTypeItem;

import java.util.List;

/** Fills a RecyclerView from the bindings: one DataBindingAdapter per list, refreshed when the list changes. */
public final class ListBindingAdapters {
    private ListBindingAdapters() {
    }

    /**
     * Shows items in layoutId rows (or the row of the first matching item type). binder binds each row
     * when it is a BindableItem, clickListener gets the clicks when it is an ItemClickListener, and
     * focusFirst moves focus to the first row on its next bind.
     */
    @SuppressWarnings("unchecked")
    public static <T> void bindItems(RecyclerView recyclerView, MutableLiveData<List<T>> items, int layoutId,
                                     List<ViewTypeItem<T>> itemTypes, Object binder, Object clickListener, boolean focusFirst) {
        if (items == null) {
            return;
        }
        RecyclerView.Adapter<?> current = recyclerView.getAdapter();
        if (current instanceof DataBindingAdapter && ((DataBindingAdapter<T>) current).items == items) {
            DataBindingAdapter<T> existing = (DataBindingAdapter<T>) current;
            if (binder instanceof BindableItem) {
                existing.setBinder((BindableItem<T>) binder);
            }
            if (clickListener instanceof ItemClickListener) {
                existing.setClickListener((ItemClickListener<T>) clickListener);
            }
            current.notifyDataSetChanged();
            return;
        }
        DataBindingAdapter<T> adapter = new DataBindingAdapter<>(items, layoutId);
        adapter.setItemTypes(itemTypes);
        if (binder instanceof BindableItem) {
            adapter.setBinder((BindableItem<T>) binder);
        }
        if (clickListener instanceof ItemClickListener) {
            adapter.setClickListener((ItemClickListener<T>) clickListener);
        }
        adapter.setFocusOnNextBind(focusFirst);
        recyclerView.setAdapter(adapter);
    }
}
