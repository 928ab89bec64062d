package com.lorvirel.appstore.newUI.detail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.databinding.RecyclerBinding
import com.lorvirel.appstore.databinding.TopicBinding2
import com.lorvirel.appstore.json.model.TopicModel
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

    /** Each card's download button shows the app's state and downloads or opens it. */
    override fun bind(dataBinding: ViewDataBinding, data: TopicModel, position: Int) {
        (dataBinding as TopicBinding2).run { bindDownButton(data, btn, btn, position) }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as RecyclerBinding).recyclerView
}
