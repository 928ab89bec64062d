package com.lorvirel.appstore.widget.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvirel.appstore.widget.video.list.PageListPlayDetector

/**
 * The page's play list (AssetModel or CommunityAssetModel items) and its list play detector;
 * PageListPlayManager reads the list.
 */
class VideoViewModel : ViewModel() {
    val assetSourceList = MutableLiveData<List<*>?>()
    var playDetector: PageListPlayDetector? = null
}
