package com.lorvirel.appstore.newUI.detail

import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.databinding.ListBinding
import com.lanbefen.appstore.R

/**
 * Topic page of type 3: the topic's apps in one list, which fragment_topic_three binds itself.
 */
open class BannerContentFragment : TopicFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_topic_three

    override fun initView() {
        (dataBinding as ListBinding).run {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(mViewModel)
            setPresenter(this@BannerContentFragment)
        }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as ListBinding).recyclerView
}
