package com.lorvirel.appstore.newUI.detail

import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.databinding.TopicItemBindingBase
import com.lanbefen.appstore.R

/**
 * Topic page of type 2: the topic's title and its apps in rank order (fragment_topic_two binds both).
 */
class RankContentFragment : TopicFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_topic_two

    override fun initView() {
        (dataBinding as TopicItemBindingBase).run {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(mViewModel)
            setItem(this@RankContentFragment)
        }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as TopicItemBindingBase).mRecyclerView
}
