package com.lorvirel.appstore.newUI.detail

import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters
import com.lorvirel.appstore.databinding.RecyclerGridBinding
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

    override fun getRecyclerView(): RecyclerView = (dataBinding as RecyclerGridBinding).recyclerGrid
}
