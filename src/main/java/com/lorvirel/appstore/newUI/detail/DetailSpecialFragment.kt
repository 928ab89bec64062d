/*
 * Shows an app detail page with a row of preview assets and a player that plays the selected asset
 * inline. A list selection goes through onChildSelected to playAsset, which loads a cover image
 * and, after a delay, prepares the player. PlayStatusBlock then starts playback and marks list
 * items "play" or "stop". currentPosition, pendingPosition and playingPosition record the selected
 * row, the row waiting to play and the row marked as playing, and resumed2 decides whether a ready
 * player may play. Clicking an asset pauses inline playback and opens an image or video dialog,
 * and the lifecycle callbacks pause or release the player.
 */
package com.lorvirel.appstore.newUI.detail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.TabVerticalGridView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.AbstractAppDetailBinding
import com.lorvirel.appstore.databinding.PlatePlayerBinding
import com.lorvirel.appstore.json.model.DetailDescriptionModel
import com.lorvirel.appstore.json.model.detail.DetailMenuModel
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.getColor
import com.lorvirel.appstore.widget.TabLayout
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment
import com.lorvirel.appstore.widget.dialog.DetailDescriptionDialog
import com.lorvirel.appstore.widget.dialog.DetailImgDialog
import com.lorvirel.appstore.widget.dialog.DetailVideoDialog
import com.lorvirel.appstore.widget.presenter.DetailPresenterSelector
import com.lorvirel.appstore.widget.presenter.DetailRowPresenterSelector
import com.lorvirel.appstore.widget.presenter.PresenterBridgeAdapter
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.PlatePlayer
import com.lorvirel.common.ext.printLog
import com.lanbefen.appstore.R

class DetailSpecialFragment : BaseDetailFragment(), View.OnClickListener,
    OnChildSelectedListener {


    /**
     * Delay in milliseconds before the cover is hidden on status code 7. Nothing in this class
     * changes it from 0, so the hide runs on the cover view's next message pass.
     */
    private var switchDelay = 0L
    private var specialBinding: PlatePlayerBinding? = null
    private var coverImage: ImageView? = null
    private var maskView: View? = null
    /**
     * Set to 1 when status 2 starts inline playback. Set to 0 on status -1 or 0 for the current
     * tag, or when an asset fetch returns null.
     */
    private var playState = 0
    /**
     * True when onPause has already done a full release, so onStop skips a second one. onResume
     * clears it.
     */
    private var released = false
    /**
     * True after onResume or a dialog dismissal, and false after onPause or an asset click. While
     * false, status 2 releases the player instead of playing, and a hidden window leaves the
     * player alone.
     */
    private var resumed2 = false
    /**
     * Last row handed to playAsset. -1 means none, which lets onChildSelected and setTabVisible
     * replay even the same index.
     */
    private var currentPosition = -1
    /**
     * Row whose asset is being prepared. Once the player is ready, PlayStatusBlock marks this row
     * as "play".
     */
    private var pendingPosition = -1
    /**
     * Row currently marked as playing in the asset list, or -1. It is also the row marked
     * "complete" when a dialog takes over.
     */
    private var playingPosition = -1
    private var detailBinding: AbstractAppDetailBinding? = null
    private var assetAdapter: ArrayObjectAdapter? = null
    /**
     * Lets a tab hide start playback only once until the tab is shown again.
     */
    private var autoPlay = true
    /**
     * Carries the delayed prepare and cover-load posts. Clearing its callbacks cancels any pending
     * asset switch.
     */
    private var handler2: Handler? = null

    /**
     * Made lazily in loadCover and reused for every cover load, so each new load replaces the
     * previous request on the same target.
     */
    private var imageTarget: SimpleTarget<Drawable>? = null

    /**
     * Runs from the model-loaded callback and reads specialBinding, so initView must already have
     * assigned that binding.
     */
    private fun setupPlayer() {
        val gridView: TabVerticalGridView? = gridView2
        val tabLayout = gridView?.tabView as TabLayout?

        handler2 = Handler()
        // Looping playback with error display off. Both callbacks hold this fragment so they can
        // read and change its playback fields.
        specialBinding?.player?.run {
            loop = true
            windowCallBlock = WindowVisibilityBlock(this, this@DetailSpecialFragment)
            showErrorStatus = false
            playStatusBlock = PlayStatusBlock(this, this@DetailSpecialFragment)
        }
        // The base class's platePlayer is what the rest of this class drives. Until this runs,
        // every player call in playAsset or the lifecycle methods is skipped by the null-safe
        // calls.
        platePlayer = specialBinding?.player
        coverImage = specialBinding?.coverImage
        maskView = specialBinding?.backgroundImage
    }


    /**
     * Window visibility callback for the player. When the window is hidden while the fragment
     * counts as resumed, it cancels pending posts and releases the player.
     */
    private class WindowVisibilityBlock(
        private val player: PlatePlayer,
        private val fragment: DetailSpecialFragment
    ) : (Boolean) -> Unit {
        override fun invoke(windowVisibility: Boolean) {
            player.printLog(
                "windowCallBlock",
                "windowVisibility $windowVisibility  ${fragment.resumed2}"
            )
            if (fragment.resumed2 && !windowVisibility) {
                fragment.handler2?.removeCallbacksAndMessages(null)
                fragment.platePlayer?.release()
            }
        }
    }

    /**
     * Player status callback that receives the player's tag, its playWhenReady flag and a numeric
     * status code.
     */
    private class PlayStatusBlock(
        private val player: PlatePlayer,
        private val fragment: DetailSpecialFragment
    ) : (String, Boolean, Int) -> Unit {

        override fun invoke(playTag: String, playWhenReady: Boolean, playbackState: Int) {
            player.printLog(
                "playStatusBlock",
                "tag $playTag ${player.tag} $playWhenReady $playbackState ${fragment.resumed2}"
            )
            // Only codes -1, 0, 2 and 7 are handled. Any other code is ignored.
            when (playbackState) {
                -1, 0 -> {
                    // prepareAsset sets the player tag to the asset id, and playAsset clears it
                    // when switching. Callbacks carrying an older tag therefore leave the state
                    // alone.
                    if (playTag == player.tag) {
                        fragment.playState = 0
                    }
                }

                // A ready report that arrives while the fragment is paused or a dialog is open
                // releases the player.
                2 -> {
                    if (!fragment.resumed2) {
                        fragment.platePlayer?.release()
                    } else if (fragment.gridView2?.selectedPosition == 0 && playTag == player.tag) {
                        // Reached only when the tab grid has row 0 selected and the tag matches
                        // the asset being prepared.
                        fragment.playState = 1
                        fragment.platePlayer?.visibility = View.VISIBLE
                        if (!playWhenReady) {
                            // onItemClick saves the frame position before a dialog opens. The
                            // player seeks to it once and the position is zeroed, so later ready
                            // reports start from the current point.
                            if ((player.currentAsset?.framePosition
                                    ?: 0L) > 0
                            ) {
                                player.seekTo(player.currentAsset?.framePosition ?: 0L)
                                player.currentAsset?.framePosition = 0L
                            }
                            // prepareAsset always prepares with autoPlay false, so playback starts
                            // here.
                            player.preparedPlay()
                            // Example: pending 3, playing 1. Item 3 becomes "play" and item 1
                            // becomes "stop", each is notified with its state as payload, and
                            // playingPosition becomes 3. If pending equals playing, only that one
                            // item is refreshed.
                            if (fragment.pendingPosition > -1) {
                                (fragment.assetAdapter?.get(fragment.pendingPosition) as AssetModel).state =
                                    "play"
                                if (fragment.playingPosition > -1 && fragment.playingPosition != fragment.pendingPosition) {
                                    (fragment.assetAdapter?.get(fragment.playingPosition) as AssetModel).state =
                                        "stop"
                                }
                                fragment.assetAdapter?.notifyItemRangeChanged(
                                    fragment.pendingPosition,
                                    1,
                                    "play"
                                )
                                if (fragment.playingPosition > -1 && fragment.playingPosition != fragment.pendingPosition) {
                                    fragment.assetAdapter?.notifyItemRangeChanged(
                                        fragment.playingPosition,
                                        1,
                                        "stop"
                                    )
                                }
                                fragment.playingPosition = fragment.pendingPosition
                            }
                        }
                    }
                }

                // Hides the cover only for the current asset's tag.
                7 -> {
                    if (playTag == player.tag) {
                        fragment.coverImage?.postDelayed({
                            fragment.coverImage?.visibility = View.GONE
                        }, fragment.switchDelay)
                    }
                }
            }
        }
    }

    /**
     * Selector for the rows of the tab grid. This fragment serves as both of its arguments.
     */
    override fun createPresenter(): DetailPresenterSelector = DetailPresenterSelector(this, this)

    /**
     * Returns at once on later calls, so the asset adapter and listeners are built only once per
     * binding. super runs last, after the buttons and views have been handed to the base class.
     */
    override fun bindViews(dataBinding: ViewDataBinding) {
        if (detailBinding != null) {
            return
        }
        detailBinding = dataBinding as AbstractAppDetailBinding?
        detailBinding?.run {
            setViewModel(mViewModel)
        }
        detailBinding?.run {
            setCloudButton(btnRun)
            setDownloadButton(btnDownload)
            setCancelButton(btnCancel)
            setTagContainer(viewTags)
            setDownloadCountView(textCategory)
            setVersionWarningView(textIncompatibleTip)
            setFirstFocusView(groupBtn)
            descriptionLayout.setOnClickListener(this@DetailSpecialFragment)

            setTabGridView(titlebar)
            // The description box turns black text on a focus background when focused, and 70%
            // white text on a normal background otherwise.
            descriptionLayout.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        descriptionView.setTextColor(this@run.getColor(R.color.black))
                        view.setBackgroundResource(R.drawable.shape_detail_description_focus)
                    } else {
                        descriptionView.setTextColor(this@run.getColor(com.lorvirel.widget.R.color.white_70))
                        view.setBackgroundResource(R.drawable.shape_detail_description_normal)
                    }
                }

            // Asset list built from mViewModel.videoItems. Row selections come back through
            // onChildSelected, which drives playback.
            val itemPresenter = DetailRowPresenterSelector(this@DetailSpecialFragment)
            assetAdapter = ArrayObjectAdapter(itemPresenter)
            assetAdapter!!.addAll(0, mViewModel.videoItems)
            val bridgeAdapter = ItemBridgeAdapter().apply {
                setAdapter(assetAdapter)
            }
            recyclerView.adapter = bridgeAdapter
            recyclerView.visibility = View.VISIBLE
            recyclerView.setOnChildSelectedListener(this@DetailSpecialFragment)
        }
        super.bindViews(dataBinding)
    }

    /**
     * Tab grid from the player binding. It is null before initView, which makes the row-0 checks
     * fail until then.
     */
    override fun getGridView2(): TabVerticalGridView? = specialBinding?.tabGrid

    /**
     * Registered before super, so the player is wired and the icon loaded only after a model
     * arrives.
     */
    override fun initData() {
        setOnModelLoaded { model ->
            detailBinding?.apply {
                ImageLoader.loadImage(
                    imgIcon,
                    model.getAppImg()
                )
            }
            setupPlayer()
        }
        super.initData()
    }

    /**
     * The root binding is cast to PlatePlayerBinding. The tab grid is filled from the current
     * itemsLiveData value and served through PresenterBridgeAdapter, which also receives this
     * fragment.
     */
    override fun initView() {
        specialBinding = dataBinding as PlatePlayerBinding
        specialBinding?.run {
            this.lifecycleOwner = viewLifecycleOwner
            setViewModel(mViewModel)
        }
        arrayObjectAdapter = ArrayObjectAdapter(createPresenter())
        arrayObjectAdapter?.addAll(0, (mViewModel.itemsLiveData.value as Collection<*>?))
        presenterAdapter =
            PresenterBridgeAdapter(arrayObjectAdapter!!, this@DetailSpecialFragment)
        specialBinding?.tabGrid?.adapter = presenterAdapter
        super.initView()
    }

    /**
     * An already added description dialog is removed and shown again in one transaction. Otherwise
     * a new one is built through its declared no-argument constructor.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v === detailBinding?.descriptionLayout) {
            val activity = requireActivity()
            val mTag = DetailDescriptionDialog::class.java.simpleName
            val mTransaction = activity.supportFragmentManager.beginTransaction()
            val fragment = activity.supportFragmentManager.findFragmentByTag(mTag)
            val dialog: DetailDescriptionDialog
            if (fragment != null && fragment.isAdded) {
                dialog = fragment as DetailDescriptionDialog
                mTransaction.remove(fragment)
            } else {
                val mCreate = DetailDescriptionDialog::class.java.getDeclaredConstructor()
                // Setting isAccessible lets newInstance call the constructor even when it is not
                // public.
                mCreate.isAccessible = true
                dialog = mCreate.newInstance()
            }
            // Adds the showing to the back stack, so back pops the dialog.
            mTransaction.addToBackStack(null)
            val alertDialog = dialog.apply {
                this.setDescription(parentDownloadInfo.description)
            }

            // The show is wrapped in AlertDialogAction and handed to compatShowDialog, which
            // decides when to call it.
            activity.compatShowDialog(
                false,
                AlertDialogAction(
                    alertDialog,
                    mTransaction,
                    mTag
                )
            )
        }
    }

    /**
     * Keeps the screen on for as long as the activity's window holds this flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Drops the asset adapter, observers and base-class button references, then releases the
     * player and unbinds. A later bindViews then rebuilds everything, because detailBinding is
     * null again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        assetAdapter = null
        mViewModel.adTaskLiveData.removeObservers(this)
        setCloudButton(null)
        setDownloadButton(null)
        setCancelButton(null)
        setUninstallButton(null)
        if (platePlayer != null) {
            platePlayer?.release()
            platePlayer = null
        }
        detailBinding?.unbind()
        detailBinding = null
    }

    /**
     * Menu rows go to the base class. Any other row stops inline playback and opens an image
     * dialog for a DetailDescriptionModel, or a video dialog for anything else.
     */
    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        if (data is DetailMenuModel) {
            super.onItemClick(holder, data)
        } else {
            if (data is AssetModel) {
                // Stored so status 2 can seek back to this point after the dialog closes.
                data.framePosition = platePlayer?.playerPosition ?: 0L
            }
            // Keeps a late ready report from restarting inline playback under the dialog. The
            // dismiss listeners set it back to true.
            resumed2 = false
            platePlayer?.release()
            coverImage?.visibility = View.VISIBLE
            handler2?.removeCallbacksAndMessages(null)
            // Marks the row that was playing as "complete" before the dialog takes over.
            if (playingPosition > -1) {
                (assetAdapter?.get(playingPosition) as AssetModel).state = "complete"
                assetAdapter?.notifyItemRangeChanged(
                    playingPosition,
                    1,
                    "complete"
                )
            }

            if (data is DetailDescriptionModel) {
                // indexOf gives -1 when the item is not in descriptionList, and that value is
                // passed on as the start page.
                val position = mViewModel.descriptionList.indexOf(data)
                val activity = requireActivity()
                val mTag = DetailImgDialog::class.java.simpleName
                val mTransaction = activity.supportFragmentManager.beginTransaction()
                val fragment = activity.supportFragmentManager.findFragmentByTag(mTag)
                val dialog: DetailImgDialog
                if (fragment != null && fragment.isAdded) {
                    dialog = fragment as DetailImgDialog
                    mTransaction.remove(fragment)
                } else {
                    val mCreate = DetailImgDialog::class.java.getDeclaredConstructor()
                    mCreate.isAccessible = true
                    dialog = mCreate.newInstance()
                }
                mTransaction.addToBackStack(null)
                val alertDialog = dialog.apply {
                    this.setTitle(parentDownloadInfo.apkpkgname)
                    this.setDetailImages(mViewModel.descriptionList)
                    this.setCurrentPage(position)
                    this.setDismissListener {
                        resumed2 = true
                    }
                }

                activity.compatShowDialog(
                    false,
                    AlertDialogAction(
                        alertDialog,
                        mTransaction,
                        mTag
                    )
                )
            } else {
                //video
                val activity = requireActivity()
                val mTag = DetailVideoDialog::class.java.simpleName
                val mTransaction = activity.supportFragmentManager.beginTransaction()
                val fragment = activity.supportFragmentManager.findFragmentByTag(mTag)
                val dialog: DetailVideoDialog
                if (fragment != null && fragment.isAdded) {
                    dialog = fragment as DetailVideoDialog
                    mTransaction.remove(fragment)
                } else {
                    val mCreate = DetailVideoDialog::class.java.getDeclaredConstructor()
                    mCreate.isAccessible = true
                    dialog = mCreate.newInstance()
                }
                mTransaction.addToBackStack(null)
                // The video dialog starts at the list's selected row, or 0 when there is no list.
                playingPosition = detailBinding?.recyclerView?.selectedPosition ?: 0
                val alertDialog = dialog.apply {
                    this.setTitle(parentDownloadInfo.apkpkgname)
                    this.setViewModel(mVideoViewModel)
                    this.setPosition(playingPosition)
                    this.setDismissListener {
                        resumed2 = true
                    }
                    // The dialog reports each index it moves to, or -1 when its playback has
                    // finished.
                    this.setPositionListener {
                        // -1 means playback in the dialog has finished
                        if (it == -1) {
                            if (playingPosition > -1) {
                                handler2?.post {
                                    assetAdapter?.notifyItemRangeChanged(
                                        playingPosition,
                                        1,
                                        "complete"
                                    )
                                }
                            }
                        } else {
                            // onChildSelected ignores a repeat of currentPosition, so the same
                            // index is replayed here directly. A new index moves the list
                            // selection, which then plays through onChildSelected.
                            if (currentPosition == it) {
                                playAsset(it, 300L)
                            } else {
                                detailBinding?.recyclerView?.selectedPosition = it
                            }
                        }
                    }
                }
                activity.compatShowDialog(
                    false, AlertDialogAction(
                        alertDialog,
                        mTransaction,
                        mTag
                    )
                )
            }
        }
    }

    /**
     * Fired when the asset list selection changes. Reselecting the current row does nothing.
     */
    override fun onChildSelected(
        parent: ViewGroup?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (currentPosition == position) {
            return
        }
        playAsset(position, 300L)
    }

    /**
     * Example: selecting row 2 sets currentPosition to 2 and refreshes the playing row. If row 2
     * is an AssetModel, pending posts are cancelled and the player is paused when it has a URL, a
     * cover load starts, and pendingPosition becomes 2 before the delayed prepare.
     */
    private fun playAsset(position: Int, delay: Long) {
        val assets = mViewModel.videoItems
        // position must be a valid index into videoItems, which must be non-null.
        val model = assets!![position]
        currentPosition = position
        if (playingPosition > -1) {
            // Rebinds the playing row without a payload, so its presenter redraws it in full.
            assetAdapter?.notifyItemRangeChanged(playingPosition, 1)
        }
        // For rows that are not an AssetModel, only currentPosition and the refresh above apply.
        if (model is AssetModel) {
            if (!model.playUrl.isNullOrEmpty()) {
                // The same asset already playing is left running, with no cover reload or
                // re-prepare.
                if (platePlayer?.tag != null && platePlayer?.tag == model.id
                    && platePlayer?.isPlaying == true
                ) {
                    return
                }
                //播放器重置
                handler2?.removeCallbacksAndMessages(null)
                // Handler is recreated when missing, so the prepare post below always has a
                // handler.
                if (handler2 == null) handler2 = Handler()
                platePlayer?.tag = null
                platePlayer?.pause()
            }
            // The cover is the detail's fspic. An empty value skips the cover load.
            val cover = mViewModel.detailLiveData.value?.fspic ?: ""
            if (cover.isNotEmpty()) {
                loadCover(cover)
            }
            pendingPosition = currentPosition
            // The prepare waits 500 ms on API levels above M and 2000 ms otherwise. Leaving a row
            // before then cancels it through removeCallbacksAndMessages.
            handler2?.postDelayed(
                { prepareAsset(this, model) },
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) 500L else 2000L
            )
        }
    }

    /**
     * Used by setTabVisible's delayed start.
     */
    private fun playAssetDelayed(i: Int) = playAsset(i, 500L)

    /**
     * Posted through handler2, so nothing loads while handler2 is null, and a
     * removeCallbacksAndMessages before the post runs drops it.
     */
    private fun loadCover(imgUrl: String) {
        handler2?.post {
            if (imageTarget == null) {
                imageTarget = object : SimpleTarget<Drawable>() {

                    // Fades the cover between full and half opacity over 300 ms. The from and to
                    // values are reset on each use.
                    @SuppressLint("ObjectAnimatorBinding")
                    private var alphaAnimator: ObjectAnimator =
                        ObjectAnimator.ofFloat(coverImage, "alpha", 1f, 0.5f).apply {
                            duration = 300
                        }

                    private fun animateAlpha(from: Float, to: Float) {
                        // Fading is skipped while the cover is hidden.
                        if (coverImage?.visibility != View.VISIBLE) return
                        alphaAnimator.setFloatValues(from, to)
                        alphaAnimator.start()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // If the selected row is the playing row and the player is playing or
                        // absent, the finished cover is not shown over it.
                        if (playingPosition == (detailBinding?.recyclerView?.selectedPosition
                                ?: 0) && platePlayer?.isPlaying != false
                        ) return
                        platePlayer?.visibility = View.GONE
                        coverImage?.visibility = View.VISIBLE
                        animateAlpha(0.5f, 1f)
                        coverImage?.setImageDrawable(resource)
                    }

                    // On failure the cover is restored to full opacity and filled with a flat
                    // color.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        animateAlpha(0.5f, 1f)
                        coverImage?.setImageResource(com.lorvirel.widget.R.color.white_10)
                    }

                    // The cover dims to half opacity while the new image loads.
                    override fun onStart() {
                        super.onStart()
                        animateAlpha(1.0f, 0.5f)
                    }
                }
            }

            // Decoded as RGB_565 at screen size. The request is bound to this fragment's lifecycle
            // through Glide.with(this).
            Glide.with(this)
                .load(imgUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(
                    resources.displayMetrics.widthPixels,
                    resources.displayMetrics.heightPixels
                )
                .into(imageTarget!!)
            // Tagged with the URL. setTabVisible clears this tag when it hides the cover.
            coverImage?.tag = imgUrl
        }
    }

    /**
     * The player tag is set first, so status reports for this asset pass PlayStatusBlock's tag
     * checks.
     */
    private fun prepareAsset(fragment: DetailSpecialFragment, model: AssetModel) {
        fragment.platePlayer?.tag = model.id
        // An asset without a URL is fetched by id. An asset with an empty id is skipped, but the
        // player tag is still set.
        if (model.playUrl.isNullOrEmpty()) {
            if (model.id.isNotEmpty()) {
                fragment.mVideoViewModel.getAssetData(model.id) {
                    // A null result only resets playState, and the player stays unprepared.
                    if (null == it) {
                        fragment.playState = 0
                        return@getAssetData
                    }
                    // Cached on the model, so the next playAsset for this row skips the fetch.
                    model.playUrl = it.playUrl
                    fragment.platePlayer?.prepareDataSource(it, autoPlay = false)
                }
            }
        } else {
            fragment.platePlayer?.prepareDataSource(model, autoPlay = false)
        }
    }

    /**
     * Cancels pending switches. When PackageUtil.isAppLaunched() is true, the player is released
     * with asset and surface cleared and released is set. Otherwise it is only paused.
     */
    override fun onPause() {
        super.onPause()
        resumed2 = false
        handler2?.removeCallbacksAndMessages(null)
        if (PackageUtil.isAppLaunched()) {
            released = true
            platePlayer?.release(
                clearAsset = true,
                clearSurface = true,
                releasePlayer = true
            )
        } else {
            platePlayer?.pause()
        }
    }

    /**
     * Marks the fragment resumed before resumePlayback, so the ready report from the restart is
     * allowed to play.
     */
    override fun onResume() {
        super.onResume()
        resumed2 = true
        released = false
        resumePlayback()
    }

    /**
     * Restarts only when the tab grid is on row 0, using the list's selected row. A negative
     * selection skips it.
     */
    private fun resumePlayback() {
        val item = gridView2
        if (item?.selectedPosition == 0) {
            val i = detailBinding?.recyclerView?.selectedPosition ?: 0
            if (i < 0) return
            playAsset(i, 500L)
        }
    }

    /**
     * Releases fully unless onPause already did.
     */
    override fun onStop() {
        super.onStop()
        if (!released)
            platePlayer?.release(
                clearAsset = true,
                clearSurface = true,
                releasePlayer = true
            )
    }

    /**
     * A visible tab stops inline playback, hides the player, cover and mask, and re-enables
     * autoPlay. A hidden tab shows the mask and starts the selected asset once.
     */
    override fun setTabVisible(visible: Boolean) {
        super.setTabVisible(visible)
        if (visible) {
            autoPlay = true
            handler2?.removeCallbacksAndMessages(null)
            if (platePlayer != null) {
                // Reset, so the next selection replays even the same index.
                currentPosition = -1
                if (platePlayer!!.visibility == View.VISIBLE) {
                    platePlayer?.pause()
                }
                platePlayer?.visibility = View.GONE
            }
            // The playing row is marked "stop" and playingPosition is cleared.
            if (this@DetailSpecialFragment.playingPosition > -1) {
                assetAdapter?.notifyItemRangeChanged(
                    this@DetailSpecialFragment.playingPosition,
                    1,
                    "stop"
                )
                this@DetailSpecialFragment.playingPosition = -1
            }

            if (coverImage?.visibility == View.VISIBLE) {
                coverImage!!.visibility = View.GONE
                coverImage!!.tag = null
            }
            if (maskView?.visibility == View.VISIBLE) {
                maskView!!.visibility = View.GONE
            }
        } else if (this@DetailSpecialFragment.autoPlay) {
            // This branch runs only on a hide while autoPlay is still true.
            maskView?.visibility = View.VISIBLE
            // Only starts when nothing is queued from an earlier selection.
            if (currentPosition == -1) {
                val i = detailBinding?.recyclerView?.selectedPosition ?: 0
                if (i < 0) return
                val itemView = gridView2
                // Starts 100 ms later on the grid's message queue, then follows playAsset's own
                // prepare delay.
                itemView?.postDelayed({ this@DetailSpecialFragment.playAssetDelayed(i) }, 100)
            }
            // Later hides do nothing until a visible tab sets autoPlay back to true.
            this@DetailSpecialFragment.autoPlay = false
        }
    }

    /**
     * Returns -20 as this page's scroll threshold.
     */
    override fun getScrollThreshold(): Int = -20
    override fun getLayoutId(): Int = R.layout.fragment_detail_special
    /**
     * No extra rows are reported for this page.
     */
    override fun getExtraRowCount(): Int = 0

    /**
     * Deferred show of a dialog. Calling it shows the dialog through the given transaction under
     * the given tag.
     */
    private class AlertDialogAction(
        private val dialog: BaseBindingDialogFragment,
        private val transaction: FragmentTransaction,
        private val simpleName: String
    ) : () -> Unit {
        override fun invoke() {
            dialog.show(transaction, simpleName)
        }
    }
}
