/*
 * A Serializable, data-binding-observable record for a playable media asset, whose identity is its
 * id alone.
 */
package com.lorvirel.appstore.widget.video

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * 媒资实体类
 *
 * @param id 媒资Id
 * @param assetName 媒资名称,不能为空
 * @param cover 图片链接,不能为空
 * @param duration 媒资时长
 */
data class AssetModel(
    var id: String = "0",
    var assetName: String = "",
    var cover: String = "",
    var duration: Int = 0
) : BaseObservable(), Serializable {
    // 背景图,不需要的置为空
    var bgPic: String? = null

    var framePosition: Long = 0

    // 是否为直播流
    var isLivingStream: Boolean = false

    // 是否展示需要上报的数据
    var isReportShow: Boolean = false

    // 监播信息,不进行监播的置为空
    var monitorCodes: List<String>? = null

    // 媒资地址
    var playUrl: String? = null

    // 该媒资是否正在播放
    var playing: Boolean = false
        set(value) {
            field = value
            // Notifies callbacks registered on this BaseObservable, passing the id 14, so bound
            // views can react to a change in playing state.
            notifyPropertyChanged(14)
        }

    /** 媒体类型 [AssetType.MP3] or [AssetType.MP4] */
    var type: String? = null

    /**
     * 当前播放器中的状态，外部不要随意设置
     **/
    var state: String? = "stop"

    object AssetType {
        const val MP3 = "mp3"
        const val MP4 = "mp4"
    }

    /**
     * Equality ignores every field except id: two assets with the same id but different names or
     * URLs are equal, and so are treated as one in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is AssetModel) {
            false
        } else other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Only the four constructor fields appear, so playUrl, state and playing are left out of logs.
     */
    override fun toString(): String {
        return "AssetModel(id=$id, assetName=$assetName, cover=$cover, duration=$duration)"
    }
}
