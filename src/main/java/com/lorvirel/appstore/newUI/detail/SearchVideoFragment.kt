/*
 * Shows search results for one keyword in a leanback vertical grid: a title row and rows of four
 * short-video cards, then rows of three long-video cards with a "more" row, and paged loading for
 * both kinds. The fragment reads its arguments in onCreate, sets up the grid, its card presenter
 * and the LoadMoreEvent channel in initView, and in initData observes the view model's long-video
 * loading flag, short-video loading flag and video detail. When long-video loading ends,
 * bindVideoRows inserts long rows at the view model's long-row position and moves that position
 * forward, while short-video pages are appended at the end of the adapter. A click opens the
 * target app when it is installed, opens VideoAppActivity when it is not, or shows a source popup
 * when a long video has several sources.
 */
package com.lorvirel.appstore.newUI.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalLoadMoreGridView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.lorvirel.appstore.databinding.FragmentSearchVideoBinding
import com.lorvirel.appstore.json.model.FunctionListRow
import com.lorvirel.appstore.json.model.LongVideoMoreModel
import com.lorvirel.appstore.json.model.ShortVideoTitleModel
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppDetailModel
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppModel
import com.lorvirel.appstore.json.model.videoapp.ShortVideoAppModel
import com.lorvirel.appstore.newUI.VideoAppActivity
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.LoadMoreEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.utils.usage.ListChunksKt.splitIntoChunks
import com.lorvirel.appstore.widget.SourceSelectPopup
import com.lorvirel.appstore.widget.search.VideoCardPresenter
import com.lorvirel.appstore.widget.search.VideoPresenterSelector
import com.lanbefen.appstore.R

/**
 * Registers itself as the item click listener, because the presenter selector is built with this
 * fragment, so every card click arrives in onItemClicked.
 */
class SearchVideoFragment : BaseViewModelFragment(), BaseOnItemViewClickedListener<Any> {

    private var binding: FragmentSearchVideoBinding? = null
    private var presenterSelector: VideoPresenterSelector? = null
    private var cardPresenter: VideoCardPresenter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The text view inside the "more" row. findLoadMoreView sets it only once that row has been
     * laid out. Until then it is null, and the label updates do nothing.
     */
    private var loadMoreView: TextView? = null

    private var keyword: String? = null
    private var keywordId: String? = null
    private var searchChannel: String? = null
    private var pageNumber: Int = 1
    /**
     * Read from the arguments in onCreate. It falls back to 0 when the argument is missing.
     */
    private var searchPoint: Int? = 0
    /**
     * The last mode passed to loadData. 0 is the initial load; onDataLoaded uses it to choose
     * between building the first short rows and appending another short page.
     */
    private var loadMode: Int = 0

    /**
     * Created on first use and then reused for every multi-source long video until onDestroy.
     */
    private var morePopup: SourceSelectPopup? = null
    /**
     * The clicked long card and its screen position, recorded in onItemClicked so the source popup
     * can be placed at that card.
     */
    private var anchorView: View? = null
    private var anchorX: Int = 0
    private var anchorY: Int = 0
    /**
     * Built on the thread that creates the fragment. It runs the delayed grid steps after the
     * newly added rows have had time to lay out.
     */
    private val handler = Handler()

    /**
     * True only when a non-empty keywordId argument was given. The value is passed to search and
     * loadMoreLongVideos.
     */
    private fun hasKeyword(): Boolean = !keywordId.isNullOrEmpty()

    companion object {
        // A null point is stored as 0, so search_point is always present in the arguments.
        fun newInstance(keyword: String?, keywordId: String?, point: Int?, channel: String?) = SearchVideoFragment().apply {
            arguments = Bundle().apply {
                putString("keyword", keyword)
                putString("keywordId", keywordId)
                putInt("search_point", point ?: 0)
                putString("search_channel", channel)
            }
        }
    }

    override fun createRowAdapter(): ArrayObjectAdapter {
        presenterSelector = VideoPresenterSelector(this)
        return ArrayObjectAdapter(presenterSelector)
    }

    /**
     * Runs each time long-video loading finishes. On page 0 it resets the long-row position to 0.
     * If the grid is still empty and short videos exist, it publishes the title row and the short
     * rows through videoRows. It then takes the first page or the load-more page, cuts it into
     * rows of three, inserts them at the long-row position and moves that position past them.
     */
    private fun bindVideoRows() {
        if (mViewModel.getLongVideoPage() == 0) {
            mViewModel.setLongRowPosition(0)
            if (!mViewModel.shortVideoList.value.isNullOrEmpty()) {
                // 短视频行只在列表为空时构建一次
                if (adapter?.itemCount!! <= 0) {
                    val shortVideoRowList = mutableListOf<Any>()
                    mViewModel.searchKeyword.value?.let {
                        val shortTitle = ShortVideoTitleModel(it)
                        shortVideoRowList.add(shortTitle)
                    }
                    val shortVideos = mViewModel.shortVideoList.value
                    if (shortVideos.isNullOrEmpty()) return
                    val shortVideoList = mutableListOf<ShortVideoAppModel>()
                    // Marks the first card of each four-card row. For 10 videos, indices 0, 4 and
                    // 8 get true, matching the rows [0-3], [4-7] and [8-9].
                    shortVideos.forEachIndexed { index, model ->
                        if (index == 0) {
                            model.isLeftinList = true
                        } else {
                            model.isLeftinList = index % 4 == 0
                        }
                        shortVideoList.add(model)
                    }
                    // 每行4个节目
                    splitIntoChunks(shortVideoList, 4).forEach { chunk ->
                        val adapter = ArrayObjectAdapter(cardPresenter)
                        adapter.addAll(0, chunk)
                        shortVideoRowList.add(ListRow(null, adapter))
                    }
                    // 一次刷新本轮短视频所需数据
                    mViewModel.videoRows.value = shortVideoRowList
                }
            }
        }
        // 初次加载
        val videoList =
            if (mViewModel.getLongVideoPage() == 0) {
                if (!mViewModel.longVideoList.value.isNullOrEmpty()) {
                    mViewModel.longVideoList.value
                } else {
                    null
                }
            } else {
                // 加载更多
                if (!mViewModel.moreLongVideoList.value.isNullOrEmpty()) {
                    mViewModel.moreLongVideoList.value
                } else {
                    null
                }
            }
        if (!videoList.isNullOrEmpty()) {
            val rows = mutableListOf<Any>()
            val videos = mutableListOf<LongVideoAppModel>()
            // Marks the first card of each three-card row. Six videos give flags at 0 and 3 and
            // two rows.
            videoList.forEachIndexed { index, model ->
                if (index == 0) {
                    model.isLeftinList = true
                } else {
                    model.isLeftinList = index % 3 == 0
                }
                videos.add(model)
            }
            splitIntoChunks(videos, 3).forEach { chunk ->
                val subAdapter = ArrayObjectAdapter(cardPresenter)
                subAdapter.addAll(0, chunk)
                rows.add(FunctionListRow(null, subAdapter))
            }
            // On page 0 the insert goes to index 0. On a later page it goes just past the long
            // rows already shown, which is where the "more" row sits, so that row moves down below
            // the new rows.
            arrayObjectAdapter?.addAll(mViewModel.getLongRowPosition(), rows)
            adapter?.notifyItemRangeChanged(mViewModel.getLongRowPosition(), rows.size)
            // The "more" row is added only on the first bind and only when the total exceeds 6.
            // For example, a total of 10 with a first page of 6 gives two rows at 0 and 1, and the
            // more row at index 2.
            if (mViewModel.getLongRowPosition() == 0 && mViewModel.getLongVideoTotal() > 6) {
                val moreRow = mutableListOf<Any>()
                moreRow.add(LongVideoMoreModel())
                arrayObjectAdapter?.addAll(mViewModel.getLongRowPosition() + rows.size, moreRow)
                adapter?.notifyItemRangeChanged(mViewModel.getLongRowPosition() + rows.size, moreRow.size)
                val loadMorePosition = mViewModel.getLongRowPosition() + rows.size
                // Delayed because findViewByPosition only returns a view after the grid has laid
                // out the newly inserted row.
                handler.postDelayed({
                    findLoadMoreView(loadMorePosition)
                }, 200)
            }
            val startPosition = mViewModel.getLongRowPosition()
            // After this step the long-row position points at the "more" row. For example, it is 2
            // after the first page above, and 3 after a second page of four videos added one more
            // row.
            mViewModel.setLongRowPosition(mViewModel.getLongRowPosition() + rows.size)
            mViewModel.setLoadedLongVideoCount(mViewModel.getLoadedLongVideoCount() + videoList.size)
            // Example with a total of 10: the first page of 6 leaves 6 loaded, which is fewer than
            // 10, so the label is shown. A second page of 4 brings the count to 10 with a size
            // under 6, so the more row is removed. A total of 6 or less also takes the label
            // branch.
            if ((videoList.size >= 6 && mViewModel.getLoadedLongVideoCount() < mViewModel.getLongVideoTotal()) ||
                mViewModel.getLongVideoTotal() <= 6
            ) {
                handler.postDelayed({
                    showLoadMoreText()
                }, 200)
            } else {
                handler.postDelayed({
                    // The removal reads the long-row position when it runs, after the step above
                    // has moved it onto the "more" row.
                    removeLoadMoreRow()
                }, 200)
            }
            // A start above 0 means a load-more page. After 300 ms, later than the 200 ms steps,
            // the grid scrolls to the first new row and focuses it.
            if (startPosition > 0) {
                handler.postDelayed({
                    scrollAndFocus(startPosition)
                }, 300)
            }
        } else {
            // 没有更多数据时删除末尾的“加载更多”行
            if (mViewModel.getLongVideoTotal() > 0) {
                // With no new videos, the item at the long-row position is dropped. After earlier
                // pages, that item is the "more" row.
                arrayObjectAdapter?.removeItems(mViewModel.getLongRowPosition(), 1)
                adapter?.notifyItemRemoved(mViewModel.getLongRowPosition())
            }
        }
    }

    private fun findLoadMoreView(position: Int) {
        // Delayed posts can run after the fragment is detached. The isAdded check makes them do
        // nothing then.
        if (!isAdded) return
        val loadMoreRow = binding?.gridView?.layoutManager?.findViewByPosition(position)
        // If the row is not laid out, for example because it is off screen, the previous reference
        // is kept.
        if (loadMoreRow != null) {
            loadMoreView = loadMoreRow.findViewById(R.id.tv_loadmore)
        }
    }

    private fun removeLoadMoreRow() {
        if (!isAdded) return
        arrayObjectAdapter?.removeItems(mViewModel.getLongRowPosition(), 1)
    }

    private fun showLoadMoreText() {
        if (!isAdded) return
        loadMoreView?.text = getString(R.string.s_result_video_more)
    }

    /**
     * If the row's view is not attached yet right after the scroll, the safe-call chain skips the
     * focus request.
     */
    private fun scrollAndFocus(startPosition: Int) {
        if (!isAdded) return
        binding?.gridView?.scrollToPosition(startPosition)
        binding?.gridView?.layoutManager?.findViewByPosition(startPosition)?.requestFocus()
    }

    /**
     * Triggered by each LoadMoreEvent. Another page is requested when page 0 had at least 6 long
     * videos while still on page 0, or when the last load-more list had at least 6. A page shorter
     * than 6 counts as the end.
     */
    private fun loadMore() {
        if (mViewModel.getLongVideoPage() == 0 && (!mViewModel.longVideoList.value.isNullOrEmpty() && mViewModel.longVideoList.value!!.size >= 6) ||
            (!mViewModel.moreLongVideoList.value.isNullOrEmpty() && mViewModel.moreLongVideoList.value!!.size >= 6)
        ) {
            // The page number is raised before the request, so the view model receives the page
            // that is wanted next, with a page size of 6.
            mViewModel.setLongVideoPage(mViewModel.getLongVideoPage() + 1)
            val keywordToSearch = mViewModel.searchKeyword.value
            if (!keywordToSearch.isNullOrEmpty()) {
                loadMoreView?.text = getString(R.string.s_result_video_more_loading)
                mViewModel.loadMoreLongVideos(keywordToSearch, mViewModel.getLongVideoPage(), 6, hasKeyword())
            }
        }
    }

    /**
     * Nothing is reported when the detail has no monitor codes. In that case the source code is
     * also left unchanged. Otherwise the source code is set before the codes are sent.
     */
    private fun reportLongVideoClick(detailModel: LongVideoAppDetailModel, sourceCode: String?) {
        val monitors = detailModel.clickMonitorCodes
        if (monitors.isNullOrEmpty()) return
        ReportManager.getInstance().setSourceCode(sourceCode)
        ReportManager.getInstance().pointMonitor(monitors)
    }

    /**
     * Sends the short video's monitors without setting a source code. An empty or null list sends
     * nothing.
     */
    private fun reportShortVideoClick(model: ShortVideoAppModel) {
        val monitors = model.clickMonitors
        if (monitors.isNullOrEmpty()) return
        ReportManager.getInstance().pointMonitor(monitors)
    }

    /**
     * With one source, the click is reported and the video opens directly. With several sources, a
     * popup lists them instead. A null detail or empty items does nothing.
     */
    private fun openVideoDetail(detailModel: LongVideoAppDetailModel?) {
        if (detailModel == null || detailModel.dataItems.isNullOrEmpty()) return
        if (detailModel.dataItems.size == 1) {
            val dataItem = detailModel.dataItems[0]
            reportLongVideoClick(detailModel, dataItem.sourceCode)
            // The click is reported before this check, so it counts even when the item has no
            // package name.
            if (dataItem.packageName.isNullOrEmpty()) return
            val isAppInstalled = PackageUtil.isAppInstalled(requireContext(), dataItem.packageName)
            if (isAppInstalled) {
                // The URL open type uses the item's url as the page, and any other type uses its
                // action. A null value is passed on as an empty string.
                val pageName: String? = if (dataItem.openType == "URL") dataItem.url else dataItem.action
                requireActivity().mossRouter(
                    dataItem.packageName!!,
                    dataItem.parameter,
                    dataItem.openType,
                    pageName ?: "",
                    -1
                )
            } else {
                // When the app is not installed, VideoAppActivity receives the video's
                // description, cover, type and title, plus an appOpen JSON holding the same open
                // data used for routing.
                val intent = Intent(
                    requireActivity()
                    , VideoAppActivity::class.java
                )
                intent.putExtra("video_model", true)
                intent.putExtra("video_des", detailModel.description)
                intent.putExtra("video_cover", detailModel.coverV)
                intent.putExtra("video_type", detailModel.assetTypeName)
                intent.putExtra("video_title", detailModel.assetName)
                intent.putExtra("apkpkgname", dataItem.packageName)
                val jsonAppOpen = JSONObject()
                jsonAppOpen["openType"] = dataItem.openType
                jsonAppOpen["open"] = if (dataItem.openType == "URL") dataItem.url else dataItem.action
                jsonAppOpen["param"] = dataItem.parameter
                jsonAppOpen["pkgname"] = dataItem.packageName
                intent.putExtra("appOpen", jsonAppOpen.toJSONString())
                intent.putPointParam(40)
                // Limits the intent to this application's own package.
                intent.setPackage(intent.applicationContext().packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(intent)
            }
        } else {
            if (morePopup == null) {
                morePopup = context?.let {
                    SourceSelectPopup(it)
                }
            }
            morePopup!!.bindData(detailModel)
            // The popup appears only if a card was recorded in onItemClicked. It is placed at that
            // card's top-left corner, shifted by dp_4 on both axes.
            if (anchorView != null) {
                morePopup!!.showAtLocation(anchorView!!, Gravity.TOP or Gravity.LEFT,
                    anchorX + resources.getDimension(R.dimen.dp_4).toInt(),
                    anchorY + resources.getDimension(R.dimen.dp_4).toInt()
                )
            }
        }
    }

    /**
     * Long rows are bound only when the loading flag turns false, meaning the long-video request
     * has finished.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (!loading) {
            bindVideoRows()
        }
    }

    /**
     * Receives the detail requested by onItemClicked through loadVideoDetail. A null value is
     * ignored.
     */
    private fun onDetailLoaded(detail: LongVideoAppDetailModel?) {
        if (detail != null) {
            openVideoDetail(detail)
        }
    }

    /**
     * Driven by the short-video loading flag. When the flag is true, the grid is told that loading
     * is complete. When it is false, mode 0 builds the initial short rows, but only while the
     * long-video flag is still true. Any other mode appends the next short page, as long as the
     * list is not empty.
     */
    private fun onDataLoaded(loadEnd: Boolean) {
        if (!loadEnd) {
            if ((loadMode == 0 && mViewModel.longVideoLoading.value == true) || loadMode > 0) {
                if (loadMode == 0) {
                    if (!mViewModel.shortVideoList.value.isNullOrEmpty()) {
                        // 短视频只初始化加载一次
                        if (adapter?.itemCount!! <= 0) {
                            val shortVideoRowList = mutableListOf<Any>()
                            mViewModel.searchKeyword.value?.let {
                                val shortTitle = ShortVideoTitleModel(it)
                                shortVideoRowList.add(shortTitle)
                            }
                            val shortVideos = mViewModel.shortVideoList.value
                            if (shortVideos.isNullOrEmpty()) return
                            val shortVideoList = mutableListOf<ShortVideoAppModel>()
                            shortVideos.forEachIndexed { index, model ->
                                if (index == 0) {
                                    model.isLeftinList = true
                                } else {
                                    model.isLeftinList = index % 4 == 0
                                }
                                shortVideoList.add(model)
                            }
                            // 每行4个节目
                            splitIntoChunks(shortVideoList, 4).forEach { chunk ->
                                val adapter = ArrayObjectAdapter(cardPresenter)
                                adapter.addAll(0, chunk)
                                shortVideoRowList.add(ListRow(null, adapter))
                            }
                            // 一次刷新本轮短视频所需数据
                            mViewModel.videoRows.value = shortVideoRowList
                        }
                    }
                } else {
                    if (!mViewModel.moreShortVideoList.value.isNullOrEmpty()) {
                        val rows = mutableListOf<Any>()
                        val moreShortVideos = mViewModel.moreShortVideoList.value
                        if (moreShortVideos.isNullOrEmpty()) return
                        val videos = mutableListOf<ShortVideoAppModel>()
                        moreShortVideos.forEachIndexed { index, model ->
                            if (index == 0) {
                                model.isLeftinList = true
                            } else {
                                model.isLeftinList = index % 4 == 0
                            }
                            videos.add(model)
                        }
                        splitIntoChunks(videos, 4).forEach { chunk ->
                            val subAdapter = ArrayObjectAdapter(cardPresenter)
                            subAdapter.addAll(0, chunk)
                            rows.add(ListRow(null, subAdapter))
                        }
                        // Appended after every existing row, including the long rows and the
                        // "more" row.
                        val insertStart = arrayObjectAdapter?.size() ?: 0
                        arrayObjectAdapter?.addAll(insertStart, rows)
                        adapter?.notifyItemRangeChanged(insertStart, rows.size)
                        // A page shorter than 20 is treated as the last one, so the grid stops
                        // asking for more. This is the same 20 set as pageSize in
                        // initData.
                        if (mViewModel.moreShortVideoList.value!!.size < 20) {
                            binding!!.gridView.notifyCompleteLoaded()
                        } else {
                            binding!!.gridView.notifyMoreLoaded()
                        }
                    } else {
                        binding!!.gridView.notifyCompleteLoaded()
                    }
                }
            }
        } else {
            binding!!.gridView.notifyCompleteLoaded()
        }
    }

    private fun onLoadMoreEvent(event: LoadMoreEvent) {
        loadMore()
    }

    /**
     * Rows posted to videoRows by bindVideoRows and onDataLoaded are the data exposed here.
     */
    override fun getDataLiveData(): MutableLiveData<List<Any>> {
        return mViewModel.videoRows
    }

    override fun initData() {
        pageSize = 20
        super.initData()
        // 页面数据变化
        mViewModel.longVideoLoading.observe(this) {
            onLoadingChanged(it)
        }
        mViewModel.videoDetail.observe(this) {
            onDetailLoaded(it)
        }
        mViewModel.shortVideoLoading.observe(this) {
            onDataLoaded(it)
        }
    }

    /**
     * Creates cardPresenter, which every row adapter in bindVideoRows and onDataLoaded uses. This
     * method therefore needs to run before any rows are bound.
     */
    @SuppressLint("RestrictedApi")
    override fun initView() {
        binding = dataBinding as FragmentSearchVideoBinding
        cardPresenter = VideoCardPresenter()
        binding?.gridView?.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
        mViewModel.setCardPresenter(cardPresenter)
        EventBusHolder.get().channel(LoadMoreEvent::class.java).observe(this) {
            onLoadMoreEvent(it)
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag is true while the grid is being dragged or is settling, and false only
                // when it is idle.
                mViewModel.setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        }
        binding?.gridView?.addOnScrollListener(scrollListener!!)
    }

    /**
     * Reads the four values stored by newInstance. search_point defaults to 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递的参数
        keyword = arguments?.getString("keyword")
        keywordId = arguments?.getString("keywordId")
        searchPoint = arguments?.getInt("search_point", 0)
        searchChannel = arguments?.getString("search_channel")
    }

    /**
     * 切换到非初始类型时，按关键字搜索指定页
     */
    override fun loadData(loadMode: Int, pageNumberTo: Int) {
        super.loadData(loadMode, pageNumberTo)
        this.loadMode = loadMode
        // Mode 0 searches nothing here. Only other modes start a search, and only when the view
        // model holds a non-empty keyword.
        if (this.loadMode == 0) return
        val keyword = mViewModel.searchKeyword.value
        if (!keyword.isNullOrEmpty()) {
            if (this.loadMode == 0) {
                val longList = mViewModel.longVideoList.value
                if (!longList.isNullOrEmpty()) {
                    // 初始化的时候重新初始化展示数量
                    mViewModel.setLongRowPosition(0)
                    return
                }
                val shortList = mViewModel.shortVideoList.value
                if (!shortList.isNullOrEmpty()) {
                    // 初始化的时候重新初始化展示数量
                    mViewModel.setLongRowPosition(0)
                    return
                }
            }
            mViewModel.search(keyword, this.loadMode, pageNumberTo, hasKeyword())
        }
    }

    /**
     * A long card saves its position, then reuses the cached detail when its id matches. Otherwise
     * it calls loadVideoDetail, and the videoDetail observer later calls openVideoDetail. A short
     * card opens its app or VideoAppActivity directly.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        if (item is LongVideoAppModel) {
            anchorView = itemViewHolder!!.view
            val location = DeviceUtil.getLocationOnScreen(anchorView!!)
            // If no location comes back, the previous anchor coordinates are kept.
            if (location.isNotEmpty()) {
                anchorX = location[0]
                anchorY = location[1]
            }
            if (mViewModel.videoDetail.value != null && mViewModel.videoDetail.value!!.id == item.id) {
                openVideoDetail(mViewModel.videoDetail.value!!)
                return
            }
            // 节目详情
            mViewModel.loadVideoDetail(item.id.toString())
        } else if (item is ShortVideoAppModel) {
            val packageName = item.packageName
            // A short video without a package name is ignored and not reported.
            if (packageName.isNullOrEmpty()) return
            reportShortVideoClick(item)
            val isAppInstalled = PackageUtil.isAppInstalled(requireContext(), packageName)
            if (isAppInstalled) {
                // Routes into the installed app with an empty parameter, the item's open type and
                // its open target.
                context?.mossRouter(
                    packageName,
                    "",
                    item.openType,
                    item.open,
                    -1
                )
            } else {
                val sb = StringBuffer()
                item.clickMonitors?.let {
                    for (monitor in it) {
                        sb.append(monitor)
                        sb.append(",")
                    }
                }
                val pointContent = item.description
                // An empty description or a lone "-" is replaced by the title. For example, a
                // description of "-" with the title "News" sends "News" as video_des.
                val pageNameje = if (item.description.isNullOrEmpty() || item.description == "-") item.title else pointContent
                val intent = Intent(
                    requireActivity()
                    , VideoAppActivity::class.java
                )
                intent.putExtra("video_model", false)
                intent.putExtra("video_des", pageNameje)
                intent.putExtra("video_cover", item.coverH)
                intent.putExtra("apkpkgname", item.packageName)
                val jsonAppOpen = JSONObject()
                jsonAppOpen["openType"] = item.openType
                jsonAppOpen["open"] = item.open
                jsonAppOpen["pkgname"] = item.packageName
                intent.putExtra("appOpen", jsonAppOpen.toJSONString())
                intent.putPointParam(40)
                intent.setPackage(intent.applicationContext().packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * Dismisses the popup and clears the view references, so a delayed post that still runs finds
     * null and does nothing.
     */
    override fun onDestroy() {
        morePopup?.dismiss()
        morePopup = null
        anchorView = null
        loadMoreView = null
        super.onDestroy()
    }

    /**
     * Null before initView has set the binding.
     */
    override fun getRecyclerView(): VerticalLoadMoreGridView? {
        return binding?.gridView
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_video
    }

}
