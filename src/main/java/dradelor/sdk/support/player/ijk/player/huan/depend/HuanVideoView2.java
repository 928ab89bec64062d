/*
 * A FrameLayout that plays video by driving an IMediaPlayer (Android or ijk, optionally wrapped
 * for texture rendering) through a render view it hosts and can swap. Callers choose a render view
 * with setRender, set options, looping and listeners, then give a URI. openVideo runs only once
 * both a URI and a created surface exist, so whichever arrives second starts loading. Player
 * callbacks update currentState, size, rotation and buffering, then pass each event to an outside
 * listener wrapped in MediaPlayerWrapperImpl. targetState remembers a start request (3) and
 * seekWhenPrepared a seek, so requests made too early are replayed from onPrepared or
 * onSurfaceChanged.
 */
package dradelor.sdk.support.player.ijk.player.huan.depend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sunrain.toolkit.utils.log.L;

import dradelor.sdk.support.ijk.base.AndroidMediaPlayer;
import dradelor.sdk.support.ijk.base.IMediaPlayer;
import dradelor.sdk.support.ijk.base.IjkMediaPlayer;
import dradelor.sdk.support.ijk.base.IjkTimedText;
import dradelor.sdk.support.ijk.base.TextureMediaPlayer;
import dradelor.sdk.support.ijk.base.misc.ITrackInfo;
import dradelor.sdk.support.player.ijk.player.FileDataSource;
import dradelor.sdk.support.player.ijk.player.PlayerOption;
import dradelor.sdk.support.player.ijk.player.RenderView;
import dradelor.sdk.support.player.ijk.player.SurfaceRenderView;
import dradelor.sdk.support.player.ijk.player.TextureRenderView;
import dradelor.sdk.support.player.ijk.player.huan.depend.contract.MediaPlayerWrapper;
import dradelor.sdk.support.player.ijk.player.huan.depend.contract.TrackInfoWrapper;
import dradelor.sdk.support.player.ijk.player.huan.depend.wrapper.MediaPlayerWrapperImpl;
import dradelor.sdk.support.player.ijk.player.huan.depend.wrapper.TimedTextWrapperImpl;
import dradelor.sdk.support.player.ijk.player.huan.depend.wrapper.TrackInfoWrapperImpl;
import dradelor.sdk.support.media.player.core.PlayerCoreLoader;
import dradelor.sdk.support.media.player.config.PlayerConfig;
import dradelor.sdk.support.media.util.log.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 基于 ijk 内核的视频播放视图。
 */
public class HuanVideoView2 extends FrameLayout {

    /**
     * Gates most verbose logging; a few logs, such as those in createPlayer, the info switch and
     * the speed methods, print regardless of this flag.
     */
    private boolean debug = L.DEBUG;

    private final String logTag = "HuanVideoView";

    /**
     * Source for openVideo, which does nothing while this is null; set only through
     * setVideoUriWithHeaders.
     */
    private Uri uri;

    /**
     * Headers go only to the Context/Uri setDataSource overload; setVideoURI always passes null
     * here.
     */
    private Map<String, String> headers;

    // 状态：-1 错误，0 空闲，1 准备中，2 已准备，3 播放中，5 播放完成
    private int currentState = 0;

    /**
     * The state the caller wants, using the same codes as currentState. start sets it to 3 even
     * when the player is not ready, and onPrepared and onSurfaceChanged start playback only when
     * it is 3. Completion sets it to 5, errors to -1, release(true) to 0.
     */
    private int targetState = 0;

    /**
     * Set in onSurfaceCreated and cleared in onSurfaceDestroyed; openVideo waits until it is
     * non-null.
     */
    private RenderView.RenderViewHolder surfaceHolder = null;

    /**
     * May already hold the core player from PlayerCoreLoader after initialize; openVideo replaces
     * it with createPlayer's result and release sets it back to null.
     */
    private IMediaPlayer mediaPlayer = null;

    /**
     * 音量设置
     */
    private float leftVolume = 1.0f, rightVolume = 1.0f;

    /**
     * Application context kept for the audio service and the Context/Uri data source call.
     */
    private Context appContext;

    private RenderView renderView;

    /**
     * Last video size read from the player; 0 means unknown, which makes onPrepared skip render
     * sizing and setRenderView skip setVideoSize.
     */
    private int videoWidth;

    private int videoHeight;

    /**
     * Surface size from onSurfaceChanged, compared with the video size when the render view asks
     * to wait for a resize.
     */
    private int surfaceWidth;

    private int surfaceHeight;

    /**
     * Sample aspect ratio from the size callback; setRenderView passes it to a new view only when
     * both parts are positive.
     */
    private int videoSarNum;

    private int videoSarDen;

    /**
     * 是否使用透明背景。
     */
    private boolean transparentBackground = false;

    /**
     * Deferred seek in ms, stored by seekTo while not in a playback state and replayed from
     * onPrepared or onSurfaceChanged. 0 means no pending seek, so an early seekTo(0) has no
     * effect; setVideoUriWithHeaders also resets it.
     */
    private long seekWhenPrepared;

    /**
     * Created fresh in initialize; its player type and switches are read by initPlayerCore,
     * openVideo and createPlayer.
     */
    private PlayerConfig playerConfig;

    /**
     * 播放参数列表
     */
    private List<PlayerOption> optionList;

    /**
     * 是否循环播放
     */
    private boolean looping = false;

    /**
     * Display mode given to every render view that is set; it starts as the first entry of
     * aspectRatioModes, which is 0.
     */
    private int aspectRatio = aspectRatioModes[0];

    /**
     * Only the first element is read in this class.
     */
    private static final int[] aspectRatioModes = {0, 1, 2, 3, 4, 5};

    /**
     * Last percent from the buffering callback, reset to 0 in openVideo.
     */
    private int bufferPercentage;

    /**
     * Rotation from info code 10001; setRenderView reapplies it so a view swapped in later keeps
     * the same rotation.
     */
    private int videoRotation;

    private boolean canPause = true;

    private boolean canSeekBackward = true;

    private boolean canSeekForward = true;

    /**
     * Passes subtitle text to timedTextListener with player and text wrapped; any throwable from
     * the listener or the wrappers is printed and swallowed so it does not return to the player.
     */
    IMediaPlayer.OnTimedTextListener timedTextCallback = new IMediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(IMediaPlayer mp, IjkTimedText ijkTimedText) {
            if (debug) {
                Log.e(logTag, "#IjkVideoView--------onTimedText--->>>>>ijkTimedText:" + ijkTimedText);
            }

            try {
                if (timedTextListener != null) {
                    timedTextListener.onTimedText(new MediaPlayerWrapperImpl(mp), new TimedTextWrapperImpl(ijkTimedText));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    };

    /**
     * Rereads width and height from the player instead of using the callback's width and height,
     * while the listener gets this reread size together with the raw sarNum and sarDen arguments.
     */
    IMediaPlayer.OnVideoSizeChangedListener videoSizeCallback = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            try {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            if (debug) {
                Log.e(logTag, "#IjkVideoView--------onVideoSizeChanged--->>>>>mVideoWidth:" + videoWidth + "----->>>" + videoHeight);
            }

            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();

            // A zero dimension means the size is not known yet; the render view and layout are
            // left alone, but the listener below is still called.
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                }

                requestLayout();
            }

            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(new MediaPlayerWrapperImpl(mp), videoWidth, videoHeight, sarNum, sarDen);
            }
        }
    };

    /**
     * Marks state 2 (prepared), notifies the listener, reads the video size, replays a pending
     * seek, then starts playback if start was requested earlier.
     */
    IMediaPlayer.OnPreparedListener preparedCallback = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            currentState = 2;

            mp.getAudioSessionId();

            if (debug) {
                // Uses the field rather than mp; the track dump happens only when debug is on.
                for (ITrackInfo info : mediaPlayer.getTrackInfo()) {
                    Log.d(logTag, "#IjkVideoView----getTrackInfo------->>>>>" + info);
                    Log.d(logTag, "#IjkVideoView----getTrackInfo3------->>>>>" + info.getLanguage());
                    Log.d(logTag, "#IjkVideoView----getTrackInfo5------->>>>>" + info.getTrackType());
                }
            }

            // The listener runs before the size is reread and before any pending seek, so
            // videoWidth and videoHeight may still hold values from an earlier size callback.
            if (preparedListener != null) {
                preparedListener.onPrepared(new MediaPlayerWrapperImpl(mp));
            }

            try {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();

                if (debug) {
                    Log.e(logTag, "#IjkVideoView--------onPrepared--->>>>>mVideoWidth:" + videoWidth + "----->>>" + videoHeight);
                }
            } catch (Throwable t) {
                // If reading the size throws, both are zeroed so the last branch below decides
                // whether to start without touching the render view.
                t.printStackTrace();
                videoWidth = 0;
                videoHeight = 0;
            }

            // The seek goes through seekTo, which now reaches the player because state 2 counts as
            // a playback state, and which clears seekWhenPrepared; e.g. seekTo(30000) made before
            // preparation seeks to 30 s here.
            long seekToPosition = seekWhenPrepared;
            if (seekToPosition != 0) {
                if (debug) {
                    Log.e(logTag, "#IjkVideoView--------onPrepared--->>>>>seekToPosition:" + seekToPosition);
                }
                seekTo(seekToPosition);
            } else {
                if (debug) {
                    Log.e(logTag, "#IjkVideoView--------onPrepared---seekToPosition == 0--->>>>>");
                }
            }

            // In every branch start runs only when targetState is 3. When the size is known but
            // renderView is null, nothing starts here and onSurfaceChanged must start it later.
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);

                    if (renderView.shouldWaitForResize()
                            && (surfaceWidth != videoWidth
                            || surfaceHeight != videoHeight)) {
                        if (targetState == 3) {
                            start();
                        }
                    } else if (targetState == 3) {
                        start();
                    }
                }

            } else {
                if (targetState == 3) {
                    start();
                }
            }
        }
    };

    private CompletionListener completionListener;

    /**
     * Both states become 5; since 5 still passes isInPlaybackState, a later start or seekTo goes
     * straight to the player.
     */
    private final IMediaPlayer.OnCompletionListener completionCallback = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = 5;
            targetState = 5;
            if (completionListener != null) {
                completionListener.onCompletion(new MediaPlayerWrapperImpl(mp));
            }
        }
    };

    private InfoListener infoListener;

    /**
     * Each info event is passed to the listener first; the switch only logs the codes except
     * 10001, which stores the rotation and applies it to the current render view. The method
     * returns true for every code.
     */
    private final IMediaPlayer.OnInfoListener infoCallback = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {

            if (debug) {
                Log.e(logTag, "#IjkVideoView--------onInfo----->>>>>arg1:" + arg1 + ",arg2:" + arg2);
            }

            if (infoListener != null) {
                infoListener.onInfo(new MediaPlayerWrapperImpl(mp), arg1, arg2);
            }

            switch (arg1) {
                case 701:
                    Log.d(logTag, "MEDIA_INFO_BUFFERING_START:");
                    break;
                case 702:
                    Log.d(logTag, "MEDIA_INFO_BUFFERING_END:");
                    break;
                case 703:
                    Log.d(logTag, "MEDIA_INFO_NETWORK_BANDWIDTH: " + arg2);
                    break;
                case 800:
                    Log.d(logTag, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case 801:
                    Log.d(logTag, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case 802:
                    Log.d(logTag, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case 901:
                    Log.d(logTag, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case 902:
                    Log.d(logTag, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case 3:
                    Log.d(logTag, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    break;
                case 10002:
                    Log.d(logTag, "MEDIA_INFO_AUDIO_RENDERING_START:");
                    break;
                case 700:
                    Log.d(logTag, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                case 10001:
                    videoRotation = arg2;
                    Log.d(logTag, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + arg2);
                    if (renderView != null) {
                        renderView.setVideoRotation(arg2);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private ErrorListener errorListener;

    /**
     * Both states become -1 before the listener is told, so isInPlaybackState is false from then
     * on and start only records the target. openVideo also calls this directly when setting the
     * data source fails.
     */
    private final IMediaPlayer.OnErrorListener errorCallback = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Log.d(logTag, "Error: " + framework_err + "," + impl_err);
            currentState = -1;
            targetState = -1;

            // 关键信息反馈到外层
            if (errorListener != null) {
                // 满足条件不再往后处理了
                boolean result = errorListener.onError(new MediaPlayerWrapperImpl(mp), framework_err, impl_err);
                if (result) {
                    return true;
                }
            }

            if (getWindowToken() != null) {
                appContext.getResources();
            }
            return true;
        }
    };

    private SeekCompleteListener seekCompleteListener;

    IMediaPlayer.OnSeekCompleteListener seekCompleteCallback = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(new MediaPlayerWrapperImpl(mp));
            }
        }
    };

    private BufferingUpdateListener bufferingUpdateListener;

    /**
     * Keeps the latest percent for getBufferPercentage before the listener is called.
     */
    private final IMediaPlayer.OnBufferingUpdateListener bufferingCallback = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(new MediaPlayerWrapperImpl(mp), percent);
            }
        }
    };

    /**
     * Follows the render view's surface lifecycle. Each method ignores holders from any view other
     * than the current renderView, so late events from a view that was swapped out do not touch
     * the player.
     */
    RenderView.RenderCallback surfaceCallback = new RenderView.RenderCallback() {
        @Override
        public void onSurfaceChanged(RenderView.RenderViewHolder holder, int format, int width, int height) {
            if (holder.getRenderView() != renderView) {
                Log.e(logTag, "onSurfaceChanged: unmatched render callback\n");
                return;
            }
            if (debug) {
                Log.e(logTag, "#IjkVideoView--------onSurfaceChanged--->>>>>holder:" + holder + ",format:" + format + ",width :" + width + ",height:" + height);
            }

            // Records the surface size, then starts only if start was requested and either the
            // view does not wait for a resize or the surface already matches the video, e.g. video
            // 1280x720 on a 1280x720 surface.
            surfaceWidth = width;
            surfaceHeight = height;
            boolean isValidState = (targetState == 3);

            boolean hasValidSize = !renderView.shouldWaitForResize() ||
                    (videoWidth == width && videoHeight == height);
            if (mediaPlayer != null && isValidState && hasValidSize) {
                // The pending seek is issued before start; if the player is still not in a
                // playback state, seekTo simply stores the same value again.
                if (seekWhenPrepared != 0) {

                    if (debug) {
                        Log.e(logTag, "#IjkVideoView--------onSurfaceChanged---seekTo--->>>>>" + seekWhenPrepared);
                    }
                    seekTo(seekWhenPrepared);
                }

                if (debug) {
                    Log.e(logTag, "#IjkVideoView--------onSurfaceChanged---start--->>>>>holder:" + holder);
                }
                start();
            } else {
                if (debug) {
                    Log.e(logTag, "#IjkVideoView--------onSurfaceChanged--has no ValidSize->>>>>holder:" + holder);
                }
            }
        }

        @Override
        public void onSurfaceCreated(RenderView.RenderViewHolder holder, int width, int height) {
            if (holder.getRenderView() != renderView) {
                Log.e(logTag, "onSurfaceCreated: unmatched render callback\n");
                return;
            }
            if (debug) {
                Log.e(logTag, "#IjkVideoView--------onSurfaceCreated--->>>>>holder:" + holder + "----->>>>width:" + width + "----->>>>height:" + height);
            }

            // With a player present the new surface is just bound. Otherwise this supplies the
            // second condition openVideo needs, so a URI set earlier begins loading here.
            surfaceHolder = holder;

            if (mediaPlayer != null) {
                bindSurface(mediaPlayer, holder);
            } else {
                Log.e(logTag, "#IjkVideoView--------onSurfaceCreated---openVideo--->>>>");
                openVideo();
            }
        }

        @Override
        public void onSurfaceDestroyed(RenderView.RenderViewHolder holder) {
            // after we return from this we can't use the surface any more
            if (holder.getRenderView() != renderView) {
                Log.e(logTag, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }
            if (debug) {
                Log.e(logTag, "#IjkVideoView--------onSurfaceDestroyed---->>>>>holder:" + holder);
            }

            // Only the display is detached; the player is not released and gets the next surface
            // when onSurfaceCreated fires again.
            surfaceHolder = null;
            detachDisplay();
        }
    };

    private VideoSizeListener videoSizeListener;

    private PreparedListener preparedListener;

    private TimedTextListener timedTextListener;

    /**
     * 是否使用内核
     */
    private boolean playerCoreReady = false;

    public int getAudioSessionId() {
        return 0;
    }

    /**
     * 提供外部获取RealView，这里 就是本身(FrameLayout)对象。
     *
     * @return View 对象。
     */
    public View getRealView() {
        return this;
    }

    /**
     * Both constructors run initialize, so the core switch in PlayerConfig is read once, at
     * construction.
     */
    public HuanVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public HuanVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * 设置渲染的Surface。
     *
     * @param mediaPlayer 播放器
     * @param holder      渲染容器
     */
    private void bindSurface(IMediaPlayer mediaPlayer, RenderView.RenderViewHolder holder) {
        if (mediaPlayer == null) {
            return;
        }

        if (holder == null) {
            mediaPlayer.setDisplay(null);
        } else {
            holder.bindToMediaPlayer(mediaPlayer);
        }
    }

    /**
     * With the core enabled, mediaPlayer is non-null from the start, so onSurfaceCreated binds the
     * surface instead of calling openVideo; loading then begins when a URI is set.
     */
    private void initPlayerCore() {
        this.playerCoreReady = playerConfig.isPlayerCoreEnabled();

        if (playerCoreReady) {
            PlayerCoreLoader.init(this.getContext());
            mediaPlayer = PlayerCoreLoader.getPlayerCore();
        }
    }

    /**
     * Fresh config and zero size and state; listeners, render view and URI are all set later by
     * the caller.
     */
    private void initialize(Context context) {
        appContext = context.getApplicationContext();
        playerConfig = new PlayerConfig();

        initPlayerCore();

        videoWidth = 0;
        videoHeight = 0;

        currentState = 0;
        targetState = 0;
    }

    /**
     * 打开视频，准备播放。
     */
    private void openVideo() {
        // Called from setVideoUriWithHeaders and onSurfaceCreated; whichever of the two comes
        // second passes the check below and does the work.
        if (debug) {
            Log.e(logTag, uri + "\n-------1-------openVideo------------->>>>>>>\n" + surfaceHolder);
        }

        // not ready for playback just yet, will try again later
        if ((uri == null || surfaceHolder == null)) {
            return;
        }

        // release(false) drops the previous player but keeps targetState and the render view, so a
        // start requested earlier still applies after the new source is prepared.
        release(false);

        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with no listener and abandoned in release.
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (debug) {
            Log.e(logTag, "---------2-----openVideo------------->>>>>>>");
        }

        try {
            int playerType = playerConfig.getPlayerType();

            if (debug) {
                Log.e(logTag, "--------------播放器类型-----获取播放类型-------->>>>>>>" + playerType);
            }

            mediaPlayer = createPlayer(playerType);

            getContext();

            // Callbacks are set before the data source and prepareAsync, so onPrepared and errors
            // from this player reach this view.
            mediaPlayer.setOnTimedTextListener(timedTextCallback);
            mediaPlayer.setOnPreparedListener(preparedCallback);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeCallback);
            mediaPlayer.setOnCompletionListener(completionCallback);
            mediaPlayer.setOnErrorListener(errorCallback);
            mediaPlayer.setOnInfoListener(infoCallback);
            mediaPlayer.setOnBufferingUpdateListener(bufferingCallback);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteCallback);
            bufferPercentage = 0;

            String scheme = uri.getScheme();
            Log.d(logTag, "scheme:" + scheme);

            // 本机文件直接作为数据源使用。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && playerConfig.isFileDataSourceEnabled()
                    && (TextUtils.isEmpty(scheme) || scheme.equalsIgnoreCase("file"))) {
                FileDataSource dataSource = new FileDataSource(new File(TextUtils.isEmpty(scheme) ? uri.toString() : uri.getPath()));
                mediaPlayer.setDataSource(dataSource);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mediaPlayer.setDataSource(appContext, uri, headers);
            } else {
                mediaPlayer.setDataSource(uri.toString());
            }

            // 绑定 Surface
            bindSurface(mediaPlayer, surfaceHolder);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setScreenOnWhilePlaying(true);
            if (debug) {
                Log.e(logTag, "--------------setLooping------------->>>>>>>" + looping);
            }

            // 设置是否循环
            mediaPlayer.setLooping(looping);

            // 准备
            try {
                mediaPlayer.prepareAsync();

                if (debug) {
                    Log.e(logTag, "--------------prepareAsync------------->>>>>>>");
                }
            } catch (Throwable t) {
                // A throwable from prepareAsync is printed and the state still moves to 1
                // (preparing).
                t.printStackTrace();
            }

            currentState = 1;
        } catch (IOException ex) {
            // A failed data source marks error and goes through errorCallback with codes 1 and 0,
            // so the outside listener receives it in the same way as a player error.
            Log.w(logTag, "Unable to open content: " + uri, ex);
            currentState = -1;
            targetState = -1;
            errorCallback.onError(mediaPlayer, 1, 0);
            return;
        } catch (IllegalArgumentException ex) {
            Log.w(logTag, "Unable to open content: " + uri, ex);
            currentState = -1;
            targetState = -1;
            errorCallback.onError(mediaPlayer, 1, 0);
            return;
        }
    }

    /**
     * 设置视频路径。
     *
     * @param newUri        video播放路径
     * @param newHeaderMap 请求头Header相关数据。
     */
    private void setVideoUriWithHeaders(Uri newUri, Map<String, String> newHeaderMap) {
        // Clears any pending seek, so a seek for the new source must be requested after this call;
        // openVideo then waits if no surface exists yet.
        if (debug) {
            Log.e(logTag, "#IjkVideoView--------setVideoURI--->>>>>" + newUri);
        }

        uri = newUri;
        headers = newHeaderMap;

        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Type 1 builds AndroidMediaPlayer. Any other type builds IjkMediaPlayer with fixed options
     * and then optionList, but only when uri is set; otherwise the player is null. With texture
     * rendering enabled the result is wrapped in TextureMediaPlayer.
     */
    public IMediaPlayer createPlayer(int playerType) {
        Log.e(logTag, "#IjkVideoView----createPlayer------>>>>>" + playerType);

        IMediaPlayer mediaPlayer;

        if (playerType != 1) {
            if (playerType == 2) {
                Log.e(logTag, "#IjkVideoView----createPlayer---IjkMediaPlayer--->>>>>" + playerType);
            }
            mediaPlayer = null;
            if (uri != null) {
                IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

                mediaPlayer = ijkMediaPlayer;
                IjkMediaPlayer.native_setLogLevel(6);

                // The mediacodec option is set only when PlayerConfig enables it; the options that
                // follow are set for every ijk player.
                if (playerConfig.isMediaCodecAllVideosEnabled()) {
                    ijkMediaPlayer.setOption(4, "mediacodec-all-videos", 1);

                    Log.e(logTag, "#---------mediacodec-all-videos------1--->>>>>");
                }
                ijkMediaPlayer.setOption(4, "framedrop", 1);

                ijkMediaPlayer.setOption(4, "start-on-prepared", 0);

                ijkMediaPlayer.setOption(1, "http-detect-range-support", 0);

                ijkMediaPlayer.setOption(2, "skip_loop_filter", 48);

                ijkMediaPlayer.setOption(4, "soundtouch", 1);
                ijkMediaPlayer.setOption(4, "enable-accurate-seek", 1);
                ijkMediaPlayer.setOption(4, "mediacodec_mpeg4", 1);

                ijkMediaPlayer.setOption(4, "enable-accurate-seek", 1);

                // Schemes the ijk player may open, passed as one comma-separated string.
                String protocol_whitelistStr = "async,cache,crypto,file,http,https,ijkhttphook,ijkinject,ijklivehook,ijklongurl,ijksegment,ijktcphook,pipe,sdp,rtp,rtmp,rtsp,rtmpt,tcp,tls,udp,ijkurlhook,data";
                ijkMediaPlayer.setOption(1, "protocol_whitelist", protocol_whitelistStr);

                ijkMediaPlayer.setOption(4, "subtitle", 1);

                // 设置外部传入的 option
                Log.i(logTag, "#---IjkMediaPlayer------setOptionList------>>>>>optionList:" + optionList);
                try {
                    // optionList entries are set after the fixed options, so an entry with the
                    // same category and name is set last. Value type 0 sends the long value and 1
                    // the string value; other types send nothing but are still logged. Each entry
                    // has its own try, so one failure does not stop the rest.
                    if (optionList != null && optionList.size() > 0) {
                        for (PlayerOption option : optionList) {
                            try {
                                switch (option.getValueType()) {
                                    case 0:
                                        ijkMediaPlayer.setOption(option.getCategory(), option.getName(), option.getLongValue());
                                        break;
                                    case 1:
                                        ijkMediaPlayer.setOption(option.getCategory(), option.getName(), option.getStringValue());
                                        break;
                                }
                                Log.i(logTag, "#---------setOption------>>>>>" + option);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } else {
            Log.e(logTag, "#IjkVideoView----createPlayer---AndroidMediaPlayer--->>>>>" + playerType);
            mediaPlayer = new AndroidMediaPlayer();
        }

        // TextureView
        if (playerConfig.isTextureRenderEnabled()) {
            TextureMediaPlayer textureMediaPlayer = new TextureMediaPlayer(mediaPlayer);
            mediaPlayer = textureMediaPlayer;
        }

        return mediaPlayer;
    }

    /**
     * Check whether the current video state can be called to start playback.
     *
     * @return 检测是否能够播放。
     */
    public boolean isInPlaybackState() {
        return (
                mediaPlayer != null
                        && currentState != -1
                        && currentState != 0
                        && currentState != 1
        );
    }

    /**
     * @param cleartargetstate 是否同时清除目标状态并移除渲染视图。
     */
    public void release(boolean cleartargetstate) {
        if (debug) {
            Log.e(logTag, "#IjkVideoView------start--release---->>>>>holder:" + cleartargetstate);
        }

        // With a player: display cleared, reset, released, state back to 0 and audio focus
        // abandoned. targetState is kept unless cleartargetstate is true.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;

            if (cleartargetstate) {
                targetState = 0;
            }

            AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);

            if (debug) {
                Log.e(logTag, "#IjkVideoView----end----release---->>>>>holder:" + cleartargetstate);
            }
        }

        try {
            // Only a full release removes the render view; the callback is removed first so the
            // discarded view's surface events no longer reach surfaceCallback.
            if (renderView != null && cleartargetstate) {
                renderView.removeRenderCallback(surfaceCallback);

                renderView = null;

                removeAllViews();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void detachDisplay() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * Seeks now and clears the pending value when in a playback state; otherwise keeps msec for
     * onPrepared or onSurfaceChanged. Only the last deferred seek is kept.
     */
    public void seekTo(long msec) {
        if (debug) {
            Log.e(logTag, "#IjkVideoView--1--seekTo------->>>>>" + msec);
        }

        if (isInPlaybackState()) {

            if (debug) {
                Log.e(logTag, "#IjkVideoView--2--seekTo---播放器快进---->>>>>" + msec);
            }

            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {

            if (debug) {
                Log.e(logTag, "#IjkVideoView--3--seekTo------->>>>>" + msec);
            }

            seekWhenPrepared = msec;
        }
    }

    /**
     * Values are stored even without a player; a player created later by openVideo gets them when
     * start calls this method again.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (mediaPlayer != null) {
            if (debug) {
                Log.e(logTag, "#IjkVideoView----setVolume------->>>>>" + leftVolume + ":" + rightVolume);
            }

            mediaPlayer.setVolume(leftVolume, rightVolume);
        } else {
            if (debug) {
                Log.e(logTag, "#IjkVideoView----setVolume---mMediaPlayer IS NULL---->>>>>" + leftVolume + ":" + rightVolume);
            }
        }
    }

    /**
     * When playable, starts the player, sets state 3 and reapplies the stored volume. In every
     * case targetState becomes 3, so onPrepared or onSurfaceChanged start playback later.
     */
    public void start() {
        if (debug) {
            Log.e(logTag, this.mediaPlayer + "#IjkVideoView------start--->>>>>" + currentState);
        }

        // 检测当前播放状态。
        if (this.isInPlaybackState()) {
            if (debug) {
                Log.e(logTag, "#IjkVideoView----1----start--->>>>>");
            }

            this.mediaPlayer.start();
            currentState = 3;

            // 设置正确的声音
            setVolume(leftVolume, rightVolume);
        } else {
            if (debug) {
                Log.e(logTag, "#IjkVideoView------2--start--->>>>>");
            }
        }

        targetState = 3;
    }

    /**
     * Any player that is not an IjkMediaPlayer instance gives 0, as does any throwable.
     */
    public long getBitRate() {
        try {
            if (mediaPlayer instanceof IjkMediaPlayer) {
                IjkMediaPlayer player = (IjkMediaPlayer) mediaPlayer;
                return player.getBitRate();
            } else {
                return 0;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }

    /**
     * Reports 0 while there is no player, even if an earlier buffering value is still stored.
     */
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public int getCurrentAspectRatio() {
        return aspectRatio;
    }

    public long getCurrentPosition() {
        // 0 outside a playback state; the position is read in ms and narrowed to int before
        // returning.
        if (isInPlaybackState()) {
            int currentPosition = (int) mediaPlayer.getCurrentPosition();
            if (debug) {
                Log.e(logTag, "#IjkVideoView---getCurrentPosition---进度-->>>>>" + currentPosition);
            }
            return currentPosition;
        }
        return 0;
    }

    public long getDuration() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }

        return 0;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    /**
     * Builds a new wrapper on each call, even when mediaPlayer is null.
     */
    public MediaPlayerWrapper getMediaPlayer() {
        return new MediaPlayerWrapperImpl(mediaPlayer);
    }

    public float getRightVolume() {
        return rightVolume;
    }

    /**
     * Falls back to 1, the normal speed, for players that are not IjkMediaPlayer or when reading
     * throws.
     */
    public float getSpeed() {
        try {
            if (mediaPlayer instanceof IjkMediaPlayer) {
                IjkMediaPlayer player = (IjkMediaPlayer) mediaPlayer;
                float speed = player.getSpeed();
                Log.e(logTag, "#IjkVideoView----getSpeed------->>>>>" + speed);
                return speed;
            } else {
                Log.e(logTag, "#IjkVideoView----getSpeed----不支持--->>>>>");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // 取默认值。 播放速度为1
        return 1;
    }

    public long getTcpSpeed() {
        try {
            if (mediaPlayer instanceof IjkMediaPlayer) {
                IjkMediaPlayer player = (IjkMediaPlayer) mediaPlayer;
                return player.getTcpSpeed();
            } else {
                return 0;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null rather than an empty array when there is no player or no track; otherwise each
     * track is wrapped in the same order.
     */
    public TrackInfoWrapper[] getTrackInfo() {
        if (mediaPlayer == null) {
            return null;
        }

        ITrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
        if (trackInfo == null || trackInfo.length <= 0) {
            return null;
        }

        TrackInfoWrapper[] result = new TrackInfoWrapper[trackInfo.length];
        for (int i = 0; i < trackInfo.length; i++) {
            result[i] = new TrackInfoWrapperImpl(trackInfo[i]);
        }

        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (DebugLog.isEnabled(Log.DEBUG)) {
            DebugLog.log(logTag, this + "#--------onLayout------>>>>>left:" + left + "---->>>top:" + top + "---->>>right:" + right + "---->>>bottom:" + bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (DebugLog.isEnabled(Log.DEBUG)) {
            DebugLog.log(logTag, this + "#--------onMeasure------>>>>>");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (DebugLog.isEnabled(Log.DEBUG)) {
            DebugLog.log(logTag, this + "#--------onSizeChanged------>>>>>w:" + w + "---->>>h:" + h + "---->>>oldw:" + oldw + "---->>>oldh:" + oldh);
        }
    }

    /**
     * 就是目前播放的View显示方式，全屏还是 700*390 样子的。或者其他。
     *
     * @param aspectRatio 传入的比例。
     */
    public void setAspectRatio(int aspectRatio) {
        // Stored even with no render view, so setRenderView applies it to the next view that is
        // set.
        this.aspectRatio = aspectRatio;
        if (renderView != null) {
            if (DebugLog.isEnabled(Log.DEBUG)) {
                DebugLog.log(logTag, this + "#--------setAspectRatio--->>>>>aspectRatio:" + aspectRatio);
            }

            renderView.setAspectRatio(aspectRatio);
        }
    }

    /**
     * 设置是否循环播放。
     *
     * @param looping
     */
    public void setLooping(boolean looping) {
        if (DebugLog.isEnabled(Log.DEBUG)) {
            DebugLog.log(logTag, this + "#--------setLooping------>>>>>" + looping);
        }

        // 只记录状态，在 openVideo 时生效。
        this.looping = looping;
    }

    /**
     * 设置播放器参数列表。
     *
     * @param optionList 播放参数列表数据。
     */
    public void setOptionList(List<PlayerOption> optionList) {
        // Read only in createPlayer, so new options take effect on the next openVideo.
        this.optionList = optionList;

        Log.i(logTag, "#----setOptionList------->>>>>" + this.optionList);
    }

    public void setPlayerType(int playerType) {
        // Read by openVideo on the next open; the current player is not replaced.
        playerConfig.setPlayerType(playerType);
    }

    /**
     * 设置渲染类型。
     * 0: RENDER_NONE、2: RENDER_TEXTURE_VIEW、1: RENDER_SURFACE_VIEW
     *
     * @param renderType 渲染类型。
     */
    public void setRender(int renderType) {
        if (debug) {
            Log.e(logTag, "#IjkVideoView----setRender------->>>>>" + renderType);
        }

        switch (renderType) {
            case 0:
                if (debug) {
                    Log.e(logTag, "#IjkVideoView----RENDER_NONE------->>>>>");
                }
                setRenderView(null);
                break;
            case 1: {
                if (debug) {
                    Log.e(logTag, "#IjkVideoView----RENDER_SURFACE_VIEW------->>>>>");
                }
                // transparentBackground is read only here, so setUsingTransparentBackground must
                // be called before setRender(1) for it to apply.
                SurfaceRenderView renderView = new SurfaceRenderView(this.getContext());
                setRenderView(renderView);

                // 透明背景时置顶并使用半透明格式。
                if (transparentBackground) {
                    renderView.setBackgroundColor(Color.TRANSPARENT);
                    renderView.setZOrderOnTop(true);
                    renderView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                }
                break;
            }
            case 2: {
                if (debug) {
                    Log.e(logTag, "#IjkVideoView----RENDER_TEXTURE_VIEW------->>>>>");
                }
                TextureRenderView renderView = new TextureRenderView(this.getContext());

                // With a live player the new texture holder is bound at once, and size and SAR are
                // read from the player itself rather than the cached fields.
                if (mediaPlayer != null) {
                    //1.把 SurfaceHolder 绑定到 mediaPlayer。
                    renderView.getSurfaceHolder().bindToMediaPlayer(mediaPlayer);
                    //2.设置渲染的宽度和高度。
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    renderView.setVideoSize(videoWidth, videoHeight);

                    if (debug) {
                        Log.e(logTag, "#IjkVideoView--------RENDER_TEXTURE_VIEW--->>>>>playerWidth:" + videoWidth + "---playerHeight-->>>" + videoHeight);
                    }

                    //3.设置视频采样宽高比。
                    renderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
                    // 4.设置视频的显示模式。
                    renderView.setAspectRatio(this.aspectRatio);
                }

                setRenderView(renderView);
                break;
            }
            default:
                if (debug) {
                    Log.e(logTag, "#IjkVideoView----invalid---render---->>>>>");
                }
                Log.e(logTag, String.format(Locale.getDefault(), "invalid render %d\n", renderType));
                break;
        }
    }

    /**
     * 移除老的视图，然后增加新的视图。
     *
     * @param renderView 新的视图。
     */
    public void setRenderView(RenderView renderView) {
        // The display is cleared and the callback removed before the old view leaves the layout,
        // so the player is not left bound to that view's surface.
        if (this.renderView != null) {
            // 先解除 mediaPlayer 的显示。
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }

            View renderUIView = this.renderView.getView();
            this.renderView.removeRenderCallback(surfaceCallback);

            this.renderView = null;

            removeView(renderUIView);
        }

        if (renderView == null) {
            return;
        }

        // this.renderView is assigned before the callback is added, so the holder check in
        // surfaceCallback accepts this view's events.
        this.renderView = renderView;
        renderView.setAspectRatio(this.aspectRatio);

        // Cached size and SAR are applied only when positive, so a view set before the video is
        // known waits for the size or prepared callback.
        if (videoWidth > 0 && videoHeight > 0) {
            renderView.setVideoSize(videoWidth, videoHeight);
        }

        if (videoSarNum > 0 && videoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
        }

        View renderUIView = this.renderView.getView();
        FrameLayout.LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        addView(renderUIView);

        this.renderView.addRenderCallback(surfaceCallback);
        this.renderView.setVideoRotation(videoRotation);
    }

    /**
     * 设置播放速度
     *
     * @param speed 播放速度，1为正常速度
     */
    public void setSpeed(float speed) {
        // Only IjkMediaPlayer instances take a speed; other players just log the request, and
        // throwables are printed.
        try {
            if (mediaPlayer instanceof IjkMediaPlayer) {
                IjkMediaPlayer player = (IjkMediaPlayer) mediaPlayer;
                player.setSpeed(speed);
                Log.e(logTag, "#IjkVideoView----setSpeed------->>>>>" + speed);
            } else {
                Log.e(logTag, "#IjkVideoView----setSpeed----不支持--->>>>>" + speed);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 视频背景设置。
     *
     * @param onTop true为使用透明背景。
     */
    public void setUsingTransparentBackground(boolean onTop) {
        this.transparentBackground = onTop;
    }

    /**
     * 视频播放地址。
     *
     * @param path 本机文件或者网络文件。
     */
    public void setVideoPath(String path) {
        if (debug) {
            Log.e(logTag, "#IjkVideoView--------setVideoPath--->>>>>" + path);
        }

        // Uri.parse leaves a bare path without a scheme, which lets openVideo use the file data
        // source branch.
        this.setVideoURI(Uri.parse(path));
    }

    /**
     * 功能同 {@link #setVideoPath(String)}。
     *
     * @param uri Network address or local address.
     */
    public void setVideoURI(Uri uri) {
        setVideoUriWithHeaders(uri, null);
    }

    @Override
    public void setVisibility(int visibility) {
        // The render view's own view gets the same visibility, so it follows this layout.
        super.setVisibility(visibility);
        if (renderView != null && renderView.getView() != null) {
            renderView.getView().setVisibility(visibility);
        }
    }

    /**
     * Each listener field is read when its callback fires, so listeners can be set or replaced at
     * any time, even during playback.
     */
    public void setOnBufferingUpdateListener(BufferingUpdateListener bufferingUpdateListener) {
        this.bufferingUpdateListener = bufferingUpdateListener;
    }

    public void setOnCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnPreparedListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setOnSeekCompleteListener(SeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setOnTimedTextListener(TimedTextListener timedTextListener) {
        this.timedTextListener = timedTextListener;
    }

    public void setOnVideoSizeChangedListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }
}
