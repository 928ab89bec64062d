package com.lorvirel.appstore.widget.video.list

import com.lorvirel.appstore.json.model.video.CommunityAssetModel
import com.lorvirel.appstore.widget.video.AssetModel
import com.lorvirel.appstore.widget.video.VideoViewModel

/**
 * Keeps one PageListPlay per page name, the list being played (from the data provider), the
 * current item and the saved position, and reports play states to the page.
 */
class PageListPlayManager private constructor() {
    private val pages = HashMap<String, PageListPlay>()
    private val targets = ArrayList<IPlayTarget>()
    private var dataProvider: VideoViewModel? = null
    private var statusBlock: ((lastPosition: Int, status: Int) -> Unit)? = null

    var playPosition = 0L
    var assetId: String? = null
    var playerRepeat = false
    var currentPosition = -1

    fun getPagePlay(pageName: String): PageListPlay = pages.getOrPut(pageName) { PageListPlay() }

    fun setDataProvider(provider: VideoViewModel?) {
        dataProvider = provider
    }

    fun playStatusBlock(block: ((lastPosition: Int, status: Int) -> Unit)?) {
        statusBlock = block
    }

    fun notifyStatus(status: Int) {
        statusBlock?.invoke(currentPosition, status)
    }

    fun assetCount(): Int = dataProvider?.assetSourceList?.value?.size ?: 0

    fun getAssetModel(position: Int): AssetModel? =
        when (val item = dataProvider?.assetSourceList?.value?.getOrNull(position)) {
            is AssetModel -> item
            is CommunityAssetModel -> item.assetModel
            else -> null
        }

    /**
     * Marks the model's place in the provider's list as current, fills a missing play URL from it
     * or, when the list has none, from the provider's asset query, then runs block.
     */
    fun preparedMediaSource(model: AssetModel, block: () -> Unit) {
        val index = (0 until assetCount()).firstOrNull { getAssetModel(it) == model }
        if (index != null) {
            currentPosition = index
            if (model.playUrl.isNullOrEmpty()) model.playUrl = getAssetModel(index)?.playUrl
        }
        val provider = dataProvider
        if (model.playUrl.isNullOrEmpty() && provider != null) {
            provider.getAssetData(model.id) {
                model.playUrl = it?.playUrl
                block()
            }
            return
        }
        block()
    }

    fun createMediaSource(model: AssetModel): AssetModel? = model.takeUnless { it.playUrl.isNullOrEmpty() }

    fun addTarget(target: IPlayTarget) {
        if (!targets.contains(target)) targets.add(target)
    }

    fun removeTarget(target: IPlayTarget) {
        targets.remove(target)
    }

    /** Releases the pages' players, but not the one the full screen holds: SharedPlayActivity releases it when it pauses. */
    fun recyclePlayer() {
        pages.values.filter { it.playerView?.parent !is SharedPlayerView }.forEach { it.releasePlayer() }
    }

    fun reset() {
        recyclePlayer()
        pages.clear()
        targets.clear()
        playPosition = 0L
        assetId = null
        currentPosition = -1
        dataProvider = null
    }

    companion object {
        private val sInstance by lazy { PageListPlayManager() }

        @get:JvmName("instance")
        val instance: PageListPlayManager
            get() = sInstance

        fun getInstance(): PageListPlayManager = sInstance
    }
}
