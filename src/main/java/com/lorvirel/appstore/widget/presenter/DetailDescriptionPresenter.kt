/*
 * Presents a focusable description block that, when clicked, shows the bound text in a
 * DetailDescriptionDialog on the top activity. The click and focus listeners are attached once per
 * created holder and read the holder's data only when the event fires, so bindViewHolder just
 * delegates to the base presenter. Focus swaps the block between two background shapes.
 */
package com.lorvirel.appstore.widget.presenter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.DetailDescriptionBinding2
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.getTopActivity
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.widget.dialog.DetailDescriptionDialog
import com.lanbefen.appstore.R

class DetailDescriptionPresenter : BindingPresenter(R.layout.item_detail_description) {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        val binding = (viewHolder as DataBindingViewHolder).binding
        (binding as DetailDescriptionBinding2).root
            .setClickWithTrigger {
                viewHolder.data ?: return@setClickWithTrigger
                val context = viewHolder.view.context
                // Nothing happens if no top activity can be found from the view's context.
                context.getTopActivity()?.let {
                    val tag = DetailDescriptionDialog::class.java.simpleName
                    val transaction = it.supportFragmentManager.beginTransaction()
                    val fragment = it.supportFragmentManager.findFragmentByTag(tag)
                    // Reuse a dialog that is still added, otherwise create a new one
                    val dialog = if (fragment != null && fragment.isAdded) {
                        val addedDialog = fragment as DetailDescriptionDialog
                        // The added dialog is removed in the same transaction that show() later
                        // commits, so it is added again rather than twice under one tag.
                        transaction.remove(fragment)
                        addedDialog
                    } else {
                        // Uses the no-argument constructor through reflection, with accessibility
                        // forced so it also works when that constructor is not public.
                        DetailDescriptionDialog::class.java.getDeclaredConstructor().run {
                            isAccessible = true
                            newInstance()
                        }
                    }
                    // Putting the transaction on the back stack lets a back press pop the dialog.
                    transaction.addToBackStack(null)
                    // The holder's data must be a String here; any other type throws
                    // ClassCastException.
                    dialog.setDescription((viewHolder.data) as String)
                    it.compatShowDialog(false) {
                        // show() adds the dialog under the tag and commits the transaction, which
                        // is what findFragmentByTag finds on the next click.
                        dialog.show(transaction, tag)
                    }
                }
            }
        binding.root
            .setOnFocusChangeListener { v, hasFocus ->
                onDescriptionFocusChange(viewHolder, v, hasFocus)
            }
        return viewHolder
    }

    private fun onDescriptionFocusChange(holder: ViewHolder, v: View, focus: Boolean) {
        val binding = (holder as DataBindingViewHolder).binding
        val view = (binding as DetailDescriptionBinding2).root
        if (focus) {
            view.setBackgroundResource(R.drawable.shape_detail_description_focus)
        } else {
            view.setBackgroundResource(R.drawable.shape_detail_description_normal)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
    }
}
