/*
 * Shows a footer row with a back-to-top button and a search button, and the presenter itself is
 * the click listener for both. createViewHolder wires focus styling and clicks and stores the
 * binding, and onClick routes by view id. The search button opens the "SEARCH" route. The top
 * button either posts a SearchHomeBackTopEvent or scrolls the parent TabVerticalGridView back to
 * the top. When hideTopButton is true, the search button is hidden and the top button takes the
 * event path.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.TabVerticalGridView
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemFooterBinding
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.SearchHomeBackTopEvent
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.appstore.utils.ext.router
import com.lanbefen.appstore.R

class FooterPresenter(
    private var hideTopButton: Boolean? = false
) : BindingPresenter(R.layout.item_footer), View.OnClickListener {

    /**
     * Holds the binding of the most recently created view holder, and onClick reads its root's
     * parent. While it is null, onClick does nothing.
     */
    private var binding: ItemFooterBinding? = null

    /**
     *  切换回顶按钮焦点状态
     */
    private fun onTopButtonFocusChanged(
        dataBinding: ViewDataBinding,
        presenter: FooterPresenter,
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            (dataBinding as ItemFooterBinding).ivTop.setImageResource(R.drawable.ic_foot_top_focus)
            // A focused button uses the focus icon and black text, and an unfocused one uses the
            // plain icon and white_70 text.
            dataBinding.tvTop.setTextColor(presenter.getColor(R.color.black))
        } else {
            (dataBinding as ItemFooterBinding).ivTop.setImageResource(R.drawable.ic_foot_top)
            dataBinding.tvTop.setTextColor(presenter.getColor(com.lorvirel.widget.R.color.white_70))
        }
    }

    /**
     *  切换搜索焦点状态
     */
    private fun onSearchButtonFocusChanged(
        dataBinding: ViewDataBinding,
        presenter: FooterPresenter,
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            (dataBinding as ItemFooterBinding).ivSearch.setImageResource(R.drawable.ic_foot_search_focus)
            dataBinding.tvSearch.setTextColor(presenter.getColor(R.color.black))
        } else {
            (dataBinding as ItemFooterBinding).ivSearch.setImageResource(R.drawable.ic_foot_search)
            dataBinding.tvSearch.setTextColor(presenter.getColor(com.lorvirel.widget.R.color.white_70))
        }
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        this.binding = dataBinding as ItemFooterBinding
        // Only an explicit true hides search; null and false both keep it visible.
        if (hideTopButton == true) {
            this.binding!!.btnSearch.visibility = View.GONE
        }
        binding!!.btnTop.setOnFocusChangeListener { view, hasFocus ->
            onTopButtonFocusChanged(dataBinding, this, view, hasFocus)
        }
        binding!!.btnSearch.setOnFocusChangeListener { view, hasFocus ->
            onSearchButtonFocusChanged(dataBinding, this, view, hasFocus)
        }
        binding!!.btnTop.setOnClickListener(this)
        binding!!.btnSearch.setOnClickListener(this)
        return super.createViewHolder(dataBinding)
    }

    override fun onClick(view: View?) {
        if (null == view || null == binding) {
            return
        }
        when(view.id) {
            R.id.btn_search -> {
                view.context.router("SEARCH")
            }
            R.id.btn_top -> {
                if (hideTopButton == true) {
                    // With search hidden, the scroll is requested through the
                    // SearchHomeBackTopEvent channel instead of directly on the grid.
                    EventBusHolder.get()
                        .channel(SearchHomeBackTopEvent::class.java).value = SearchHomeBackTopEvent()
                } else {
                    // When the footer's root is not directly inside a TabVerticalGridView, the
                    // click does nothing.
                    if (binding!!.root.parent is TabVerticalGridView) {
                        (binding!!.root.parent as TabVerticalGridView).backToTop()
                    }
                }
            }
        }
    }
}
