/*
 * Asks the user to confirm deleting an app package file, showing the app's icon and name. Callers
 * set the icon URL, name and path through the setters before the dialog shows, because initData
 * reads them once to fill the views. The positive button deletes the file and closes the dialog,
 * and the negative button only closes it.
 */
package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import android.view.View
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.databinding.DialogAppDeleteBinding
import com.lorvirel.appstore.utils.ext.huanInstaller
import com.lanbefen.appstore.R

class AppDeleteDialog : BaseBindingDialogFragment(), View.OnClickListener {

    private var iconUrl: String? = null
    private var appName: String? = null
    private var apkPath: String? = null
    private var binding: DialogAppDeleteBinding? = null

    fun setAppName(appName: String?) {
        this.appName = appName
    }

    fun setIconUrl(iconUrl: String?) {
        this.iconUrl = iconUrl
    }

    fun setApkPath(apkPath: String?) {
        this.apkPath = apkPath
    }

    override fun initData() {
        binding = getDataBinding() as DialogAppDeleteBinding
        binding?.run {
            setLifecycleOwner(this@AppDeleteDialog)
            buttonNegative.setOnClickListener(this@AppDeleteDialog)
            buttonPositive.setOnClickListener(this@AppDeleteDialog)
            // With a null or empty URL no load starts, so the icon view keeps whatever the layout
            // gives it.
            if (!iconUrl.isNullOrEmpty()) {
                ImageLoader.loadAppIcon(imgIcon, iconUrl)
            }
            textAppName.text = appName ?: ""
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_negative -> dismiss()
            R.id.button_positive -> {
                // A null or empty path skips the delete, but the dialog still closes.
                if (!apkPath.isNullOrEmpty()) {
                    java.io.File(apkPath!!).delete()
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_app_delete)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view so it is not held past onDestroyView; initData
        // sets it again.
        binding?.unbind()
        binding = null
    }

}
