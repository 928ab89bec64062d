/*
 * Builds a configurable alert dialog from optional fields that the caller sets before it shows: a
 * title and subtitle, a message, a featured app, an app list, and up to two buttons with their
 * texts, actions and backgrounds. initData reads each field once and shows a part only when its
 * field is present, so later changes to a field are not reflected. As a bindable item for App
 * rows, it makes each bound row report its app through appSelectedAction and close the dialog.
 * onDismissAction runs on every dismissal.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.databinding.RecommendDialogBaseBinding
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.widget.FocusButton
import com.lorvirel.widget.GenericMotionUtil
import com.lanbefen.appstore.R

open class RecommendViewModel : BaseBindingDialogFragment(), BindableItem<App>{

    private lateinit var binding: RecommendDialogBaseBinding
    var appList: MutableLiveData<List<App>>? = null

    var appSelectedAction: ((App) -> Unit)? = null

    var app: App? = null

    /**
     * The selection callback runs before dismiss, while the dialog is still showing.
     */
    private fun notifyAppSelected(data: App) {
        appSelectedAction?.let {
            it(data)
        }
        dismiss()
    }

    var title: String? = null
    var subtitle: String? = null

    var message: String? = null

    var backgroundRes: Int? = null

    var positiveText: String? = null
    var positiveAction: (() -> Unit)? = null
    var positiveBackgroundRes: Int? = null
    /**
     * When false, a positive click runs positiveAction and leaves the dialog open;
     * dismissOnNegative works the same way for the negative button.
     */
    var dismissOnPositive: Boolean = true

    var negativeText: String? = null
    var negativeAction: (() -> Unit)? = null
    var dismissOnNegative: Boolean = true
    var negativeBackgroundRes: Int? = null

    var onDismissAction: (() -> Unit)? = null

    var focusPositive: Boolean = false
    var focusNegative: Boolean = false


    private fun onPositiveClicked(v: View) {
        positiveAction?.let {
            it()
        }
        if (dismissOnPositive) {
            dismiss()
        }
    }

    private fun onNegativeClicked(v: View) {
        negativeAction?.let {
            it()
        }
        if (dismissOnNegative) {
            dismiss()
        }
    }



    private fun launchAppAndDismiss(button: FocusButton, item : App, v: View) {
        val context = button.context
        context.router(item.action)
        dismiss()
    }

    override fun bind(binding: ViewDataBinding, data: App, position: Int) {
        binding.root.setOnClickListener { notifyAppSelected(data) }
    }

    override fun initData() {
        binding = getDataBinding() as RecommendDialogBaseBinding

        binding.setLifecycleOwner(this)
        // The same instance is bound to both the viewModel and dialogModel layout variables.
        binding.setViewModel(this)
        binding.setDialogModel(this)

        title?.let {
            binding.textTitle.run {
                // With a subtitle, the text is built in two committed pieces: the title, then a
                // space and the subtitle with absoluteSize(25, true). For example, "Update" and
                // "v2" give "Update v2", and only " v2" carries the size span.
                if (!subtitle.isNullOrEmpty()) {
                    spanedable(it).commit()
                    spanedable(" $subtitle").absoluteSize(25, true).commit()
                } else {
                    text = it
                }
                visibility = View.VISIBLE
            }
        }

        message?.let {
            binding.textMessage.run {
                visibility = View.VISIBLE
                text = it
            }
        }

        appList?.run {
            value?.run {
                // The list is made visible only when its current value has items; a null LiveData,
                // a null value or an empty list leaves it hidden.
                if(isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }

        app?.let { item ->
            binding.layoutApp.visibility = View.VISIBLE
            binding.buttonOpen.run {
                visibility = View.VISIBLE
                // The open button asks for focus here, but the button focus requests further down
                // come later.
                binding.buttonOpen.requestFocus()
                setOnClickListener { launchAppAndDismiss(this, item, it) }
            }
        }

        backgroundRes?.let { binding.root.setBackgroundResource(it) }

        binding.buttonPositive.run {
            // Without positive text the button keeps its layout state and gets no click listener,
            // so focusPositive has no effect.
            if (!positiveText.isNullOrEmpty()) {
                text = positiveText
                visibility = View.VISIBLE
                if (focusPositive) {
                    requestFocus()
                }

                binding.buttonPositive.let {
                    GenericMotionUtil.setOnGenericMotionListener(it)
                }

                setOnClickListener { onPositiveClicked(it) }
            }
        }

        binding.buttonNegative.run {
            if (!negativeText.isNullOrEmpty()) {
                text = negativeText
                visibility = View.VISIBLE
                if (focusNegative) {
                    requestFocus()
                }

                binding.buttonNegative.let {
                    GenericMotionUtil.setOnGenericMotionListener(it)
                }

                setOnClickListener { onNegativeClicked(it) }
            }
        }

        negativeBackgroundRes?.let { binding.buttonNegative.setBackgroundResource(it) }
        // This runs after both button blocks, so the negative button makes the last focus request
        // even when focusPositive is set.
        binding.buttonNegative.requestFocus()
        positiveBackgroundRes?.let { binding.buttonPositive.setBackgroundResource(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_alert)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.let { it() }
    }
}
