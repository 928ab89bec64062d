/*
 * Plays ads through an external ad SDK behind the common player interface, and hosts the SDK's
 * views in a clickable FrameLayout that is created when a host is attached. play reads ad
 * parameters from the source's extra map and builds an ad slot. Point ads are loaded straight into
 * the root view and poll pointProgress for the play time; other ads are loaded and then started
 * when the SDK hands them over. SDK callbacks become status events, errors and configuration
 * notices for the registered listeners. The enabled and busy flags gate play and most callbacks,
 * so attachHost and setEnabled(true) must come before play, and stop leaves the player busy.
 */
package dradelor.sdk.support.ad;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sunrain.toolkit.utils.log.L;

import dradelor.sdk.support.player.core.audio.AudioTrack;
import dradelor.sdk.support.player.core.base.IPlayer;
import dradelor.sdk.support.player.core.base.PlayerCallback;
import dradelor.sdk.support.player.core.base.PlayerError;
import dradelor.sdk.support.player.core.base.PlayerStatus;
import dradelor.sdk.support.player.core.base.PlayerStatusEvent;
import dradelor.sdk.support.player.core.base.PlayerType;
import dradelor.sdk.support.player.core.configuration.DefaultPlayerConfiguration;
import dradelor.sdk.support.player.core.configuration.PlayerConfiguration;
import dradelor.sdk.support.player.core.dispatch.PlayerCallbackDispatcher;
import dradelor.sdk.support.player.core.host.PlayerHost;
import dradelor.sdk.support.player.core.model.AdParams;
import dradelor.sdk.support.player.core.model.MediaSource;
import dradelor.sdk.support.player.core.model.PlayerDimension;
import dradelor.sdk.support.player.core.subtitle.Subtitle;
import dradelor.sdk.support.player.core.utils.ArgumentChecks;
import dradelor.sdk.support.player.core.video.VideoTrack;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.scene.extscreenad.opensdk.AdSlot;
import tv.scene.extscreenad.opensdk.INormAd;
import tv.scene.extscreenad.opensdk.SceneAdSDK;
import tv.scene.extscreenad.opensdk.basecallback.AbsAdListener;
import tv.scene.extscreenad.opensdk.basecallback.INormAdFactory;
import tv.scene.extscreenad.opensdk.basecallback.TVPlayCallback;

/**
 * @Description 广告播放器 没有快进或快退功能，只提供暂停和继续
 */
public class AdPlayer implements IPlayer {

    /**
     * Set by attachHost; supplies the context, starting configuration, dimensions and full-screen
     * flag that layout changes read.
     */
    private PlayerHost host;
    /**
     * Context taken from the host; used to build the root view, the count-down and loading views,
     * and the ad factory.
     */
    private Context adContext;
    /**
     * Assigned only in the point-ad branch, so releaseAdFactory has a factory to call releasePoint
     * on; null otherwise.
     */
    private INormAdFactory adFactory;
    /**
     * Ad handed over in onLoadAd; pause, resume, click and release act on it, and they skip the
     * SDK call while it is null.
     */
    private INormAd normAd;
    /**
     * The loaded ad's own view, resized together with the root view by updateLayout and
     * setPlayerSize.
     */
    private View adView;
    /**
     * Replaced on every play call that passes the parameter checks; position, duration and exit
     * time are read from it, and all three read 0 before the first such call.
     */
    private CountDownView countDownView;
    /**
     * Last source that passed the null checks; notifyEvent attaches it to every status event under
     * the "url" key.
     */
    private MediaSource playRequest;

    /**
     * Container returned by getPlayerView that the SDK draws ads into; null until attachHost runs.
     */
    private FrameLayout playerRootView;

    /**
     * Set true at the end of stop. While true, playAd returns at once and the gated SDK callbacks
     * drop their events, so setBusy(false) must be called before the next play.
     */
    private boolean busy = false;
    /**
     * Starts false; until setEnabled(true) is called, play does nothing and gated callbacks are
     * ignored.
     */
    private boolean enabled = false;
    /**
     * Set true when an ad starts and false on completion or error; isPlaying reports it.
     */
    private boolean playing;

    /**
     * Playback position that the point-ad SDK reads through getPlayTime; written by
     * setPointProgress and zeroed by resetProgress.
     */
    private int pointProgress = 0;

    /**
     * Copy-on-write, so dispatching over the list from SDK callbacks does not conflict with
     * listeners being added at the same time.
     */
    protected List<PlayerCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * startTime is taken just before an ad request and endTime on start or error; their difference
     * is the request-to-display time.
     */
    private long startTime = 0, endTime = 0;

    /**
     * Volumes parsed from the ad extras. When a key is missing they keep their values from the
     * previous play call, and values outside 0..1 fall back to 1.
     */
    private float leftVolume = 1f, rightVolume = 1f;
    /**
     * Starts as the host's configuration and is replaced in playAd by one built from the ad
     * volumes.
     */
    private PlayerConfiguration config;

    /**
     * The root view is not focusable, so focus stays with the host UI (the slots also disable auto
     * focus). It is clickable so that a click reaches clickAd, which does nothing until an ad has
     * loaded.
     */
    private void initRootView(Context context) {
        playerRootView = new FrameLayout(context);
        playerRootView.setFocusable(false);
        playerRootView.setClickable(true);
        playerRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (L.DEBUG) {
                    L.logD("#------playerRootView----onClick-->>>>>" + String.valueOf(adView));
                }
                clickAd();
            }
        });
    }

    /**
     * Every event is stamped as an AD event whatever type it was built with, and carries the
     * current request before it goes to all listeners.
     */
    private void notifyEvent(PlayerStatusEvent event) {
        event.type = PlayerType.AD;
        event.put("url", playRequest);
        if (L.DEBUG) {
            L.logD(this + "#--------notifyAllListeners--->>>>>" + event + "---->>>" + listeners.size());
        }
        PlayerCallbackDispatcher.notifyStatus(listeners, event);
    }

    /**
     * Wraps the SDK or local code and reason into an AD error; unlike status events, the request
     * is not attached.
     */
    private void dispatchError(int code, String reason) {
        PlayerError mc = new PlayerError(PlayerType.AD, reason, code);
        PlayerCallbackDispatcher.notifyError(listeners, mc);
    }

    /**
     * Sent when SDK initialisation throws; notifyEvent rewrites the event type to AD.
     */
    private void notifyInitError() {
        PlayerStatusEvent openState = new PlayerStatusEvent(PlayerType.IJK);
        openState.state = PlayerStatus.PLAYER_STATE_INITIALIZE_ERROR;
        notifyEvent(openState);
    }

    /**
     * Sent only when the SDK reports itself initialised after init returns.
     */
    private void notifyInitSuccess() {
        PlayerStatusEvent openState = new PlayerStatusEvent(PlayerType.IJK);
        openState.state = PlayerStatus.PLAYER_STATE_INITIALIZE_SUCCESS;
        notifyEvent(openState);
    }

    /**
     * Tells listeners the content of the player view changed. It is sent when an ad starts, when a
     * normal ad loads, and on resume.
     */
    private void notifyViewChanged() {
        PlayerStatusEvent viewChanged = new PlayerStatusEvent(PlayerType.AD);
        viewChanged.state = PlayerStatus.PLAYER_STATE_PLAYER_VIEW_CHANGED;
        notifyEvent(viewChanged);
    }

    /**
     * Checks state and extras, pulls each ad parameter with a default, then requests either a
     * point ad or a normal ad. Disabled or busy players return with no error event. A null source
     * or extra, a missing position type, or a point ad without a media id give error 90000; a
     * non-map extra gives 90002.
     */
    private void playAd(MediaSource c) {
        if (L.DEBUG) {
            L.logD(this + "----ADPlayer--play-----1---->>>>>>>>>" + c);
        }
        if (!isEnabled() || isBusy()) {
            if (L.DEBUG) {
                L.logD(this + "----ADPlayer--play-----1.1.---->>>>>>>>>" + c);
            }
            return;
        }
        // Rejected before playRequest changes, so later events still carry the previous request.
        if (c == null || c.getExtra() == null) {
            if (L.DEBUG) {
                L.logD(this + "----ADPlayer--play----播放地址为空，播放报错---->>>>>>>>>" + c);
            }
            dispatchError(90000, "参数错误");
            return;
        }
        // Stored before the extra's type is checked, so a source rejected below still replaces the
        // previous request.
        playRequest = c;
        if (L.DEBUG) {
            L.logD(this + "----ADPlayer--play-----2---->>>>>>>>>" + c);
        }
        setBusy(false);

        Object obj = c.getExtra();
        if (!(obj instanceof Map)) {
            if (L.DEBUG) {
                L.logD(this + "----ADPlayer-----不支持的广告类型，无法播放---extra is not Map-->>>>>>>>>");
            }
            dispatchError(90002, "不支持的操作");
            return;
        }
        // Unchecked cast: each value is checked with instanceof below, and a value of the wrong
        // type is ignored in favour of its default.
        Map<String, Object> adParameters = (Map<String, Object>) obj;
        // Required key. It is compared with equals against the point type, and any other non-null
        // value takes the normal-ad branch.
        Object adPositionTypeObj = adParameters.get("AD_POSITION_TYPE_KEY");
        if (adPositionTypeObj == null) {
            if (L.DEBUG) {
                L.logD(this + "----ADPlayer-----不支持的广告类型，无法播放--参数类型错误-->>>>>>>>>");
            }
            dispatchError(90000, "参数错误");
            return;
        }

        // Only a String is accepted; anything else leaves mediaId null.
        String mediaId = null;
        Object mediaIdObj = adParameters.get("AD_MEDIA_ID");
        try {
            if (mediaIdObj instanceof String) {
                mediaId = (String) mediaIdObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Only an Integer is accepted; a missing, zero or negative count becomes 1. For example, 3
        // stays 3 and -2 becomes 1.
        int adCount = 0;
        Object adCountObj = adParameters.get("AD_COUNT");
        try {
            if (adCountObj instanceof Integer) {
                adCount = (Integer) adCountObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (adCount <= 0) {
            adCount = 1;
        }

        // Sound is on unless the extras hold Boolean true.
        boolean mute = false;
        Object muteObj = adParameters.get("AD_MUTE");
        try {
            if (muteObj instanceof Boolean) {
                mute = (Boolean) muteObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // Volumes arrive as strings. If parsing throws, the field keeps its previous value and the
        // range check is skipped. For example, "0.3" gives 0.3, "2" parses and is reset to 1, and
        // "abc" leaves the old value.
        Object leftVolumeObj = adParameters.get("AD_LEFT_VOLUME");
        try {
            if (leftVolumeObj instanceof String) {
                leftVolume = Float.parseFloat((String) leftVolumeObj);
            }
            if (leftVolume < 0 || leftVolume > 1) {
                leftVolume = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Object rightVolumeObj = adParameters.get("AD_RIGHT_VOLUME");
        try {
            if (rightVolumeObj instanceof String) {
                rightVolume = Float.parseFloat((String) rightVolumeObj);
            }
            if (rightVolume < 0 || rightVolume > 1) {
                rightVolume = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Replaces the host's configuration. Only the normal-ad branch passes it on to listeners,
        // through setConfig after the ad loads.
        config = new DefaultPlayerConfiguration.Builder().setLeftVolume(leftVolume).setRightVolume(rightVolume).build();

        // Defaults to an empty string when the key is absent or not a String.
        String extPackageName = "";
        Object extPackageNameObj = adParameters.get("ES_APP_PACKAGE_NAME");
        try {
            if (extPackageNameObj instanceof String) {
                extPackageName = (String) extPackageNameObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Display defaults to true unless the extras hold Boolean false.
        boolean display = true;
        Object displayObj = adParameters.get("AD_DISPLAY");
        try {
            if (displayObj instanceof Boolean) {
                display = (Boolean) displayObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (L.DEBUG) {
            L.logD(this + "----ADPlayer----广告参数--->>>>>>>>> adId:" + c.getId() + " adPositionType:" + adPositionTypeObj + " mediaId:" + mediaId + " adCount:" + adCount + " leftVolume:" + leftVolume + " rightVolume:" + rightVolume);
        }

        // Request start time; markTimeEnd in onStart or onError closes the measurement.
        startTime = System.currentTimeMillis();
        if (L.DEBUG) {
            L.logD(this + "----ADPlayer----TIME_COST--START--->>>>>>>>>" + startTime);
        }

        // A fresh count-down view is handed to the slot so the SDK drives it, and the position,
        // duration and exit-time getters read from this instance.
        countDownView = new CountDownView(adContext);
        if (adPositionTypeObj.equals(AdParams.AD_POSITION_TYPE_POINT)) {
            if (L.DEBUG) {
                L.logD("----ADPlayer-----打点广告------>>>>>>>>>adId:" + c.getId() + "----->>mediaId:" + mediaId);
            }
            // Point ads need a media id. An empty or missing id reports an error, and the
            // count-down view has already been replaced by then.
            if (TextUtils.isEmpty(mediaId)) {
                if (L.DEBUG) {
                    L.logD(this + "----ADPlayer-----打点广告参数错误，无法播放------->>>>>>>>>");
                }
                dispatchError(90000, "参数错误");
                return;
            }
            // Kept in the field, unlike the normal branch, so releaseAdFactory can release the
            // point resources later.
            adFactory = SceneAdSDK.getAdManager().createAdFactory(adContext);
            AdSlot slot = new AdSlot.Builder()
                    .setDisplayCountDown(true)
                    .setDisplay(display)
                    .setCountDownView(countDownView)
                    .setCodeId(c.getId())
                    .setExtPackageName(extPackageName)
                    .setMediaId(mediaId)
                    .setLoadingView(new LoadingView(adContext))
                    .setAutoRequestFocus(false)
                    .setMute(mute)
                    .setAdCount(adCount)
                    .build();

            // loadPoint receives the root view directly. The callback lets the SDK poll
            // pointProgress, which the caller keeps current through setPointProgress.
            adFactory.loadPoint(playerRootView, slot, new TVPlayCallback() {
                @Override
                public int getPlayTime() {
                    return pointProgress;
                }
            }, new AbsAdListener() {
                @Override
                public void onAdClicked(final View view) {
                    //广告被点击
                }

                // Stores the ad and reports whether it is clickable. Unlike the normal branch,
                // this handler neither checks enabled and busy nor calls startPlay, because the
                // root view was already given to loadPoint.
                @Override
                public void onLoadAd(INormAd aiAd) {
                    if (L.DEBUG) {
                        L.logD(this + "----ADPlayer-----onLoadAd------>>>>>>iaiAd:" + aiAd);
                    }
                    normAd = aiAd;
                    // A null ad is reported as not clickable.
                    boolean hasClick = false;
                    if (aiAd != null) {
                        adView = aiAd.getAdView();
                        if (adView != null) {
                            adView.setFocusable(false);
                        }
                        hasClick = aiAd.hasClick();
                    }
                    PlayerStatusEvent evt = new PlayerStatusEvent(PlayerType.AD);
                    evt.state = PlayerStatus.PLAYER_STATE_PLAYER_CLICKABLE;
                    evt.put("playerClickable", hasClick);
                    notifyEvent(evt);
                }

                @Override
                public void onStart(View view) {
                    Log.d("ADPlayer", "----ADPlayer---打点广告--onStart------>>>>>>>>>");
                    markTimeEnd();//可以在这边统计请求广告到显示广告的耗时
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD("----ADPlayer----打点广告---不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    notifyViewChanged();
                    PlayerStatusEvent preparing = new PlayerStatusEvent(PlayerType.AD);
                    preparing.state = PlayerStatus.PLAYER_STATE_PREPARING;
                    notifyEvent(preparing);
                    PlayerStatusEvent prepared = new PlayerStatusEvent(PlayerType.AD);
                    prepared.state = PlayerStatus.PLAYER_STATE_PREPARED;
                    notifyEvent(prepared);
                    PlayerStatusEvent playingEvent = new PlayerStatusEvent(PlayerType.AD);
                    playingEvent.state = PlayerStatus.PLAYER_STATE_PLAYING;
                    notifyEvent(playingEvent);
                    setPlaying(true);
                }

                @Override
                public void onComplete(View view) {
                    if (L.DEBUG) {
                        L.logD("----ADPlayer--打点广告---onComplete------>>>>>>>>>");
                    }
                    // Completion is dropped when the player is disabled or stopped, so a stopped
                    // player sends no completed event.
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD("----ADPlayer----打点广告---不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    PlayerStatusEvent evt = new PlayerStatusEvent(PlayerType.AD);
                    evt.state = PlayerStatus.PLAYER_STATE_PLAYBACK_COMPLETED;
                    notifyEvent(evt);
                    setPlaying(false);
                }

                // playing is cleared before the guard, so isPlaying turns false even when the
                // error event is dropped.
                @Override
                public void onError(int code, String msg) {
                    markTimeEnd();//可以在这边统计请求广告到显示广告的耗时
                    if (L.DEBUG) {
                        L.logD(this + "--loadTeaserAd--ADPlayer-----onError------>>>>>>>>>" + code + "--" + msg);
                    }
                    setPlaying(false);
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD("----ADPlayer-------不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    dispatchError(code, msg);
                }

                // Skip is reported without the enabled and busy guard.
                @Override
                public void onSkip() {
                    super.onSkip();
                    if (L.DEBUG) {
                        L.logD(this + "----ADPlayer--打点广告---onSkip------>>>>>>>>>");
                    }

                    PlayerStatusEvent evt = new PlayerStatusEvent(PlayerType.AD);
                    evt.state = PlayerStatus.PLAYER_STATE_AD_SKIP;
                    notifyEvent(evt);
                }
            });
        } else {
            if (L.DEBUG) {
                L.logD(this + "----ADPlayer----普通广告--->>>>>>>>>" + c.getId());
            }
            // Same slot settings as point ads, except the media id is set only when one was given.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setDisplay(display)
                    .setDisplayCountDown(true)
                    .setCountDownView(countDownView)
                    .setCodeId(c.getId())
                    .setExtPackageName(extPackageName)
                    .setLoadingView(new LoadingView(adContext))//设置加载页面
                    .setAutoRequestFocus(false)
                    .setAdCount(adCount);//要请求的广告个数
            if (!TextUtils.isEmpty(mediaId)) {
                builder.setMediaId(mediaId);
            }
            builder.setMute(mute);
            AdSlot slot = builder.build();
            // A local factory that is not kept; the loaded normal ad is later freed through
            // normAd.release rather than releaseAdFactory.
            INormAdFactory factory = SceneAdSDK.getAdManager().createAdFactory(adContext);
            factory.loadAd(slot, new AbsAdListener() {
                @Override
                public void onAdClicked(final View view) {
                    //广告被点击
                }

                @Override
                public void onComplete(View view) {
                    if (L.DEBUG) {
                        L.logD(this + "----ADPlayer-----onComplete------>>>>>>>>>");
                    }
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD(this + "----ADPlayer-------不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    PlayerStatusEvent evt = new PlayerStatusEvent(PlayerType.AD);
                    evt.state = PlayerStatus.PLAYER_STATE_PLAYBACK_COMPLETED;
                    notifyEvent(evt);
                    setPlaying(false);
                }

                // Unlike the point branch, playing is cleared only when the guard lets the error
                // through.
                @Override
                public void onError(int code, String msg) {
                    markTimeEnd();//可以在这边统计请求广告到显示广告的耗时
                    if (L.DEBUG) {
                        L.logD(this + "--loadTeaserAd--ADPlayer-----onError------>>>>>>>>>" + code + "--" + msg);
                    }
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD(this + "----ADPlayer-------不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    setPlaying(false);
                    dispatchError(code, msg);
                }

                // Gated by enabled and busy. It stores the ad, starts it inside the root view,
                // reports clickability, pushes the volume configuration, then reports the view
                // change.
                @Override
                public void onLoadAd(INormAd aiAd) {
                    if (L.DEBUG) {
                        L.logD(this + "----ADPlayer-----onLoadAd------>>>>>>>>>");
                    }
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD(this + "----ADPlayer-------不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    normAd = aiAd;
                    boolean hasClick = false;
                    if (aiAd != null) {
                        adView = aiAd.getAdView();
                        if (adView != null) {
                            adView.setFocusable(false);
                        }
                        aiAd.startPlay(playerRootView);

                        hasClick = aiAd.hasClick();
                    }
                    PlayerStatusEvent evt = new PlayerStatusEvent(PlayerType.AD);
                    evt.state = PlayerStatus.PLAYER_STATE_PLAYER_CLICKABLE;
                    evt.put("playerClickable", hasClick);
                    notifyEvent(evt);

                    //设置声音参数
                    setConfig(config);

                    notifyViewChanged();
                }

                @Override
                public void onSkip() {
                    if (L.DEBUG) {
                        L.logD(this + "----ADPlayer-----onSkip------>>>>>>>>>");
                    }

                    PlayerStatusEvent evt = new PlayerStatusEvent(PlayerType.AD);
                    evt.state = PlayerStatus.PLAYER_STATE_AD_SKIP;
                    notifyEvent(evt);
                }

                @Override
                public void onStart(View view) {
                    if (L.DEBUG) {
                        L.logD(this + "----ADPlayer-----onStart------>>>>>>>>>");
                    }
                    markTimeEnd();//可以在这边统计请求广告到显示广告的耗时
                    if (!isEnabled() || isBusy()) {
                        if (L.DEBUG) {
                            L.logD(this + "----ADPlayer-------不可用，拦截---->>>>>>>>>");
                        }
                        return;
                    }

                    notifyViewChanged();
                    PlayerStatusEvent preparing = new PlayerStatusEvent(PlayerType.AD);
                    preparing.state = PlayerStatus.PLAYER_STATE_PREPARING;
                    notifyEvent(preparing);
                    PlayerStatusEvent prepared = new PlayerStatusEvent(PlayerType.AD);
                    prepared.state = PlayerStatus.PLAYER_STATE_PREPARED;
                    notifyEvent(prepared);
                    PlayerStatusEvent playingEvent = new PlayerStatusEvent(PlayerType.AD);
                    playingEvent.state = PlayerStatus.PLAYER_STATE_PLAYING;
                    notifyEvent(playingEvent);
                    setPlaying(true);
                }

                // Reported as error -1 with no enabled or busy guard, no end time and no change to
                // playing.
                @Override
                public void onTimeout() {
                    dispatchError(-1, "未知错误");
                }

                // The count-down values are only logged; callers read them through the
                // countDownView getters instead.
                @Override
                public void onUpdate(int countDownTime, int totalTime, int canExitTime) {
                    if (L.DEBUG) {
                        L.logD("------onUpdate---->>>>>>>>>countDownTime:" + countDownTime + "----->>>totalTime:" + totalTime + "----->>>canExitTime:" + canExitTime);
                    }
                }
            });
        }
    }

    public PlayerType getPlayerType() {
        return PlayerType.AD;
    }

    /**
     * Must run before play, since the context it stores builds the views and the ad factory. Each
     * call also takes the host's configuration and creates a new root view.
     */
    public void attachHost(PlayerHost host) {
        this.host = host;
        adContext = host.getContext();
        config = host.getConfiguration();
        initRootView(adContext);
    }

    /**
     * Success is reported only if the SDK state flag is set after init returns; an exception
     * reports an init error. If init returns without setting the flag, no event is sent.
     */
    public void init(Application context, String appId, String appSecret, String appChannel, boolean isGm, boolean isOnLine) {
        try {
            AdSdkFacade.getInstance().init(context, appId, appSecret, appChannel, isGm, isOnLine);
            if (AdSdkState.initialized) {
                notifyInitSuccess();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            notifyInitError();
        }
    }

    /**
     * Progress is zeroed first, so the SDK would read 0 from getPlayTime. The kept point factory
     * is then released and cleared, and exceptions are caught and printed.
     */
    public void releaseAdFactory() {
        try {
            resetProgress();
            if (adFactory != null) {
                adFactory.releasePoint();
                adFactory = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        try {
            if (normAd != null) {
                if (L.DEBUG) {
                    L.logD(this + "----ADPlayer----resume" + "----aiAd--resumeAdPlay-->>>>>>>>>");
                }
                normAd.resumeAdPlay();
            } else {
                if (L.DEBUG) {
                    L.logD(this + "----ADPlayer----resume" + "----aiAd--== null-->>>>>>>>>");
                }
            }

            notifyViewChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes the time reported to the point-ad SDK; releaseAdFactory also calls it.
     */
    public void resetProgress() {
        Log.d("ADPlayer", "----ADPlayer-----resetPointADPlayerProgress------>>>>>>>>>");
        pointProgress = 0;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * The value stored here is what getPlayTime returns to the point-ad SDK.
     */
    public void setPointProgress(int progress) {
        Log.d("ADPlayer", "----ADPlayer-----setPointADPlayerProgress------>>>>>>>>>" + progress);
        pointProgress = progress;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    @Override
    public long getCurrentPosition() {
        if (countDownView == null) {
            return 0;
        }
        long currentPosition = countDownView.getCurrentPosition();
        if (L.DEBUG) {
            L.logD(currentPosition + "----ADPlayer-----getCurrentPosition------>>>>>>>>>");
        }
        return currentPosition;
    }

    @Override
    public long getDuration() {
        if (countDownView == null) {
            return 0;
        }
        long duration = countDownView.getDuration();
        if (L.DEBUG) {
            L.logD(duration + "----ADPlayer-----getDuration------>>>>>>>>>");
        }
        return duration;
    }

    /**
     * Time taken from the count-down view, as with position and duration; 0 before any request.
     */
    public long getAdCanExitTime() {
        if (countDownView == null) {
            return 0;
        }
        long canExitTime = countDownView.getCanExitTime();
        if (L.DEBUG) {
            L.logD("----ADPlayer-----getADCanExitTime------>>>>>>>>>" + canExitTime);
        }
        return canExitTime;
    }

    @Override
    public View getPlayerView() {
        return playerRootView;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    @Override
    public PlayerDimension getPlayerInfo() {
        if (host != null) {
            return host.getPlayerDimension();
        }
        return null;
    }

    @Override
    public void pause() {
        try {
            if (normAd != null) {
                if (L.DEBUG) {
                    L.logD(this + "----ADPlayer------pauseAdPlay--->>>>>>>>>");
                }
                normAd.pauseAdPlay();
            }
            final PlayerStatusEvent event = new PlayerStatusEvent(getPlayerType());
            event.state = PlayerStatus.PLAYER_STATE_PAUSED;
            notifyEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPlayerInfo(PlayerDimension i) {
        if (host != null) {
            host.setPlayerDimension(i);
        }
        updateLayout(this.host.isFullScreen());
    }

    @Override
    public void play(MediaSource c) {
        if (L.DEBUG) {
            L.logD("#ADPlayer-------play---->>>>>" + c);
        }
        playAd(c);
    }

    @Override
    public void release() {
        try {
            if (normAd != null) {
                if (L.DEBUG) {
                    L.logD(this + "----ADPlayer----release----->>>>>>>>>");
                }
                normAd.release();
                normAd = null;
            }
            releaseAdFactory();
            removeViews();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeToFullScreen(boolean fullScreen) {
        if (L.DEBUG) {
            L.logD("#ADPlayer-------changeToFullScreen---->>>>>" + fullScreen);
        }
        host.setFullScreen(fullScreen);
        updateLayout(fullScreen);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void stop() {
        PlayerStatusEvent event = new PlayerStatusEvent(getPlayerType());
        event.state = PlayerStatus.PLAYER_STATE_BEFORE_STOP;
        notifyEvent(event);

        try {
            if (normAd != null) {
                if (L.DEBUG) {
                    L.logD(this + "----ADPlayer------pauseAdPlay--->>>>>>>>>");
                }

                normAd.release();
                normAd = null;

                releaseAdFactory();

                removeViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        event.state = PlayerStatus.PLAYER_STATE_STOP;
        notifyEvent(event);
        setBusy(true);
    }

    /**
     * Sizes come from the host dimension: the full sizes in full screen, the default sizes
     * otherwise. They are applied to the root view and to the ad view if there is one. A root view
     * not yet added to a parent has no layout params, and the resulting exception is caught with
     * the sizes left unchanged.
     */
    private void updateLayout(boolean fullScreen) {
        if (L.DEBUG) {
            L.logD(this + "#--------getPlayerViewSize--->>>>>" + host.getPlayerDimension());
        }

        if (playerRootView == null) {
            return;
        }
        try {

            ViewGroup.LayoutParams params = playerRootView.getLayoutParams();
            if (fullScreen) {
                params.width = host.getPlayerDimension().getFullWidth();
                params.height = host.getPlayerDimension().getFullHeight();
                playerRootView.setLayoutParams(params);

                if (adView != null) {
                    ViewGroup.LayoutParams params1 = adView.getLayoutParams();
                    params1.width = host.getPlayerDimension().getFullWidth();
                    params1.height = host.getPlayerDimension().getFullHeight();
                    adView.setLayoutParams(params1);
                }
                if (L.DEBUG) {
                    L.logD(this + "#----changeToFullScreen--------fullScreen---->>>>>" + host.getPlayerDimension());
                }
            } else {
                params.width = host.getPlayerDimension().getDefaultWidth();
                params.height = host.getPlayerDimension().getDefaultHeight();
                playerRootView.setLayoutParams(params);

                if (adView != null) {
                    ViewGroup.LayoutParams params1 = adView.getLayoutParams();
                    params1.width = host.getPlayerDimension().getDefaultWidth();
                    params1.height = host.getPlayerDimension().getDefaultHeight();
                    adView.setLayoutParams(params1);
                }
                if (L.DEBUG) {
                    L.logD(this + "#--------changeToFullScreen----small---->>>>>" + host.getPlayerDimension());
                }
            }

            // Requests layout and a redraw on both views so the new sizes take effect at once.
            if (adView != null) {
                adView.requestLayout();
                adView.invalidate();
            }

            playerRootView.requestLayout();
            playerRootView.invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the children, so the root view returned by getPlayerView stays valid for the
     * next ad.
     */
    private void removeViews() {
        try {
            if (playerRootView != null) {
                playerRootView.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The elapsed time is endTime minus startTime; a request at 1000 ms that starts at 1750 ms
     * gives 750 ms.
     */
    private void markTimeEnd() {
        endTime = System.currentTimeMillis();
        try {
            if (L.DEBUG) {
                L.logD("#ADPlayer----TIME_COST--END--" + System.currentTimeMillis() + "----->>>>>" + (endTime - startTime));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addListener(PlayerCallback p) {
        ArgumentChecks.checkNotNull(p);
        if (!listeners.contains(p)) {
            listeners.add(p);
        }
    }

    @Override
    public void setVolume(float leftVolume) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void seekToPosition(long timeMs) {
    }


    /**
     * Fixed values follow from the pause-and-resume-only design: no looping, normal speed, and no
     * seeking.
     */
    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public float getSpeed() {
        return 1.0f;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }


    @Override
    public void setSubtitle(Subtitle subtitle) {
    }

    /**
     * Buffering is not tracked; 0 is always returned.
     */
    @Override
    public long getBufferPercentage() {
        return 0L;
    }

    /**
     * Track, subtitle and speed queries return null, so callers must handle null instead of empty
     * lists.
     */
    @Override
    public List<Subtitle> getAudioTracks() {
        return null;
    }

    @Override
    public void setVideoTrack(VideoTrack track) {
    }

    @Override
    public VideoTrack getVideoTrack() {
        return null;
    }

    @Override
    public void setAudioTrack(AudioTrack track) {
    }

    /**
     * Passes a click to the loaded ad; does nothing before an ad loads or after it is released.
     */
    public void clickAd() {
        try {
            if (normAd != null) {
                if (L.DEBUG) {
                    L.logD("#----------clickADView------>>>>>");
                }
                normAd.clickView();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Subtitle getSubtitle() {
        return null;
    }

    @Override
    public void seekTo(long timeMs) {
    }

    /**
     * Has no effect; playback starts only through play.
     */
    @Override
    public void start() {
    }

    @Override
    public List<VideoTrack> getVideoTracks() {
        return null;
    }

    @Override
    public List<AudioTrack> getAudioTrackList() {
        return null;
    }

    @Override
    public AudioTrack getCurrentAudioTrack() {
        return null;
    }

    @Override
    public List<Float> getSpeeds() {
        return null;
    }

    /**
     * Sets an explicit size on the root view and on the ad view. Each step has its own try, so a
     * failure on the root view does not skip the ad view.
     */
    @Override
    public void setPlayerSize(int width, int height) {
        if (L.DEBUG) {
            L.logD(this + "#--------setPlayerSize--->>>>>width:" + width + "---->>>height:" + height);
        }
        try {
            if (playerRootView != null) {
                ViewGroup.LayoutParams params = playerRootView.getLayoutParams();
                params.width = width;
                params.height = height;
                playerRootView.setLayoutParams(params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (adView != null) {
                ViewGroup.LayoutParams params1 = adView.getLayoutParams();
                params1.width = width;
                params1.height = height;
                adView.setLayoutParams(params1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * When no configuration is set, which can happen if the host supplied none, a default one is
     * built on each call.
     */
    @Override
    public PlayerConfiguration getConfig() {
        return config == null ? new DefaultPlayerConfiguration.Builder().build() : config;
    }

    /**
     * Stores the configuration and sends it to every listener; it is used after a normal ad loads
     * to apply the ad volumes.
     */
    @Override
    public void setConfig(PlayerConfiguration config) {
        this.config = config;
        PlayerCallbackDispatcher.notifyConfiguration(listeners, config);
    }
}
