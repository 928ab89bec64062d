package com.lorvirel.appstore.newUI.detail

import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.databinding.RecyclerBinding
import com.lanbefen.appstore.R

/**
 * Topic page of type 4: the topic's apps with their details (fragment_topic_four binds the list).
 */
class DetailPresenter : TopicFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_topic_four

    override fun initView() {
        (dataBinding as RecyclerBinding).run {
            lifecycleOwner = viewLifecycleOwner
            setCategory(mViewModel)
            setDetail(this@DetailPresenter)
        }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as RecyclerBinding).recyclerView
}
