package com.lorvirel.appstore.newUI.detail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.databinding.TopicItemBindingBase
import com.lorvirel.appstore.json.model.TopicModel
import com.lanbefen.appstore.R

/**
 * Topic page of type 2: the topic's title and its apps in rank order (fragment_topic_two binds both);
 * the focused app shows beside the list with its download button (down_group).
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

    /** A focused row is selected (its scene grows to the poster) and fills the panel; the first row fills it at first. */
    override fun bind(dataBinding: ViewDataBinding, data: TopicModel, position: Int) {
        dataBinding.root.setOnFocusChangeListener { row, hasFocus ->
            row.isSelected = hasFocus
            if (hasFocus) showApp(data, position)
        }
        if (position == 0) showApp(data, position)
    }

    private fun showApp(data: TopicModel, position: Int) {
        (dataBinding as TopicItemBindingBase).run {
            ImageLoader.loadIcon(imgApp, data.icon)
            textAppName.text = data.title
            textDescription.text = data.description
            bindDownButton(data, btnDownload, downGroup, position)
        }
    }

    override fun getRecyclerView(): RecyclerView = (dataBinding as TopicItemBindingBase).mRecyclerView
}
