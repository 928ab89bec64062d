/*
 * Shows a description header whose optional button toggles a DetailDescriptionModel between
 * expanded and collapsed. bindViewHolder hides the button when the model does not allow it, and
 * otherwise draws it for the model's isExpand flag. A click flips that flag in the model itself,
 * redraws the button at once and reports the new state to the optional expandListener, so the
 * owner can change what is shown.
 */
package com.lorvirel.appstore.widget.presenter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.DetailDescriptionBinding4
import com.lorvirel.appstore.json.model.DetailDescriptionModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lanbefen.appstore.R

class DetailDescriptionTitlePresenter(
    private var expandListener : ((Boolean)->Unit)?
) :
    BindingPresenter(R.layout.item_detail_description_title) {

    /**
     * Starts at -1 and is set to 1 the first time a collapsed button is drawn; nothing in this
     * class resets it.
     */
    private var expandState: Int = -1

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindExpandButton(expanded: Boolean, holder: DataBindingViewHolder) {
        val binding = holder.binding as DetailDescriptionBinding4
        // Expanded shows the pull icon with the put_des text; collapsed shows the push icon with
        // expand_des.
        val text = if (expanded) {
            val select_pull = getResources().getDrawable(R.drawable.select_pull)
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first or the icon would not appear.
            select_pull.setBounds(0, 0, select_pull.minimumWidth, select_pull.minimumHeight)
            binding.actionButton.setCompoundDrawables(select_pull, null, null, null)
            getString(R.string.put_des)
        } else {
            if (expandState == -1) {
                expandState = 1
            }
            val select_push = getResources().getDrawable(R.drawable.select_push)
            select_push.setBounds(0, 0, select_push.minimumWidth, select_push.minimumHeight)
            binding.actionButton.setCompoundDrawables(select_push, null, null, null)

            getString(R.string.expand_des)
        }
        binding.actionButton.text = text
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val binding = ((viewHolder as DataBindingViewHolder).binding) as DetailDescriptionBinding4
        val model = (item as DetailDescriptionModel)
        if (!model.isShowMoreButton) {
            binding.actionButton.visibility = View.GONE
            return
        } else {
            binding.actionButton.visibility = View.VISIBLE
        }
        bindExpandButton(model.isExpand, viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        val holder = viewHolder as DataBindingViewHolder
        (holder.binding as DetailDescriptionBinding4).run {
            actionButton.setOnFocusChangeListener { v, hasFocus ->
                onButtonFocusChange(v, hasFocus)
            }
            actionButton.setClickWithTrigger {
                val model = holder.data as? DetailDescriptionModel ?: return@setClickWithTrigger
                // Clicks while the button is not meant to be shown are ignored, so the model's
                // state stays unchanged.
                if (!model.isShowMoreButton) return@setClickWithTrigger
                // Example: isExpand false becomes true, the button switches to the pull icon and
                // put_des, and the listener receives true.
                model.isExpand = !model.isExpand
                bindExpandButton(model.isExpand, holder)
                expandListener?.invoke(model.isExpand)
            }
        }
        return viewHolder
    }

    private fun onButtonFocusChange(view: View, focused: Boolean) {
    }
}
