/*
 * Video player for list items that shows a cover image while no video is on screen. The cover is
 * hidden once the player is prepared or reports an error. After release it is reloaded from the
 * stored URL and shown again. setCover stores the URL and loads it at once, while
 * prepareDataSource loads the asset's own cover into the same view.
 */
package com.lorvirel.appstore.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvirel.common.glide.GlideLoader;

public final class ItemPlayer extends StandardPlayer {

    public ItemPlayer(Context context) {
        this(context, null);
    }

    public ItemPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setCover is called; loadCover passes it on as it is.
     */
    private String coverImageUrl;
    @Override
    public boolean onError(IHuanMediaPlayer iMediaPlayer, int what, int extra) {
        // The cover is hidden on error and after preparation.
        getVideoView().showCover(View.GONE);
        // The cover is hidden before the superclass handles the error, and the superclass result
        // is returned unchanged.
        return super.onError(iMediaPlayer, what, extra);
    }

    @Override
    public void onPrepared(IHuanMediaPlayer mp) {
        super.onPrepared(mp);
        getVideoView().showCover(View.GONE);
    }

    @Override
    public void release() {
        super.release();
        loadCover();
    }

    private void loadCover() {
        // Nothing is loaded or shown when the context's activity is reported destroyed.
        if (GlideLoader.INSTANCE.isActivityDestoryed(getContext())) return;
        PlayerView videoView = getVideoView();
        GlideLoader.loadImage(coverImageUrl,
                videoView != null ? videoView.getCover() : null,
                com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, true, null);
        if (videoView != null) {
            videoView.showCover(View.VISIBLE);
        }
    }

    @Override
    public void prepareDataSource(AssetModel asset, int apkId, boolean isPlay) {
        super.prepareDataSource(asset, apkId, isPlay);
        PlayerView videoView = getVideoView();
        GlideLoader.loadImage(asset.getCover(),
                videoView != null ? videoView.getCover() : null,
                com.lorvirel.widget.R.color.white_10, com.lorvirel.widget.R.color.white_10, false, null);
    }

    public final void setCover(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
        loadCover();
    }
}
