/*
 * Shows the download list as a grid with one row per download, keeping each row's bar, icons and
 * label in step with the download manager's state. Rows are added and removed through the
 * manager's stateListener, which is set in observeViewModel after initData. Each bind registers a
 * state observer and records a fresh token in rowTokens, so only the newest observer for a row
 * redraws it. Every redraw goes through bindItemState, which also stops any install animation
 * still running on that row. Clicking a row dims the screen around it and opens a
 * DownloadMenuPopup beside it, unless the app is installing.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.AppItemBinding8
import com.lorvirel.appstore.databinding.DownloadBinding2
import com.lorvirel.appstore.download.IDownloadManager
import com.lorvirel.appstore.download.entity.DownState
import com.lorvirel.appstore.download.entity.DownloadInfo
import com.lorvirel.appstore.utils.DeviceUtil
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.timer.CountdownTimer
import com.lorvirel.appstore.viewmodel.DownloadViewModel
import com.lorvirel.appstore.widget.CutoutDrawable
import com.lorvirel.appstore.widget.DownloadMenuPopup
import com.lorvirel.common.ext.printLog
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadActivity: BasePagingFragment<DownloadInfo, DownloadViewModel>(), ItemBindingListener{

    private lateinit var mBinding: DownloadBinding2
    private var database: AppWhiteRepository? = null

    /**
     * At most one popup is referenced at a time: a click dismisses the old one before making a new
     * one, and an install success closes it.
     */
    private var popupWindow: DownloadMenuPopup? = null
    /**
     * Blocks clicks while a menu is open; only the popup's dismiss listener sets it back to false.
     */
    private var popupShowing: Boolean = false
    // The latest bind of each row; download observers from earlier binds of that row stay idle.
    private val rowTokens = HashMap<AppItemBinding8, Any>()
    /**
     * The install-progress animation running on each row. bindItemState turns off the old counter
     * before redrawing, so two counters never step the same bar.
     */
    private val progressCounters = HashMap<AppItemBinding8, ProgressCounter>()
    override fun getLayoutId(): Int {
        return R.layout.activity_download
    }



    override fun getViewModel(): Class<DownloadViewModel> {
        return DownloadViewModel::class.java
    }

    override fun getRecyclerView(): VerticalGridView {
        return mBinding.gridView
    }
    /**
     * Must run after mViewModel exists; initData calls it once.
     */
    private fun observeViewModel(){
        mViewModel.loadDbData()

        // The empty overlay follows the loaded list; the status manager always ends on its success
        // layout, so the loading layout from initView goes away here.
        mViewModel.dataLiveData.observe(this){
            updateEmptyState(it)
        }
        // Called by the manager when a download is added (isAdd true) or dropped; rowAdapter must
        // already be set, since both log lines use rowAdapter!!.
        val downListener: (id: Int, downInfo: DownloadInfo, isAdd: Boolean) -> Unit =
            {id, downInfo,isAdd ->
                printLog(type = ">>>>", text = "$isAdd >>> ${rowAdapter!!.size()} >>>")
                if(isAdd){
                    // The first item added to an empty list hides the empty overlay at once,
                    // before the posted add.
                    if(rowAdapter!!.size() == 0){
                        mBinding.layout.visibility = View.GONE
                        mStatusLayoutManager?.showSuccessLayout()
                    }
                     // The add is posted to the grid's queue rather than done inside the manager's
                     // callback.
                     mBinding.gridView.post { rowAdapter?.add(downInfo) }
                }else{
                    // Size and index are read before the posted removal runs, so they describe the
                    // list as it stands now.
                    val size = rowAdapter?.size()
                    val index = rowAdapter?.indexOf(downInfo)

                    printLog(type = ">>>>", text = "$index >>>")
                    if(index != null && size != null && index > -1){
                        // If the row being removed holds focus, focus moves to the placeholder;
                        // 180 ms later the placeholder gives it up and the grid takes focus back,
                        // after the posted removal.
                        if(mBinding.gridView.findViewHolderForAdapterPosition(index)?.itemView?.isFocused == true){
                            // Park focus on the placeholder view while the focused item is removed
                            mBinding.textView.isFocusable = true
                            mBinding.textView.requestFocus()
                            mBinding.gridView.postDelayed({
                                mBinding.textView.isFocusable = false
                                mBinding.gridView.requestFocus()
                            }, 180)
                        }
                        // The index is looked up again when the post runs, because other posted
                        // adds or removals may have moved the item; if it is gone by then, nothing
                        // is removed.
                        mBinding.gridView.post { rowAdapter?.indexOf(downInfo)?.takeIf { it > -1 }?.let { rowAdapter?.removeItems(it, 1) } }
                        // Size 1 with a match means the list is about to be empty; for example
                        // size 1, index 0 shows the overlay.
                        if(size <= 1){ mBinding.layout.visibility = View.VISIBLE  }
                    }
                }
            }

         // Replaces any earlier listener on the manager; onDestroy clears it.
         mViewModel.downloadManager?.stateListener = downListener

    }

    /**
     * Null and empty lists both show the empty overlay; a list with items hides it.
     */
    private fun updateEmptyState(apps: List<DownloadInfo>?) {

        if(apps.isNullOrEmpty()){
            mBinding.layout.visibility = View.VISIBLE
            mStatusLayoutManager?.showSuccessLayout()
        }else {
            mBinding.layout.visibility = View.GONE
            mStatusLayoutManager?.showSuccessLayout()
        }
    }

    override fun createRowAdapter(): ArrayObjectAdapter {
        return ArrayObjectAdapter(
            BindingPresenter(
                R.layout.item_download_list,
                this,
                this
            )
        )
    }

    /**
     * mBinding is assigned here; getRecyclerView reads mBinding.gridView, so it only works after
     * this has run.
     */
    override fun initView() {
        mBinding = dataBinding as DownloadBinding2
        mBinding.lifecycleOwner = this
        mStatusLayoutManager = getStatusLayoutManager(mBinding.gridView)
        mStatusLayoutManager?.showLoadingLayout()
        mBinding.setViewModel(mViewModel)
        mBinding.setActivity(this)
        database = AppWhiteRepository.instance
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: DataBindingViewHolder, data: Any, payloads: MutableList<Any>?) {
        val binding = holder.dataBinding as AppItemBinding8

        val downloadInfo = data as DownloadInfo
        // The manager's current copy of the download is preferred; without a manager the bound
        // item is used as it is.
        val newDownInfo = mViewModel.downloadManager?.refreshDownloadInfo(downloadInfo = downloadInfo) ?: downloadInfo

        bindItemState(newDownInfo, binding)

        // Focus grows the card to 1.15 times its size in 50 ms and brightens the label; losing
        // focus undoes both.
        binding.infoLayout.setOnFocusChangeListener { view, focused ->

            binding.rootLayout.shimmerView.accessibilityFocus(focused)
            if (focused) {
                ViewCompat.animate(view).scaleX(1.15f).scaleY(1.15f).setDuration(50L).start()
                binding.actionText.setTextColor(resources.getColor(com.lorvirel.widget.R.color.white))
            } else {
                ViewCompat.animate(view).scaleX(1f).scaleY(1f).setDuration(50L).start()
                binding.actionText.setTextColor(resources.getColor(R.color.white_50))
            }

        }

        val banner = data.banner
        // The banner is preferred. Without it the icon is shown and the cover image is
        // cleared.
        if (banner.isNullOrEmpty()) {
            GlideLoader.clearView(binding.coverImage)
            GlideLoader.loadImage(data.icon, binding.iconImage)
            binding.iconImage.visibility = View.VISIBLE
        } else {
            GlideLoader.loadImage( data.banner,binding.coverImage)
            binding.iconImage.visibility = View.GONE
        }

        // A new token per bind; the observer below compares against the map, so an older observer
        // of a recycled row returns early.
        val token = Any()
        rowTokens[binding] = token
        val downListener = Observer<DownState> { state ->
            if (rowTokens[binding] !== token) return@Observer
            // Only events for this row's download, matched by uuidStr, change it; the new state is
            // stored on newDownInfo.
            if (newDownInfo.uuidStr == state.downApp.uuidStr) {
                newDownInfo.state = state.downApp.state
                // The row is redrawn only when the event arrives on the main thread. Off it, the
                // state is stored but not shown until the next bind.
                if(Looper.getMainLooper() == Looper.myLooper()) {
                    bindItemState(newDownInfo, binding)
                }
            }
        }

        // Adds one observer per bind, tied to this lifecycle owner; only the row's latest acts. All
        // of them are removed together in onDestroy.
        mViewModel.downloadManager?.observe(this, downListener)
    }



    /**
     * Sets bar, icons and label for one of the manager's states. Download progress fills only the
     * first 75 of the bar, and install states use 75 to 100.
     */
    @SuppressLint("RestrictedApi")
    private fun bindItemState(newDownInfo: DownloadInfo,binding: AppItemBinding8){
        val state = newDownInfo.state
        // Stops and forgets the counter from a previous INSTALLING draw before any other state is
        // drawn.
        progressCounters.remove(binding)?.active = false

        when (state) {
            IDownloadManager.MODEL_START, IDownloadManager.MODEL_RESUME -> {
                binding.downloadBar.visibility = View.VISIBLE
                // Download progress is scaled into the 0 to 75 range; for example progress 40
                // gives 30 and progress 100 gives 75.
                binding.downloadBar.setProgerss((newDownInfo.progress * 0.75f).toInt())
                binding.statusIcon.visibility = View.GONE
                binding.actionText.text = newDownInfo.title ?: newDownInfo.appName
                binding.playIcon.visibility = View.GONE
            }
            IDownloadManager.MODEL_ERROR -> {
                binding.downloadBar.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.downloadBar.setProgerss(0)
                binding.actionText.text = newDownInfo.title ?: newDownInfo.appName
            }
            IDownloadManager.MODEL_PAUSE_USER -> {
                binding.downloadBar.visibility = View.VISIBLE
                binding.downloadBar.setProgerss((newDownInfo.progress * 0.75f).toInt())
                binding.downloadBar.pause()
                binding.playIcon.visibility = View.GONE
                binding.statusIcon.visibility = View.VISIBLE
                binding.actionText.text = "\u5df2\u6682\u505c"
            }
            IDownloadManager.MODEL_DOWNLOADING -> {
                binding.downloadBar.visibility = View.VISIBLE
                binding.playIcon.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.downloadBar.setProgerss((newDownInfo.progress * 0.75f).toInt())
                binding.actionText.text = "\u6b63\u5728\u4e0b\u8f7d..."
            }
            IDownloadManager.MODEL_SUCCESS -> {

                binding.downloadBar.visibility = View.VISIBLE
                binding.playIcon.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                // A finished download fills the whole download part of the bar, 75.
                binding.downloadBar.setProgerss(75)
                binding.actionText.text = "\u4e0b\u8f7d\u5b8c\u6210..."
            }
            IDownloadManager.MODEL_WAIT_INSTALL -> {
                binding.downloadBar.visibility = View.VISIBLE
                binding.playIcon.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.downloadBar.setProgerss(75)
                binding.actionText.text = "\u7b49\u5f85\u5b89\u88c5..."
            }
            IDownloadManager.MODEL_PAUSE, IDownloadManager.MODEL_WAIT_DOWN -> {
                binding.downloadBar.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.playIcon.visibility = View.VISIBLE
                binding.downloadBar.setProgerss(0)
                binding.actionText.text = "\u7b49\u5f85\u4e2d..."
            }
            IDownloadManager.MODEL_INSTALLING -> {
                binding.actionText.text = "\u5b89\u88c5\u4e2d..."
                binding.downloadBar.visibility = View.VISIBLE
                binding.statusIcon.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
                binding.downloadBar.setProgerss(75)
                // Creep the bar from 75 towards 99 while installing
                CountdownTimer.start(500,24, ProgressCounter(binding).also { progressCounters[binding] = it })
            }
            IDownloadManager.MODEL_INSTALL_SUCCESS -> {
                binding.downloadBar.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.downloadBar.setProgerss(100)
                binding.actionText.text = newDownInfo.title ?: newDownInfo.appName

                // A popup opened for this app would act on stale state once it is installed, so it
                // is closed.
                if(popupWindow != null){
                    popupWindow?.dismiss()
                    popupWindow = null
                }
            }
            IDownloadManager.MODEL_INSTALL_ERROR -> {

                binding.downloadBar.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
                binding.actionText.text = newDownInfo.title ?: newDownInfo.appName
            }
            else -> {
                binding.playIcon.visibility = View.GONE
                binding.downloadBar.visibility = View.GONE
                binding.statusIcon.visibility = View.GONE
                binding.downloadBar.setProgerss(0)
                binding.actionText.text = newDownInfo.title ?: newDownInfo.appName
            }
        }

    }


    /**
     * Observers, listener and manager reference are all dropped so no callback reaches this
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removes at once every observer added by onBindViewHolder, since all were tied to this
        // owner.
        mViewModel.downloadManager?.removeObservers(this)
        rowTokens.clear()
        // Counters are flagged inactive before the map is cleared, so any tick still pending does
        // nothing.
        progressCounters.values.forEach { it.active = false }
        progressCounters.clear()
        database = null
        mViewModel.downloadManager?.stateListener = null
        mViewModel.downloadManager = null
        mViewModel.dataLiveData.removeObservers(this)
    }

    /**
     * Timer callback that moves one row's bar up by one step per tick, from 75, and stops rising
     * at 99.
     */
    private class ProgressCounter(private val binding: AppItemBinding8): CountdownTimer.TimerCallback{

        private var progress: Int = 75
        var active: Boolean = true

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            if(!active) return
            // Below 99 each tick adds one; from then on every tick sets 99 again, so the bar never
            // reaches 100 until MODEL_INSTALL_SUCCESS is drawn.
            if(progress < 99){
                progress++
                binding.downloadBar.setProgerss(progress)
            }else{
                progress = 99
                binding.downloadBar.setProgerss(progress)
            }
        }

        override fun onFinish() {}

    }

    /**
     * Nothing is released on unbind; rowTokens makes the old observers of a rebound row do
     * nothing.
     */
    override fun onUnbindViewHolder(holder: DataBindingViewHolder) {

    }


    override fun initData() {
        super.initData()
        // Registered only after the base class's initData has run.
        observeViewModel()
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        super.onItemClick(holder, data)
        val clickedInfo = data as DownloadInfo
        val binding = holder.dataBinding as AppItemBinding8
        val downInfo = mViewModel.downloadManager?.refreshDownloadInfo(clickedInfo) ?: clickedInfo


        // A second click while a menu is open is ignored.
        if(popupShowing) return

        // An app in MODEL_INSTALLING gets a toast and no menu.
        CoroutineScope(Dispatchers.Main).launch {
            if(downInfo.state == IDownloadManager.MODEL_INSTALLING){
                "\u5e94\u7528\u6b63\u5728\u5b89\u88c5".toast()
                return@launch
            }

            popupWindow?.dismiss()
            popupWindow = null

            // The dismiss listener clears popupShowing and hides the dim overlay, so both stay set
            // while the menu is open.
            popupWindow = DownloadMenuPopup(
                this@DownloadActivity,
                downInfo,
                mViewModel.downloadManager,
                object : DownloadMenuPopup.DismissListener {
                    override fun onDismiss() {
                        popupShowing = false

                        mBinding.imageView.visibility = View.GONE
                    }

                })

            // An empty location array means no dim overlay, no popup shown and popupShowing left
            // false.
            val location = DeviceUtil.getLocationOnScreen(binding.infoLayout)
            if (location.isNotEmpty()) {
                val locationX = location[0]
                val locationY = location[1]

                // Dim the screen except for a cut-out around the clicked item
                val drawable = CutoutDrawable(
                    ColorDrawable(resources.getColor(R.color.black_70)),
                    locationX - 10,
                    locationY - 8,
                    (locationX + binding.rootLayout.right * 1.2f).toInt(),
                    (locationY + binding.rootLayout.bottom * 1.2f).toInt(),
                    resources.getDimension(R.dimen.dp_13),
                    resources.getColor(R.color.black)
                )
                mBinding.imageView.setImageDrawable(drawable)
                mBinding.imageView.visibility = View.VISIBLE


                // The position in the adapter decides the side; with five items per row, positions
                // 4, 9 and 14 are the last column.
                val index = rowAdapter?.indexOf(data)

                val popWidth = binding.coverImage.width
                val popHeight = binding.coverImage.height
                val gapMargin = resources.getDimension(com.lorvirel.widget.R.dimen.dp_45).toInt()
                if (index != null) {
                    // Items in the last column open the menu to their left
                    if ((index + 1) % 5 == 0) {
                        // The x offset shifts the popup left by its own width plus the gap; for a
                        // 200 px cover and a 45 px gap it is -245.
                        val popupX = -popWidth - gapMargin
                        // showAsDropDown places the popup below the anchor, so a y offset of minus
                        // the cover height minus 5 lifts its top to 5 px above the cover's top.
                        popupWindow?.showAsDropDown(binding.coverImage, popupX, -popHeight - 5)
                    } else {
                        popupWindow?.showAsDropDown(binding.coverImage, popWidth + gapMargin, -popHeight - 5)
                    }

                    // Set only when a position was found and the popup shown.
                    popupShowing = true
                }

            }
        }
    }
}
