package com.lorvirel.appstore.newUI.detail

import com.lorvirel.appstore.binding.adapter.ListBindingAdapters
import com.lanbefen.appstore.R

/**
 * Default topic page: the topic's apps listed with item_topic_one.
 */
class GeneralContentFragment : BannerContentFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_topic_one

    override fun initView() {
        super.initView()
        ListBindingAdapters.bindItems(getRecyclerView(), mViewModel.dataLiveData, R.layout.item_topic_one, null, this, null, true)
    }
}
