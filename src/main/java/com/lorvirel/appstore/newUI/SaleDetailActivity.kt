/*
 * Shows a product-sale detail screen driven by the D-pad. initData takes the commodity id from an
 * intent extra or the launch URI, observes the view model's detail data and asks for a load. Each
 * emission fills the text views and rebuilds the main gallery (optionally led by a video) and the
 * detail image list, then reapplies the current tab. dispatchKeyEvent and switchTab move between
 * the gallery frame and the detail frame, and currentTab is saved under the "position" key so the
 * same tab returns after recreation.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.base.BaseActivity
import com.lorvirel.appstore.databinding.SaleCommodityDetailBinding
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.SaleCommodityDetailModel
import com.lorvirel.appstore.utils.ReportUtil
import com.lorvirel.appstore.utils.ext.covertBase64ToBitmap
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.viewmodel.SaleDetailViewModel
import com.lorvirel.appstore.widget.presenter.ActivityRowPresenterSelector
import com.lorvirel.appstore.widget.video.AssetModel
import com.lanbefen.appstore.R

class SaleDetailActivity : BaseActivity<SaleDetailViewModel>() {
    lateinit var mBinding: SaleCommodityDetailBinding
    /**
     * 0 means the gallery frame is shown; any other value means the detail frame is shown.
     */
    private var currentTab = 0
    private var commodityId: String? = null
    private var mainGalleryListener: OnChildViewHolderSelectedListener? = null
    private var detailListener: OnChildViewHolderSelectedListener? = null
    private var mainAdapter: ArrayObjectAdapter? = null
    private var mainBridgeAdapter: ItemBridgeAdapter? = null
    private var detailAdapter: ArrayObjectAdapter? = null
    private var detailBridgeAdapter: ItemBridgeAdapter? = null
    private val itemPresenter = ActivityRowPresenterSelector(this)
    override fun getLayoutId(): Int = R.layout.activity_sale_detail
    override fun getViewModel(): Class<SaleDetailViewModel> = SaleDetailViewModel::class.java

    /**
     * Uses Float.toString and drops a fraction that starts with zero and trims to nothing: 12.0f
     * gives "12.0" then "￥12", 12.05f gives "￥12.05", and 12.5f stays "￥12.5".
     */
    private fun formatPrice(salesPrice: Float): String {
        var price = salesPrice.toString()
        val prices = price.split(".")
        if (prices.size > 1) {
            var decimal = prices[1]
            if (decimal.startsWith("0")) {
                decimal = decimal.trimEnd('0')
                if (decimal.endsWith("0")) {
                    decimal = ""
                }
            }
            price = if (decimal.isEmpty())
                prices[0]
            else
                "${prices[0]}.$decimal"
        }
        return "￥$price"
    }

    /**
     * Showing a frame also moves focus into its grid, so later D-pad keys act on the visible list.
     */
    private fun switchTab(position: Int) {
        if (position == 0) {
            mBinding.commentFrame.visibility = View.VISIBLE
            mBinding.headerFrame.visibility = View.GONE
            val selected = mBinding.commentGrid.selectedPosition
            val count = mainBridgeAdapter?.itemCount ?: 0
            // Restores the open button when the gallery already sits on its last item; this branch
            // only shows the button and never hides it.
            if (count > 0 && selected == count - 1) {
                mBinding.openButton.visibility = View.VISIBLE
            }
            if (!mBinding.commentGrid.hasFocus()) {
                mBinding.commentGrid.requestFocus()
            }
        } else {
            mBinding.commentFrame.visibility = View.GONE
            mBinding.headerFrame.visibility = View.VISIBLE
            // The divider acts as a scroll marker, so it is only shown when there is more than one
            // detail image.
            if ((detailBridgeAdapter?.itemCount ?: 0) > 1) {
                mBinding.secondDivider.visibility = View.VISIBLE
            }
            if (!mBinding.relatedGrid.hasFocus()) {
                mBinding.relatedGrid.requestFocus()
            }
        }
        currentTab = position
    }

    /**
     * The view names do not match the content they get here; the comments in this method follow
     * what each view is given.
     */
    private fun bindProductInfo(detail: SaleCommodityDetailModel) {
        // 名称
        mBinding.descriptionView.maxLines = 2
        mBinding.descriptionView.setOriginalText(detail.productName)
        // The screenshot view is hidden only for product status 4.
        mBinding.screenshotView.visibility = if (detail.productStatus != 4) View.VISIBLE else View.GONE
        // 售价
        mBinding.priceView.text = formatPrice(detail.salesPrice)
        // 折扣价
        val discountPrice = detail.discountPrice ?: 0f
        // A positive discount price goes to originalPriceView with the tag layout; otherwise the
        // list price may be shown struck through.
        if (discountPrice > 0) {
            mBinding.originalPriceView.text = formatPrice(discountPrice)
            mBinding.tagLayout.visibility = View.VISIBLE
        } else {
            // The list price falls back to the sale price, so a missing price never shows a
            // strike. For example, sale 9.9 and price 19.9 show "￥19.9" struck through.
            var deletePrice = detail.price ?: detail.salesPrice
            if (deletePrice > detail.salesPrice) {
                mBinding.categoryView.visibility = View.VISIBLE
                // Assigning the flags replaces any paint flags set before with strike-through plus
                // anti-aliasing.
                mBinding.categoryView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                mBinding.categoryView.text = formatPrice(deletePrice)
            }
        }
        // 标题
        if (detail.title.isNullOrEmpty()) {
            mBinding.commentCountView.visibility = View.GONE
        } else {
            mBinding.commentCountView.visibility = View.VISIBLE
            mBinding.commentCountView.text = detail.title
        }
        // 销量
        mBinding.permissionView.text = String.format(getString(R.string.saleVolume), detail.salesVolume)
        // 发货地
        mBinding.ratingView.text = detail.placeOfDeliveryName
        // 快递费用
        mBinding.nameView.text = if (detail.freight == 0f) {
            getString(R.string.saleExpressNoPrice)
        } else {
            String.format(getString(R.string.saleExpressPrice), detail.freight)
        }
        // 售后服务
        val services = detail.afterSale.split(",")
        for (i in services.indices) {
            if (i > 0) {
                mBinding.introView.spanedable("·")
                    .image(R.drawable.shape_sale_server,3, 0)
                    .commit()
            }
            mBinding.introView.spanedable(services[i])
                .absoluteSize(20, true)
                .commit()
        }

        // When the Base64 QR code decodes to null, the banner keeps whatever image it already had.
        val bitmap = covertBase64ToBitmap(detail.appletQRCode)
        if (bitmap != null) {
            mBinding.bannerView.setImageBitmap(bitmap)
        }
        bindMainGraphs(detail)
        bindDetailImages(detail)
    }

    /**
     * Builds a fresh adapter pair on every call, replacing the previous list; a null image list
     * leaves the grid empty.
     */
    private fun bindDetailImages(detail: SaleCommodityDetailModel) {
        detailAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_sale_description))
        detail.detailImageList?.let {
            detailAdapter?.addAll(0, it)
        }
        detailBridgeAdapter = ItemBridgeAdapter()
        detailBridgeAdapter!!.setAdapter(detailAdapter)
        mBinding.relatedGrid.adapter = detailBridgeAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun bindMainGraphs(detail: SaleCommodityDetailModel) {
        mainAdapter = ArrayObjectAdapter(itemPresenter)
        var startIndex = 0
        // A video entry is put first only in video mode and only with a non-empty URL; the main
        // images then start at index 1.
        if (GlobalConfig.isVideoModel(needRefresh = true)) {
            val videoUrl = detail.videoUrl
            if (!videoUrl.isNullOrEmpty()) {
                val asset = AssetModel()
                asset.playUrl = videoUrl
                val cover = detail.videoCover
                if (!cover.isNullOrEmpty()) {
                    asset.cover = cover
                }
                mainAdapter?.add(0, asset)
                startIndex = 1
            }
        }
        mainAdapter?.addAll(startIndex, detail.mainGraphList)
        mainBridgeAdapter = ItemBridgeAdapter()
        mainBridgeAdapter!!.setAdapter(mainAdapter)
        mBinding.commentGrid.adapter = mainBridgeAdapter
        // Seeds the position counter. With a video and three images it reads "1/4".
        mBinding.downloadButton.text = "1/${mainBridgeAdapter!!.itemCount}"
    }

    /**
     * Intercepts keys only after detail data has arrived and only on key-down; other events pass
     * straight to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (mViewModel.detailData.value != null && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (currentTab == 0) {
                        val selectedIndex = mBinding.commentGrid.selectedPosition
                        // Pressing down on the last gallery item switches to the detail list and
                        // consumes the key, so the grid does not handle it.
                        if (selectedIndex == mainBridgeAdapter!!.itemCount - 1) {
                            switchTab(1)
                            return true
                        }
                    }
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Pressing up on the first detail image returns to the gallery.
                    if (currentTab == 1 && mBinding.relatedGrid.selectedPosition == 0) {
                        switchTab(0)
                        return true
                    }
                }
                // Left and right are always consumed while data is loaded, so they never reach the
                // grids.
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    return true
                }
            }
            return super.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun getData() {
        super.getData()
        // Relies on initData having already rejected an empty id before calling this.
        mViewModel.loadDetail(commodityId!!, pointTitle, pointType)
    }

    override fun initData() {
        // The intent extra wins; the URI query parameter is read only when the extra is empty.
        commodityId = intent?.getStringExtra("commodityId")
        if (TextUtils.isEmpty(commodityId)) {
            commodityId = intent?.data?.getQueryParameter("commodityId")
        }
        // With no id, the screen shows a toast and closes before any observer or load is set up.
        if (commodityId.isNullOrEmpty()) {
            "商品ID异常，请联系运营".toast()
            finish()
            return
        }
        mViewModel.detailData.observe(this@SaleDetailActivity, {
            if (it == null) return@observe
            // The monitor URL is reported before binding, on every emission that carries one.
            it.showMonitorUrl?.let { url ->
                ReportUtil.INSTANCE.pointMonitor(arrayListOf(url), pointType, pointTitle)
            }
            bindProductInfo(it)
            // Reapplies the saved tab, so a restored activity reopens on the same frame.
            switchTab(currentTab)
        })
        getData()
    }

    override fun initView() {
        mBinding = dataBinding as SaleCommodityDetailBinding
        mBinding.setMViewModel(mViewModel)
        // Retry shows the loading layout first and then repeats the same request.
        mStatusLayoutManager = getStatusLayoutManager(
            mBinding.rootLayout,
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                getData()
            })
        mainGalleryListener = object : OnChildViewHolderSelectedListener() {
            @SuppressLint("SetTextI18n")
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onChildViewHolderSelected(
                    parent,
                    child,
                    position,
                    subPosition
                )
                // The open button is shown only while the last gallery item is selected, and the
                // counter is one-based. For example, position 2 of 4 reads "3/4".
                val count = mainBridgeAdapter?.itemCount ?: 0
                if (position == count - 1) {
                    mBinding.openButton.visibility = View.VISIBLE
                } else {
                    mBinding.openButton.visibility = View.GONE
                }
                mBinding.downloadButton.text = "${position + 1}/$count"
            }
        }
        mBinding.commentGrid.addOnChildViewHolderSelectedListener(mainGalleryListener)
        // Scrolls item by item as focus moves, so each gallery image is brought fully into place.
        mBinding.commentGrid.focusScrollStrategy =
            BaseGridView.FOCUS_SCROLL_ITEM

        detailListener = object : OnChildViewHolderSelectedListener() {
            @SuppressLint("SetTextI18n")
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {
                super.onChildViewHolderSelected(
                    parent,
                    child,
                    position,
                    subPosition
                )
                // Returns without moving anything when the detail adapter does not exist yet.
                val count = detailBridgeAdapter?.itemCount ?: return

                // Spreads the divider over the header height minus its own height. With a header
                // of 600, a divider of 40 and 4 items, the unit is 140, so position 1 sits at 140.
                val unit = (mBinding.headerFrame.measuredHeight - mBinding.secondDivider.measuredHeight) * 1.0f / count
                val margin = if (position == count - 1) {
                    // The last item pins the divider at the bottom, which is 560 in the same
                    // example, instead of the rounded product.
                    mBinding.headerFrame.measuredHeight - mBinding.secondDivider.measuredHeight
                } else {
                    (position * unit).toInt()
                }
                val params = mBinding.secondDivider.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, margin, 0, 0)
                mBinding.secondDivider.layoutParams = params
            }
        }
        mBinding.relatedGrid.addOnChildViewHolderSelectedListener(detailListener)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Picks up the tab stored by onSaveInstanceState; with no saved state, the tab stays
            // 0.
            currentTab = it.getInt("position")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lowMemory(mBinding.commentGrid)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putInt("position", currentTab)
    }

    override fun prepareBackgroundConfig(): Boolean {
        return false
    }
}
