/*
 * Lists credit goods page by page and opens CommodityActivity for the item the user picks.
 * loadPage passes page and size straight to CreditCommodityHandler.loadGoods. The goodsList
 * observer switches the status layout from loading to empty or success. createRowAdapter returns
 * null, so items are bound through bind() from BindableItem, and the layout gets this screen and
 * the view model as binding variables. bind sets the click and focus listeners for each card.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter

import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.CreditCommodityBinding
import com.lorvirel.appstore.databinding.CreditGoodsBinding
import com.lorvirel.appstore.json.model.credit.CreditGoodsModel
import com.lorvirel.appstore.utils.ext.getResColor
import com.lorvirel.appstore.viewmodel.CreditCommodityHandler
import com.lanbefen.appstore.R

class CreditCommodityActivity : BasePagingFragment<CreditGoodsModel, CreditCommodityHandler>(),
    BindableItem<CreditGoodsModel> {
    
    lateinit var mBinding: CreditCommodityBinding
    
    override fun initView() {
        mBinding = dataBinding as CreditCommodityBinding
        mBinding.lifecycleOwner = this
        
        // Retry puts the loading layout back and reloads through the no-argument loadPage().
        mStatusLayoutManager = getStatusLayoutManager(mBinding.recyclerView, onRetry = {
            mStatusLayoutManager?.showLoadingLayout()
            loadPage()
        })
        mStatusLayoutManager?.showLoadingLayout()
    
        // A null or empty list shows the empty layout, and any non-empty update shows success. The
        // loading layout shown above stays until the first value arrives.
        mViewModel.goodsList.observe(this) {
            if (it.isNullOrEmpty())
                mStatusLayoutManager?.showEmptyLayout()
            else
                mStatusLayoutManager?.showSuccessLayout()
        }
    
        // The layout receives this screen, which also acts as the item binder, and the view model,
        // so both must be set after mBinding is assigned.
        mBinding.setActivity(this)
        mBinding.setViewModel(mViewModel)
    }
    
    
    override fun loadPage(page: Int, size: Int) {
        super.loadPage(page, size)
        mViewModel.loadGoods(page, size)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.goodsList.removeObservers(this)
    }
    
    override fun getLayoutId() = R.layout.activity_credit_commodity
    override fun getViewModel() = CreditCommodityHandler::class.java
    
    override fun getRecyclerView() = mBinding.recyclerView
    
    /**
     * Returning null means no leanback row adapter is built here, and item binding relies on
     * bind().
     */
    override fun createRowAdapter(): ArrayObjectAdapter? {
        return null
    }
    
    override fun bind(dataBinding: ViewDataBinding, data: CreditGoodsModel, position: Int) {
        // Listeners are set again on every bind, so a recycled view always opens its current item.
        dataBinding.root.setOnClickListener {
            openDetail(data)
        }
        (dataBinding as CreditGoodsBinding).cardLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                dataBinding.badgeImage.setBackgroundResource(com.lorvirel.widget.R.color.white)
                dataBinding.descText.setTextColor(getResColor(R.color.black))
                dataBinding.nameText.setTextColor(getResColor(R.color.black))
                
            } else {
                dataBinding.badgeImage.setBackgroundResource(com.lorvirel.widget.R.color.color_3C3F46)
                dataBinding.descText.setTextColor(getResColor(com.lorvirel.widget.R.color.white))
                dataBinding.nameText.setTextColor(getResColor(com.lorvirel.widget.R.color.white))
            }
        }
    }
    
    private fun openDetail(data: CreditGoodsModel) {
        val intent = Intent(this, CommodityActivity::class.java)
        // The goods id travels to the detail screen as the "contentId" extra.
        intent.putExtra("contentId", data.id)
        startActivity(intent)
    }
}
