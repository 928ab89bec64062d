package com.lorvirel.appstore.adapter;

import com.lorvirel.appstore.adapter.holder.DataBindingViewHolder;

/** Told when a row of a DataBindingAdapter is clicked, with its item and its index in the list. */
public interface ItemClickListener<T> {
    void itemClick(DataBindingViewHolder holder, T data, int position);
}
