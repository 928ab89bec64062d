package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.UninstallItemBindingBase
import com.lorvirel.appstore.json.model.UninstallAppInfo
import com.lorvirel.appstore.newUI.UninstallManagerActivity
import com.lanbefen.appstore.R

/**
 * Rows of the uninstall screen: the binding shows icon and title, and in batch mode the row also
 * shows whether its app is picked. Clicks go to the host screen.
 */
class AppUninstallPresenter(layoutId: Int, host: UninstallManagerActivity?) :
    BindingPresenter(layoutId, null, host) {

    private var batchMode = false

    fun setHost(host: UninstallManagerActivity?) {
        setItemClickListener(host)
    }

    fun setBatchMode(batch: Boolean) {
        batchMode = batch
    }

    override fun bindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>) {
        super.bindViewHolder(viewHolder, item, payloads)
        val binding = (viewHolder as DataBindingViewHolder).dataBinding as UninstallItemBindingBase
        val info = item as UninstallAppInfo
        binding.imgSelect.visibility = if (batchMode) View.VISIBLE else View.GONE
        binding.imgSelect.setImageResource(
            if (info.checkState) R.drawable.ic_uninstall_checked else R.drawable.ic_uninstall_check
        )
    }
}
