/*
 * Wraps a full-size alpha-video gift view in a relative layout and starts loading it as soon as
 * the view is inflated from XML. The constructor runs initView, which stores the context, adds the
 * child and calls startPlayback. That loads the child with two listeners and then calls stop on
 * it. The start and end callbacks only log, while the monitor callback releases the child on any
 * report, whether success is true or false.
 */
package com.lorvirel.appstore.widget.popad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.VideoSize;
import com.ss.ugc.android.alpha_player.widget.VideoGiftView;

public class ContentAlphaView extends RelativeLayout {
    /**
     * Kept so loadAnimation can pass it to load; initView sets it before startPlayback runs.
     */
    private Context context;
    private VideoGiftView giftView;

    public ContentAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void stopPlayback() {
        giftView.stop();
    }

    private void startPlayback() {
        loadAnimation();
    }

    /**
     * 绑定播放回调后调用 stopPlayback
     */
    private void loadAnimation() {
        // initView assigns giftView before calling startPlayback, so it is non-null here.
        giftView.load(context, startEndListener, completionListener);
        stopPlayback();
    }


    /**
     * 初始化控件
     */
    private void initView(Context context) {
        this.context = context;
        giftView = new VideoGiftView(context);
        LayoutParams layout = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(giftView, layout);
        startPlayback();
    }

    private final IPlayerAction startEndListener = new IPlayerAction() {
        @Override
        public void onVideoSizeChanged(int leftFrame, int rightFrame, VideoSize size) {

        }

        @Override
        public void startAction() {
            Log.i("ContentAlphaView", "call startAction()");
        }

        @Override
        public void endAction() {
            Log.i("ContentAlphaView", "call endAction");
        }
    };

    private final IMonitor completionListener = new IMonitor() {
        @Override
        public void monitor(boolean success, String msg, int errorType, int errorCode, String sign) {
            // Runs on every monitor report, so a success report releases the view just as an error
            // does.
            if (giftView!=null) {
                giftView.release();
            }
        }
    };
}
