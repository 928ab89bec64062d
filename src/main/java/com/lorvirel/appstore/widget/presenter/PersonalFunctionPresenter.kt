/*
 * Presents personal-function items and, for the item whose position is 1, colors the divider
 * background from its iotState. Both bind overloads run the same logic. personalBinding keeps the
 * last created or bound binding, so updateStatusBackground can also be called from outside to
 * recolor that item.
 */
package com.lorvirel.appstore.widget.presenter

import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PersonalFunctionBinding
import com.lorvirel.appstore.json.model.PersonalFunctionModel
import com.lanbefen.appstore.R

open class PersonalFunctionPresenter : BindingPresenter(R.layout.item_personal_function){
    /**
     * Set in createViewHolder and replaced on every bind, so it refers to the most recently bound
     * item.
     */
    private var personalBinding: PersonalFunctionBinding? = null
    override fun createViewHolder(binding: ViewDataBinding): DataBindingViewHolder {
        this.personalBinding = binding as PersonalFunctionBinding
        return super.createViewHolder(binding)
    }

    /**
     * Maps 0 to gray, 1 to green and any other value to yellow; for example, 3 gives yellow. Does
     * nothing if there is no binding.
     */
    fun updateStatusBackground(iotState: Int) {
        personalBinding?.divider?.let {
            val resId = when (iotState) {
                0 -> {
                    R.drawable.bg_status_gray
                }
                1 -> {
                    R.drawable.bg_status_green
                }
                else -> {
                    R.drawable.bg_status_yellow
                }
            }
            it.background = personalBinding?.root?.resources?.getDrawable(resId)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder,
                                  item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val vh = viewHolder as DataBindingViewHolder
        personalBinding = vh.binding as PersonalFunctionBinding
        val model = item as PersonalFunctionModel
        val position = model.position
        // Only the item at position 1 gets a status color; its iotState is force-unwrapped, so it
        // must be non-null.
        if (position == 1) {
            val iotState = model.iotState
            updateStatusBackground(iotState!!)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }
    /**
     * Payload rebinds repeat the full logic, so partial updates also refresh the status color.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val vh = viewHolder as DataBindingViewHolder
        personalBinding = vh.binding as PersonalFunctionBinding
        val model = item as PersonalFunctionModel
        val position = model.position
        if (position == 1) {
            val iotState = model.iotState
            updateStatusBackground(iotState!!)
        }
    }
}
