/*
 * Shows a home plate item with a poster, a logo and a corner badge. For items whose asset id
 * GlobalConfig treats as video, it also plays a preview inline once the item has held focus.
 * onBindViewHolder loads the images, inflates the badge into the detailContainer stub and stores
 * the playing flag and AssetModel on the holder. The focus listener set in createViewHolder then
 * schedules attachPlayer on focus gain and detaches the player on focus loss. State shared across
 * these calls lives in PlayerViewHolder and in the PageListPlayManager singleton.
 */
package com.lorvirel.appstore.widget.plate

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import androidx.lifecycle.ViewModelProvider

import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.PlateDetailBinding
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.json.model.contentPage.PlateDetail
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.VideoViewModel
import com.lorvirel.appstore.widget.video.list.PageListPlayManager
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

/**
 * fragment may be null for image loads, but the focus path dereferences it with !! when a video
 * item first gains focus.
 */
internal class HomeSevenPresenter(private val fragment: Fragment?) :
    BasePlatePresenter(R.layout.item_home_seven) {

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        // The cast holds only for holders made by createViewHolder below.
        val holder = viewHolder as PlayerViewHolder
        val bind = holder.binding as PlateDetailBinding
        item as PlateDetail
        val config = item.config
        GlideLoader.loadImage(
            config?.poster,
            bind.coverImage,
            com.lorvirel.widget.R.color.place_holder_color,
            com.lorvirel.widget.R.color.place_holder_color,
            true,
            fragment
        )
        // bannerIcon wins over appIcon; if both are null, a null url is passed to the loader.
        val url = config?.bannerIcon ?: config?.appIcon
        GlideLoader.loadImage(
            url,
            bind.logoImage,
            com.lorvirel.widget.R.color.place_holder_color,
            com.lorvirel.widget.R.color.place_holder_color,
            false,
            fragment
        )
        // Without a config, the badge, playing flag and arrow keep whatever an earlier bind set on
        // this holder.
        config ?: return
        inflateColoredSubscriptStub(
            config.cornerColor,
            config.cornerStyle,
            config.cornerContent,
            holder
        )
        // Both focus branches return early when this flag is false, so non-video items never touch
        // the player.
        holder.playing = GlobalConfig.isVideoModel(config.assetId)
        if (!holder.playing) {
            bind.arrowImage.visibility = View.GONE
            return
        }
        bind.arrowImage.visibility = View.VISIBLE
        // assetId is dereferenced only after isVideoModel accepted it; a missing poster becomes an
        // empty string.
        holder.assetModel = AssetModel(config.assetId!!, config.assetName, config.poster ?: "")
        // This sets repeat on the shared manager instance, not only for this item.
        PageListPlayManager.getInstance().playerRepeat = true
        bind.player.showController(false)
        bind.player.bindData(holder.assetModel!!)
    }

    override fun createViewHolder(dataBinding: ViewDataBinding): DataBindingViewHolder {
        val viewHolder = PlayerViewHolder(dataBinding)
        val bind = viewHolder.binding as PlateDetailBinding
        // This replaces any focus listener already on the root.
        bind.root.setOnFocusChangeListener { view, hasFocus ->
            onItemFocusChanged(bind, viewHolder, this, view, hasFocus)
        }
        return viewHolder
    }

    private fun onItemFocusChanged(
        bind: PlateDetailBinding,
        holder: PlayerViewHolder,
        presenter: HomeSevenPresenter,
        view: View?,
        hasFocus: Boolean
    ) {
        val round = ScreenUtils.getDimension(R.dimen.homepage_item_round_corner)
        val padding = ScreenUtils.getDimension(com.lorvirel.widget.R.dimen.dp_10).toInt()
        if (hasFocus) {
            // While focused, only the top corners are rounded; the unfocused branch restores a
            // uniform radius.
            bind.coverImage.setCornerRadius(round, round, 0f, 0f)
            bind.infoLayout.setBackgroundResource(R.drawable.bg_home_video_bottom)
            bind.infoLayout.setPadding(padding, 0, padding, 0)
            bind.titleText.setTypeface(null, Typeface.BOLD)
            // The inflated detail stub is hidden (INVISIBLE) while focused and shown again on focus
            // loss; one that the bind hid (GONE) stays hidden.
            if (bind.detailContainer.isInflated && bind.detailContainer.root.visibility == View.VISIBLE) {
                bind.detailContainer.root.visibility = View.INVISIBLE
            }
            if (!holder.playing) {
                return
            }
            bind.player.visibility = View.VISIBLE
            // The ViewModel is fetched once per holder from the activity scope, so holders in one
            // activity get the same instance, which also becomes the manager's data provider.
            if (holder.viewModel == null) {
                holder.viewModel =
                    ViewModelProvider(presenter.fragment!!.requireActivity()).get(VideoViewModel::class.java)
                PageListPlayManager.getInstance().setDataProvider(holder.viewModel)
            }
            bind.player.setRound()
            if (holder.handler == null) {
                // Handler() binds to the current thread's Looper, here the one delivering focus
                // events.
                holder.handler = Handler()
            }
            // start playback only after the item has kept focus for a second
            holder.handler?.postDelayed({
                attachPlayer(bind)
            }, 1000)
        } else {
            bind.player.visibility = View.GONE
            bind.coverImage.setCornerRadius(round)
            bind.infoLayout.setPadding(0, 0, 0, 0)
            bind.titleText.setTypeface(null, Typeface.NORMAL)
            bind.infoLayout.setBackgroundResource(R.drawable.bg_home_video_bot)
            if (bind.detailContainer.isInflated && bind.detailContainer.root.visibility == View.INVISIBLE) {
                bind.detailContainer.root.visibility = View.VISIBLE
            }
            if (!holder.playing) {
                return
            }
            // This cancels an attachPlayer still pending if focus left within the second; nulling
            // the handler makes the next focus gain create a fresh one.
            holder.handler?.removeCallbacksAndMessages(null)
            holder.handler = null
            bind.coverImage.visibility = View.VISIBLE
            bind.arrowImage.visibility = View.VISIBLE
            // inActive is called only for a player that is still playing; in both cases the status
            // callback and the target are cleared.
            if (!bind.player.isPlaying()) {
                PageListPlayManager.getInstance().playStatusBlock(null)
                PageListPlayManager.getInstance().removeTarget(bind.player)
                return
            }
            PageListPlayManager.getInstance().playStatusBlock(null)
            bind.player.inActive()
            PageListPlayManager.getInstance().removeTarget(bind.player)
        }
    }

    /**
     * The status block hides the cover and arrow the first time a state from 3 to 7 arrives. Any
     * other state brings back only the cover: for example, 5 hides both, and a later 8 shows the
     * cover while the arrow stays hidden until focus loss.
     */
    private fun attachPlayer(bind: PlateDetailBinding) {
        bind.player.onActive()
        PageListPlayManager.getInstance().addTarget(bind.player)
        PageListPlayManager.getInstance().playStatusBlock { _, playState ->
            // the cover stays visible unless the player reports a state from 3 to 7
            if (playState in 3 until 8) {
                if (bind.coverImage.visibility == View.VISIBLE) {
                    bind.coverImage.visibility = View.GONE
                    bind.arrowImage.visibility = View.GONE
                }
            } else {
                bind.coverImage.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        // Any item view attaching asks the shared manager to recycle its player.
        PageListPlayManager.getInstance().recyclePlayer()
    }

    /**
     * The base class inflates the corner badge into this stub, and the focus handler toggles its
     * visibility.
     */
    override fun createStubBinding(holder: DataBindingViewHolder): ViewStubProxy {
        return (holder.binding as PlateDetailBinding).detailContainer
    }

    inner class PlayerViewHolder(dataBinding: ViewDataBinding) :
        DataBindingViewHolder(dataBinding) {
        /**
         * This is set only for video items.
         */
        var assetModel: AssetModel? = null
        var playing = false
        var handler: Handler? = null
        var viewModel: VideoViewModel? = null
    }
}
