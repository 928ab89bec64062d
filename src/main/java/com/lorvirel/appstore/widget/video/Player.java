package com.lorvirel.appstore.widget.video;

import androidx.annotation.IntDef;

/**
 * Media player contract with error codes and playback states, checked by lint through the IntDef
 * annotations below.
 */
public interface Player extends IHuanMediaPlayer {
    interface OnPlayChangeListener{
        void onChange(@State int state);
    }
    /**
     * MEDIA_ERROR_UNKNOWN : 未知错误
     */
    int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * 播放的视频出现异常不支持的视频格式或数据
     */
    int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;

    /**
     * server crash. restart required.
     */
    int MEDIA_ERROR_SERVER_DIED = 100;

    /**
     * 0x80000000 is Integer.MIN_VALUE, -2147483648, and matches android.media.MediaPlayer's
     * MEDIA_ERROR_SYSTEM.
     */
    int MEDIA_ERROR_SYSTEM = 0x80000000;

    /**
     * 未指定的文件错误
     */
    int MEDIA_ERROR_FILE = -300;
    /**
     * IO异常
     */
    int MEDIA_ERROR_IO = -1004;

    /**
     * The IO, malformed, unsupported and timed-out values equal MediaPlayer's constants with the
     * same names.
     */
    int MEDIA_ERROR_MALFORMED = -1007;
    /**
     * video format not supported
     */
    int MEDIA_ERROR_UNSUPPORTED = -1010;
    /**
     * 连接超时
     */
    int MEDIA_ERROR_TIMED_OUT = -110;

    /**
     * Any new error constant must be listed here too, or lint flags it where ErrorStatus is
     * expected.
     */
    @IntDef({MEDIA_ERROR_FILE, MEDIA_ERROR_IO, MEDIA_ERROR_MALFORMED, MEDIA_ERROR_SYSTEM, MEDIA_ERROR_SERVER_DIED, MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED, MEDIA_ERROR_TIMED_OUT})
    @interface ErrorStatus {
    }

    /**
     * The player is in the stopped state
     */
    int STATE_IDLE = 0;
    /**
     * The player is in the stopped state because of an error
     */
    int STATE_ERROR = -1;
    /**
     * The player is preparing
     */
    int STATE_PREPARING = 1;
    /**
     * The player has finished preparing, but is not playing
     */
    int STATE_READY = 2;
    /**
     * The player is playing
     */
    int STATE_PLAYING = 3;
    /**
     * The player is paused
     */
    int STATE_PAUSED = 4;
    /**
     * The player has finished playing
     */
    int STATE_ENDED = 5;

    /**
     * States run from -1 for error up to 7. Any new state must also be added to the State IntDef.
     */
    int STATE_BUFFERING = 6;

    int STATE_VIDEO_RENDER = 7;

    @IntDef({STATE_ERROR, STATE_IDLE, STATE_PREPARING, STATE_READY, STATE_PLAYING, STATE_PAUSED, STATE_BUFFERING, STATE_ENDED, STATE_VIDEO_RENDER})
    @interface State {
    }

    boolean isInPlaybackState();

    boolean isIdle();

    void retry();

    @State
    int getPlaybackState();

    void setPlaybackState(@State final int playbackState);

    void setOnPlayChangeListener(OnPlayChangeListener onPlayChangeListener);

    void setErrorStatus(@ErrorStatus int playbackState);

    @ErrorStatus
    int getErrorStatus();
}
