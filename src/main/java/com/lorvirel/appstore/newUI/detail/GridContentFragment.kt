package com.lorvirel.appstore.newUI.detail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters
import com.lorvirel.appstore.databinding.RecyclerGridBinding
import com.lorvirel.appstore.databinding.TopicItemBinding3
import com.lorvirel.appstore.json.model.TopicModel
import com.lanbefen.appstore.R

/**
 * Topic page of type 1: the topic's apps in a grid of item_topic_five cards.
 */
class GridContentFragment : TopicFragment() {
    override fun getLayoutId(): Int = R.layout.layout_content_rank

    override fun initView() {
        (dataBinding as RecyclerGridBinding).run {
            lifecycleOwner = viewLifecycleOwner
            setGridViewModel(this@GridContentFragment)
            setGridPresenter(mViewModel)
            ListBindingAdapters.bindItems(recyclerGrid, mViewModel.dataLiveData, R.layout.item_topic_five, null, this@GridContentFragment, null, true)
        }
    }

    /** Each card (child_group_down) downloads or opens its app; its download button shows the app's state. */
    override fun bind(dataBinding: ViewDataBinding, data: TopicModel, position: Int) {
        (dataBinding as TopicItemBinding3).run { bindDownButton(data, btnDownload, childGroupDown, position) }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as RecyclerGridBinding).recyclerGrid
}
