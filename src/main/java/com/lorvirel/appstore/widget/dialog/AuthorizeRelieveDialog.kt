/*
 * Asks the user to confirm releasing an authorization, with the account name filled into the
 * title. The caller sets the account name and both callbacks before the dialog shows. initData
 * reads them once, so setting them later does not change the current view. Either button runs its
 * callback and then closes the dialog.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lorvirel.appstore.databinding.DialogButtonsBinding
import com.lanbefen.appstore.R
import java.text.MessageFormat

class AuthorizeRelieveDialog : BaseBindingDialogFragment() {

    private var binding: DialogButtonsBinding? = null;

    /**
     * 确定回调
     */
    private var onConfirmCallback: (() -> Unit)? = null;

    /**
     * 取消回调
     */
    private var onCancelCallback: (() -> Unit)? = null;

    /**
     * 弹框标题中显示的账号名
     */
    private var accountName: String? = null;

    fun setOnCancelListener(callback: (() -> Unit)?) {
        this.onCancelCallback = callback;
    }

    fun setOnConfirmListener(callback: (() -> Unit)?) {
        this.onConfirmCallback = callback;
    }

    private fun onConfirmClicked(onclick: () -> Unit, view: View) {
        onclick()
        dismiss()
    }

    private fun onCancelClicked(onclick: () -> Unit, view: View) {
        onclick()
        dismiss()
    }

    override fun initData() {
            binding = dataBinding as DialogButtonsBinding;
            val name = accountName;
            // A null or empty name leaves the title from the layout as it is.
            if (name != null && !TextUtils.isEmpty(name)) {
                // The resource string is the MessageFormat pattern, and the account name is its
                // only argument.
                val result = MessageFormat.format(resources.getString(R.string.authorize_relieve_title), name);
                binding!!.labelText.text = result;
            }
            // Confirm goes on the secondary button and cancel on the primary one. A button whose
            // callback is null gets no click listener at all.
            onConfirmCallback?.let {
                binding?.secondaryButton?.setOnClickListener { view -> onConfirmClicked(it, view) };
            }
            onCancelCallback?.let {
                binding?.primaryButton?.setOnClickListener { view -> onCancelClicked(it, view) };
            }
    }

    fun setAccountName(accountName: String?) {
        this.accountName = accountName;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_authorize_relieve);
    }
}
