package com.lorvirel.appstore.json.model.video

/**
 * A community and its videos.
 */
class CommunityVideoModel {
    var communityName: String = ""
    var assets: List<CommunityAssetModel>? = null
}
