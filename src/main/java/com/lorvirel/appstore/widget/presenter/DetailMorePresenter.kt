/*
 * Renders a DetailModel as a text card and opens one of two dialogs from its buttons.
 * bindViewHolder builds the info text from the privacy URL and the change log, and shows the APK
 * button only when pflag is 0. createViewHolder wires a focus listener on the root that passes
 * focus to the privacy button. It also sets two click handlers that read holder.data only when
 * clicked, so they act on whichever item is bound at that moment. Each handler looks up its dialog
 * by a tag equal to the dialog class's simple name, reuses an added instance or builds a new one,
 * and shows it in a transaction put on the back stack.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemDetailMoreBinding
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.appstore.utils.ext.getTopActivity
import com.lorvirel.appstore.utils.ext.setClickWithTrigger
import com.lorvirel.appstore.widget.dialog.DetailInfoDialog
import com.lorvirel.appstore.widget.dialog.PermissionDialogFragment
import com.lanbefen.appstore.R

class DetailMorePresenter: BindingPresenter(R.layout.item_detail_more) {

    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        // Any item that is not a DetailModel throws a ClassCastException here.
        val data: DetailModel = item as DetailModel
        val binding = (viewHolder as DataBindingViewHolder).binding as ItemDetailMoreBinding
        // With paurl "a" and changeLog "b", the text is the formatted privacy line, a newline, the
        // upgrade heading, a newline, then "b". With only paurl it ends in a newline, and with
        // neither it is empty.
        val sb = StringBuilder()
        if(!data.paurl.isNullOrEmpty()) {
            sb.append(getString(R.string.detail_private_str).format(data.paurl))
            sb.append("\n")
        }
        if(!data.changeLog.isNullOrEmpty()) {
            sb.append(getString(R.string.detail_upgrade))
            sb.append("\n")
            sb.append(data.changeLog)
        }
        binding.infoText.text = sb.toString()
        // Any nonzero pflag hides the button, and GONE also frees its layout space.
        if (data.pflag != 0) {
            binding.apkButton.visibility = View.GONE
        } else {
            binding.apkButton.visibility = View.VISIBLE
        }
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        val holder = super.createViewHolder(dataBinding)
        val detailBinding = holder.binding as ItemDetailMoreBinding

        // Focus that lands on the card's root is handed straight to the privacy button; see
        // onButtonFocusChanged.
        detailBinding.root.setOnFocusChangeListener { v, hasFocus ->
            onButtonFocusChanged(holder, v, hasFocus)
        }
        detailBinding.privacyButton.setClickWithTrigger {
            // No dialog opens until the holder carries data.
            if (holder.data == null) return@setClickWithTrigger
            val ctx = holder.view.context

            // With no top activity the click does nothing.
            ctx.getTopActivity()?.let {
                val fragmentName = DetailInfoDialog::class.java.simpleName
                val transaction = it.supportFragmentManager.beginTransaction()
                // The lookup tag is the same name later passed to show, so a second click finds
                // the dialog the first one added.
                val existingFragment = it.supportFragmentManager.findFragmentByTag(fragmentName)
                val fragmentDialog: DetailInfoDialog
                // 已添加的对话框先从事务中处理再复用，否则新建实例
                if (existingFragment != null && existingFragment.isAdded) {
                    fragmentDialog = existingFragment as DetailInfoDialog
                    // Removing it in the same transaction lets show add it again under the tag
                    // without a second copy.
                    transaction.remove(existingFragment)
                } else {
                    // Built through its declared no-argument constructor made accessible, so this
                    // works whatever that constructor's visibility.
                    fragmentDialog = DetailInfoDialog::class.java.getDeclaredConstructor().run {
                        isAccessible = true
                        newInstance()
                    }
                }

                // Put on the back stack so a back press undoes this transaction.
                transaction.addToBackStack(null)

                fragmentDialog.setData(holder.data)
                it.compatShowDialog(false) {
                    fragmentDialog.show(transaction, fragmentName)
                }
            }
        }

        detailBinding.apkButton.setClickWithTrigger {focusButton->
            if (holder.data == null) return@setClickWithTrigger
            val ctx = focusButton.context
            ctx.getTopActivity()?.let {
                val fragmentName = PermissionDialogFragment::class.java.simpleName
                val transaction = it.supportFragmentManager.beginTransaction()
                val existingFragment = it.supportFragmentManager.findFragmentByTag(fragmentName)
                val fragmentDialog: PermissionDialogFragment
                if (existingFragment != null && existingFragment.isAdded) {
                    fragmentDialog = existingFragment as PermissionDialogFragment
                    transaction.remove(existingFragment)
                } else {
                    fragmentDialog = PermissionDialogFragment::class.java.getDeclaredConstructor().run {
                        isAccessible = true
                        newInstance()
                    }
                }
                transaction.addToBackStack(null)
                // Only the package name is passed on; holder.data must be a DetailModel here or
                // the cast throws.
                fragmentDialog.appPackage = (holder.data as DetailModel).apkpkgname
                it.compatShowDialog(false) {
                    fragmentDialog.show(transaction, fragmentName)
                }
            }
        }
        return holder
    }

    /**
     * Only a gain of focus moves it on to the privacy button; losing focus does nothing.
     */
    private fun onButtonFocusChanged(holder: DataBindingViewHolder, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val detailBinding = holder.binding as ItemDetailMoreBinding
            detailBinding.privacyButton.requestFocus()
        }
    }
}
