package com.lorvirel.appstore.widget.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirel.appstore.repository.AppRepository
import kotlinx.coroutines.launch
import com.lorvirel.appstore.widget.video.list.PageListPlayDetector

/**
 * The page's play list (AssetModel or CommunityAssetModel items) and its list play detector;
 * PageListPlayManager reads the list.
 */
class VideoViewModel : ViewModel() {
    val assetSourceList = MutableLiveData<List<*>?>()
    var playDetector: PageListPlayDetector? = null

    /** Looks the asset up by id through the store's asset query; null when it is not found. */
    fun getAssetData(id: String, block: (AssetModel?) -> Unit) {
        viewModelScope.launch {
            block(AppRepository().getDetail(id).data?.assets?.firstOrNull { it.id == id })
        }
    }
}
