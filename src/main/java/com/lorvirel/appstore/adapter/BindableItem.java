package com.lorvirel.appstore.adapter;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/** Binds a list item to its row of a DataBindingAdapter. */
public interface BindableItem<T> {
    void bind(ViewDataBinding binding, T data, int position);

    /** A bind with payloads; by default a full bind. */
    default void bind(ViewDataBinding binding, T data, int position, List<Object> payloads) {
        bind(binding, data, position);
    }
}
