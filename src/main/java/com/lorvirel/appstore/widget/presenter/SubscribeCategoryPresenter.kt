/*
 * Binds an AppCategoryModel into a row with a check icon and up to six child views for its apps.
 * Each bind clears the container and inflates fresh children, so a recycled holder never keeps
 * children from the category it showed before.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.AppCategoryBinding
import com.lorvirel.appstore.databinding.ImageMoreBaseBinding
import com.lorvirel.appstore.json.model.subscribe.AppCategoryModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lanbefen.appstore.R

class SubscribeCategoryPresenter(listener : ItemClickListener?) : BindingPresenter(R.layout.item_subscribe_category, null, listener) {
    override fun bindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.bindViewHolder(viewHolder, item, payloads)
        val binding = (viewHolder as DataBindingViewHolder).binding
        val categoryBinding = (binding as AppCategoryBinding)
        val data = (item as AppCategoryModel)
        // The icon is set both ways, as SubscribeDialog.onItemClick does, so a recycled holder
        // does not keep the checked icon for an unchecked category.
        if (data.checked){
            categoryBinding.icon.setImageResource(R.drawable.ic_subscribe_checked)
        } else {
            categoryBinding.icon.setImageResource(R.drawable.ic_subscribe_check)
        }
        val dp94 = getResources().getDimension(R.dimen.dp_94).toInt()
        val dp53 = getResources().getDimension(com.lorvirel.widget.R.dimen.dp_53).toInt()

        val margin = getResources().getDimension(R.dimen.dp_13).toInt()
        val params = LinearLayout.LayoutParams(dp94, dp53).apply {
            rightMargin=margin
        }
        // Cleared before the null check, so a category with no app list shows an empty row.
        categoryBinding.container.removeAllViews()
        val list = data.appList?: return
        // Indices 0 to 4 get a visible cover with the app's icon loaded by package name; index 5
        // adds a sixth child that shows only iconImage and ends the loop.
        for ((index, appInfo) in list.withIndex()) {
            val itemBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    categoryBinding.container.context
                ),
                R.layout.layout_subscribe_item,
                categoryBinding.container, false
            )
            val subscribeChildItemBinding = itemBinding as ImageMoreBaseBinding
            // The child is added before the index check, so the sixth child stays in the row even
            // though the loop breaks.
            categoryBinding.container.addView(subscribeChildItemBinding.root)
            // Example: eight apps give five covers plus one iconImage child; three apps give three
            // covers and no iconImage child.
            if (index == 5) {
                subscribeChildItemBinding.iconImage.visibility = View.VISIBLE
                break
            }
            subscribeChildItemBinding.coverImage.visibility = View.VISIBLE
            ImageLoader.loadAppIcon(subscribeChildItemBinding.coverImage, appInfo.apkpkgname)
        }
    }
}
