package com.lorvirel.appstore.newUI

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lorvirel.appstore.utils.install.InstallManager
import com.lorvirel.appstore.viewmodel.BatchUninstallViewModel
import com.lorvirel.appstore.widget.dialog.UninstallAppDialog

/**
 * Confirms uninstalling every app picked in batch mode on the uninstall screen (its view model
 * under the key "batchUninstall").
 */
class BatchUninstallDialogFragment : UninstallAppDialog() {

    private var onAdapterChanged: (() -> Unit)? = null

    fun setOnAdapterChanged(action: () -> Unit) {
        onAdapterChanged = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity()).get("batchUninstall", BatchUninstallViewModel::class.java)
        setLabel("${viewModel.batchUninstallCache.size}个应用")
        setOnConfirm {
            viewModel.batchUninstallCache.forEach {
                it.uninstalling = true
                InstallManager.getInstance().uninstall(it.apkpkgname)
            }
            onAdapterChanged?.invoke()
        }
    }
}
