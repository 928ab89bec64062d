package com.lorvirel.appstore.newUI.detail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.databinding.ListBinding
import com.lorvirel.appstore.databinding.TopicBindingImpl
import com.lorvirel.appstore.json.model.TopicModel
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

    /** Each card (child_group_down) downloads or opens its app; its download button shows the app's state. */
    override fun bind(dataBinding: ViewDataBinding, data: TopicModel, position: Int) {
        (dataBinding as TopicBindingImpl).run { bindDownButton(data, btnDownload, childGroupDown, position) }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as ListBinding).recyclerView
}
