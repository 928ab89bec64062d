/*
 * Binds rows of a personal app list: the app name as a marquee title and an update-count badge.
 * Both bind overloads store the holder's binding in a shared field first. bindAppInfo then writes
 * through that field, so it always targets the holder being bound.
 */
package com.lorvirel.appstore.widget.presenter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.AppInfoBinding2
import com.lorvirel.appstore.json.model.AppInfoModule
import com.lanbefen.appstore.R

open class PersonalAppListPresenter : BindingPresenter(R.layout.item_personal_manager_app_list) {

    /**
     * Holds the binding of whichever holder was created or bound last. Every bind must set it
     * before calling bindAppInfo, or the data would go to another row.
     */
    private var binding: AppInfoBinding2? = null

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        binding = dataBinding as AppInfoBinding2
        return super.createViewHolder(dataBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val dataBinding = (viewHolder as DataBindingViewHolder).binding as AppInfoBinding2
        this.binding = dataBinding
        bindAppInfo(item as AppInfoModule)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)

    }

    /**
     * Full and payload binds use the same path. Payloads are not inspected, so every partial
     * update redraws the whole row.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val dataBinding = (viewHolder as DataBindingViewHolder).binding as AppInfoBinding2
        this.binding = dataBinding
        bindAppInfo(item as AppInfoModule)
    }

    private fun bindAppInfo(appInfo: AppInfoModule) {
        binding?.apply {
            titleText.text = appInfo.appName
            titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 repeats the marquee without limit. A marquee in a TextView scrolls only while the
            // view is selected or focused.
            titleText.marqueeRepeatLimit = -1
        }
        // updataCount must not be null; the !! throws NullPointerException otherwise. For example,
        // 3 shows the badge with "3", while 0 or a negative count hides it.
        if (appInfo.updataCount!! > 0) {
            binding?.apply {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = appInfo.updataCount.toString()
            }
        } else {
            binding?.apply {
                subtitleText.visibility = View.GONE
            }
        }
    }
}
