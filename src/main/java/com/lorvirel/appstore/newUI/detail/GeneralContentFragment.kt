package com.lorvirel.appstore.newUI.detail

import androidx.databinding.ViewDataBinding
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters
import com.lorvirel.appstore.databinding.ItemTopicOneBinding
import com.lorvirel.appstore.json.model.TopicModel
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

    /** Each card (child_group_down) downloads or opens its app; its download button shows the app's state. */
    override fun bind(dataBinding: ViewDataBinding, data: TopicModel, position: Int) {
        (dataBinding as ItemTopicOneBinding).run { bindDownButton(data, btnDownload, childGroupDown, position) }
    }
}
