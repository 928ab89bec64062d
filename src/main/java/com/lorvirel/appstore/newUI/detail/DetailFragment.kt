/*
 * Shows an app's detail screen as a leanback vertical grid of rows, building on
 * BaseDetailFragment. bindViews hands the card binding's buttons and views to the base class.
 * initView fills arrayObjectAdapter from the view model's current items and wraps it in
 * presenterAdapter for tabGrid, and initData registers bindDetail to lay out the header once a
 * model loads. Later rows are spliced into arrayObjectAdapter at computed indexes: the
 * description-image row at index 2 through the presenter callback, and the ad row after the extra
 * description rows.
 */
package com.lorvirel.appstore.newUI.detail

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.TabVerticalGridView
import com.bumptech.glide.Glide
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.databinding.AppCardBinding
import com.lorvirel.appstore.databinding.TabGridBinding2
import com.lorvirel.appstore.json.model.App
import com.lorvirel.appstore.json.model.DetailDescriptionModel
import com.lorvirel.appstore.json.model.detail.DetailModel
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.utils.ext.showAlertDialog
import com.lorvirel.appstore.widget.dialog.DetailImgDialog
import com.lorvirel.appstore.widget.presenter.DetailDataPresenter
import com.lorvirel.appstore.widget.presenter.DetailPresenterSelector
import com.lorvirel.appstore.widget.presenter.PresenterBridgeAdapter
import com.lanbefen.appstore.R

class DetailFragment @JvmOverloads constructor(private var compactLayout: Boolean = false) : BaseDetailFragment() {
    /**
     * Set once by bindViews and cleared in onDestroyView; the !! uses below assume bindViews has
     * already run.
     */
    private var detailBinding: AppCardBinding? = null
    private var fragmentBinding: TabGridBinding2? = null

    /**
     * Loads the icon, then sizes the card by case. A non-compact layout with a background image
     * shows the header, loads the image sized to screen width by dp_340 and pushes the card down
     * by dp_150. Any other case hides the header and uses a top margin of dp_100, or dp_30 when
     * compact. Nothing past the icon happens if the layout has no layout_header_bg view.
     */
    private fun bindDetail(model: DetailModel) {
        detailBinding?.iconImage?.let {
            ImageLoader.loadImage(it, model.getAppImg())
        }
        detailBinding?.root?.findViewById<View>(R.id.layout_header_bg)?.let {
            if (compactLayout) {
                // Inside this block it is the tip text; elsewhere in the outer let, it is the
                // header background view.
                detailBinding?.tipText?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,0,0,0)
                }
            }
            when {
                !compactLayout && !model.backgroundResource.isNullOrEmpty() -> {
                    it.visibility = View.VISIBLE
                    val bg = detailBinding?.root?.findViewById<ImageView>(R.id.img_bg)
                    val screenWidth = ScreenUtils.getScreenWidth(requireActivity())
                    val screenHeight = resources.getDimension(R.dimen.dp_340).toInt()
                    it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    Glide.with(this)
                            .load(model.backgroundResource)
                            .override(screenWidth, screenHeight)
                            .into(bg!!)
                    val rootLayoutLayoutParams = detailBinding!!.rootLayout.layoutParams
                            as ConstraintLayout.LayoutParams
                    rootLayoutLayoutParams.setMargins(
                            0,
                            resources.getDimension(R.dimen.dp_150).toInt(),
                            0,
                            0
                    )
                    // Assigning the params back makes the view request a new layout with the
                    // changed margin.
                    detailBinding!!.rootLayout.layoutParams = rootLayoutLayoutParams
                }
                else -> {
                    val rootLayoutLayoutParams = detailBinding!!.rootLayout.layoutParams
                            as ConstraintLayout.LayoutParams
                    rootLayoutLayoutParams.setMargins(
                            0,
                            (
                                    if (!compactLayout)
                                        resources.getDimension(R.dimen.dp_100)
                                    else
                                        resources.getDimension(com.lorvirel.widget.R.dimen.dp_30)
                                    ).toInt(),
                            0,
                            0)
                    detailBinding!!.rootLayout.layoutParams = rootLayoutLayoutParams
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Example: with a description and descriptionState 1, getExtraRowCount returns 1 and the ad
     * row is inserted at index 2.
     */
    override fun onAdAppsLoaded(aiList: List<App>): Boolean {
        // The ad row goes right below the description rows
        val position = getExtraRowCount() + 1
        val adAdapter = ArrayObjectAdapter(DetailDataPresenter())
        adAdapter.addAll(0, aiList)
        val title = resources.getString(R.string.detail_down_ad_title)
        arrayObjectAdapter!!.add(position, ListRow(HeaderItem(title), adAdapter))
        presenterAdapter?.notifyItemRangeChanged(position, 1)
        mViewModel.setAdRowShown(true)
        return true
    }

    /**
     * Only stores the flag; it takes effect the next time bindDetail runs.
     */
    fun updateCompactLayout(compact: Boolean) {
        compactLayout = compact
    }

    /**
     * The early return makes repeated calls do nothing until onDestroyView clears detailBinding,
     * so the views are registered once per view lifetime, before super.bindViews is called.
     */
    override fun bindViews(dataBinding: ViewDataBinding) {
        if (detailBinding != null) return
        detailBinding = dataBinding as AppCardBinding
        detailBinding?.viewModel = mViewModel

        setCloudButton(detailBinding!!.secondaryButton)
        setDownloadButton(detailBinding!!.progressButton)
        setCancelButton(detailBinding!!.primaryButton)
        setTagContainer(detailBinding!!.bottomLayout)
        setDownloadCountView(detailBinding!!.downloadCountText)
        setFirstFocusView(detailBinding!!.tagLayout)
        setVersionWarningView(detailBinding!!.ratingText)
        setTabGridView(detailBinding!!.screenshotList)

        super.bindViews(dataBinding)
    }

    /**
     * bindDetail is registered before super.initData runs, so the callback is in place for
     * whatever that call starts.
     */
    override fun initData() {
        setOnModelLoaded { bindDetail(it) }
        super.initData()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_detail
    }

    /**
     * Returns null before initView has run and after onDestroyView.
     */
    override fun getGridView2(): TabVerticalGridView? {
        return fragmentBinding?.tabGrid
    }

    /**
     * The callback's flag chooses between inserting the description-image row, when it is true and
     * descriptionList has entries, and removing one row at that index otherwise.
     */
    override fun createPresenter(): DetailPresenterSelector {
        return DetailPresenterSelector(this, this) {
            // Row 2 holds the description images
            val position = 2
            if (it && mViewModel.descriptionList.isNotEmpty()) {
                var headerItemAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_detail_description_img))
                headerItemAdapter.addAll(0, mViewModel.descriptionList)
                arrayObjectAdapter!!.add(position, ListRow(headerItemAdapter))
                presenterAdapter?.notifyItemRangeChanged(position, 1)
            } else {
                arrayObjectAdapter!!.removeItems(position, 1)
                presenterAdapter?.notifyItemRangeChanged(position, 1)
            }
        }
    }

    override fun initView() {
        super.initView()

        // Setting the view lifecycle as owner lets the binding's LiveData expressions update only
        // while the view exists.
        fragmentBinding = dataBinding as TabGridBinding2
        fragmentBinding?.lifecycleOwner = viewLifecycleOwner
        fragmentBinding?.setTabModel(mViewModel)

        arrayObjectAdapter = ArrayObjectAdapter(createPresenter())

        // Rows start from a snapshot of itemsLiveData; when it holds null the adapter starts
        // empty.
        val itemsList = mViewModel.itemsLiveData.value
        if (itemsList != null) {
            arrayObjectAdapter?.addAll(0, itemsList)
        }
        presenterAdapter = PresenterBridgeAdapter(arrayObjectAdapter!!, this)


        fragmentBinding?.tabGrid?.setAdapter(presenterAdapter)
    }

    /**
     * descriptionState is used directly as the number of extra rows; none are counted when
     * hasDescription is false.
     */
    override fun getExtraRowCount(): Int {
        return if (mViewModel.hasDescription) mViewModel.descriptionState else 0
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return super.handleKeyEvent(event)
        }
        val gridView = getGridView2()
        if (gridView != null && gridView.selectedPosition == 0) {
            return super.handleKeyEvent(event)
        }
        return super.handleKeyEvent(event)
    }

    /**
     * Button references are cleared in the base class and both bindings are unbound and nulled, so
     * nothing holds the destroyed views and bindViews can bind again for a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mViewModel.adTaskLiveData.removeObservers(this)
        setCloudButton(null)
        setDownloadButton(null)
        setCancelButton(null)
        setUninstallButton(null)

        detailBinding?.unbind()
        detailBinding = null

        fragmentBinding?.unbind()
        fragmentBinding = null
    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder, item: Any, rowViewHolder: RowPresenter.ViewHolder, row: Any) {
        super.onItemClicked(itemViewHolder, item, rowViewHolder, row)

        if (item is DetailDescriptionModel) {
            // indexOf compares by equals and yields -1 when the item is not in descriptionList;
            // that index becomes the dialog's starting page.
            val position = mViewModel.descriptionList.indexOf(item)

            requireActivity().showAlertDialog<DetailImgDialog> {
                setDetailImages(mViewModel.descriptionList)
                setCurrentPage(position)
            }
        }
    }

    override fun isScrolledPastFirst(): Boolean {
        return false
    }
}
