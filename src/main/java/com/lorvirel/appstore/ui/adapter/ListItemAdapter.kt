package com.lorvirel.appstore.ui.adapter

import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener

/** A BindingPresenter for one list layout whose click listener can be changed or dropped later. */
class ListItemAdapter(layoutId: Int, private var listener: ItemClickListener? = null) : BindingPresenter(layoutId) {

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    override fun createViewHolder(binding: ViewDataBinding): DataBindingViewHolder =
        super.createViewHolder(binding).also { holder ->
            holder.view.setOnClickListener { listener?.onItemClick(holder, holder.data) }
        }
}
