package com.lorvirel.appstore.adapter.presenter;

import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder;

import java.util.List;

/** Told after a BindingPresenter binds a row, and when it unbinds it. */
public interface ItemBindingListener {
    void onBindViewHolder(DataBindingViewHolder holder, Object item, List<Object> payloads);

    default void onUnbindViewHolder(DataBindingViewHolder holder) {
    }
}
