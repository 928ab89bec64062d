package com.lorvirel.appstore.binding.presenter;

/** Told when a row made by a BindingPresenter is clicked. */
public interface ItemClickListener {
    void onItemClick(DataBindingViewHolder holder, Object data);
}
