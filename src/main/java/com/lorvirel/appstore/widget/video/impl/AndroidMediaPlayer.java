/*
 * Adapts the platform MediaPlayer to the app's Player interface by forwarding calls to one inner
 * MediaPlayer built in the constructor, while keeping its own playback state beside it. Every
 * state change goes through setPlaybackState, which stores the new state and notifies the single
 * play-change listener. The lifecycle methods (prepareAsync, start, pause, stop, reset, release)
 * call the inner player first and then set the state; exceptions from the inner player are printed
 * rather than passed on. The listener setters wrap each app listener so callbacks receive this
 * wrapper rather than the platform player. The usual order is setDataSource, prepareAsync, then
 * start once prepared.
 */
package com.lorvirel.appstore.widget.video.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lorvirel.appstore.widget.video.IHuanMediaPlayer;
import com.lorvirel.appstore.widget.video.Player;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class AndroidMediaPlayer implements Player{

    /**
     * Codes for the playerType given to the constructor; the no-argument constructor passes 0, the
     * Auto code.
     */
    public static final int PV_PLAYER__AndroidMediaPlayer = 1;
    public static final int PV_PLAYER__Auto = 0;
    public static final int PV_PLAYER__IjkExoMediaPlayer = 3;
    public static final int PV_PLAYER__IjkMediaPlayer = 2;

    /**
     * Created once by initMediaPlayer in the constructor; most forwarding methods still null-check
     * it before use.
     */
    private MediaPlayer innerMediaPlayer;
    // 待播放url
    private String assetUrl;
    // 当前播放器状态
    private int mCurrentState = STATE_IDLE;// 初始状态
    /**
     * Only getErrorStatus and setErrorStatus touch this value, so it stays MEDIA_ERROR_UNKNOWN
     * until a caller sets something else.
     */
    private int mErrorStatus = MEDIA_ERROR_UNKNOWN;// 播放器异常
    private Player.OnPlayChangeListener mPlayChangeListener;
    /**
     * Fixed once in the constructor.
     */
    private final int playerType;

    public AndroidMediaPlayer() {
        this(PV_PLAYER__Auto);
    }

    public AndroidMediaPlayer(int playerType) {
        this.playerType = playerType;
        initMediaPlayer();
    }

    /**
     * A newly constructed MediaPlayer starts in the platform's Idle state, which agrees with
     * mCurrentState starting at STATE_IDLE.
     */
    private void initMediaPlayer() {
        innerMediaPlayer = new MediaPlayer();
    }

    @Override
    public int getAudioSessionId() {
        if (innerMediaPlayer != null) {
            return innerMediaPlayer.getAudioSessionId();
        }
        // -1 is returned only when there is no inner player.
        return -1;
    }

    @Override
    public String getDataSource() {
        if (innerMediaPlayer != null) {
            // assetUrl is recorded only by the String overload of setDataSource, so after a Uri or
            // FileDescriptor source this returns the last path set that way, or null if none was.
            return assetUrl;
        }
        return null;
    }

    @Override
    public int getErrorStatus() {
        return mErrorStatus;
    }

    @Override
    public int getPlaybackState() {
        return mCurrentState;
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isInPlaybackState() {
        // Any state other than error, idle and preparing counts, so paused and playing both return
        // true.
        return (mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
    }

    @Override
    public boolean isLooping() {
        return innerMediaPlayer != null && innerMediaPlayer.isLooping();
    }

    @Override
    public boolean isPlayable() {
        // Gives the same answer as the inner isPlaying, but returns false when there is no inner
        // player.
        return innerMediaPlayer != null && innerMediaPlayer.isPlaying();
    }

    @Override
    public boolean isPlaying() {
        return innerMediaPlayer.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException {
        // The throws clause is declared, but failures are caught here. If the inner pause throws,
        // for example when playback was never started, the state stays as it was.
        try {
            if (innerMediaPlayer != null) {
                innerMediaPlayer.pause();
                // paused
                setPlaybackState(STATE_PAUSED);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The state becomes 1 (preparing) even if there is no inner player; if the inner call throws,
     * the failure is printed and the state becomes -1 (error).
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        try {
            if (innerMediaPlayer != null) {
                innerMediaPlayer.prepareAsync();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            setPlaybackState(STATE_ERROR);
            // Returning here stops the preparing state below from overwriting the error state just
            // set.
            return;
        }
        // preparing
        setPlaybackState(STATE_PREPARING);
    }

    @Override
    public void release() {
        try {
            if (innerMediaPlayer != null) {
                innerMediaPlayer.release();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Set to idle even when the inner release threw, so the listener hears of the release
        // either way.
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void reset() {
        try {
            if (innerMediaPlayer != null) {
                innerMediaPlayer.reset();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // As with release, idle is set whether or not the inner reset succeeded.
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void retry() {
        // prepareAsync catches inner-player failures itself, but its final setPlaybackState runs
        // outside that try, so this catch is what absorbs an exception thrown from the play-change
        // listener.
        try {
            prepareAsync();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setAudioStreamType(streamtype);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setDataSource(context, uri);
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setDataSource(fd);
        }
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setDataSource(path);
        }
        // Stored only after the inner call returns normally. If setDataSource throws, the previous
        // assetUrl is kept. With no inner player, the path is still stored.
        this.assetUrl = path;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setDataSource(context, uri, headers);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        try {
            // The holder is forwarded only once the state has left idle, so call this after
            // prepareAsync. While idle, including after stop or reset, the holder is dropped.
            if (innerMediaPlayer != null && !isIdle()) {
                innerMediaPlayer.setDisplay(sh);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setErrorStatus(int errorStatus) {
        this.mErrorStatus = errorStatus;
    }

    @Override
    public void setLooping(boolean looping) {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setLooping(looping);
        }
    }


    @Override
    public void setKeepInBackground(boolean keepInBackground) {

    }

    @Override
    public void setLogEnabled(boolean enable) {

    }

    @Override
    public void setOnBufferingUpdateListener(IHuanMediaPlayer.OnBufferingUpdateListener listener) {
        // A null listener is ignored, so a platform listener installed by an earlier call stays in
        // place.
        if (innerMediaPlayer != null && listener != null) {
            // The callback receives this wrapper instead of the platform MediaPlayer mp, so the
            // listener can go on calling Player methods on it.
            innerMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(this, percent));
        }
    }



    @Override
    public void setOnCompletionListener(IHuanMediaPlayer.OnCompletionListener listener) {
        if (innerMediaPlayer != null && listener != null) {
            innerMediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(this));
        }
    }

    @Override
    public void setOnErrorListener(IHuanMediaPlayer.OnErrorListener listener) {
        if (innerMediaPlayer != null && listener != null) {
            innerMediaPlayer.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
        }
    }

    @Override
    public void setOnInfoListener(IHuanMediaPlayer.OnInfoListener listener) {
        if (innerMediaPlayer != null && listener != null) {
            innerMediaPlayer.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
        }
    }

    @Override
    public void setOnPlayChangeListener(Player.OnPlayChangeListener listener) {
        this.mPlayChangeListener = listener;
    }

    @Override
    public void setOnPreparedListener(IHuanMediaPlayer.OnPreparedListener listener) {
        if (innerMediaPlayer != null && listener != null) {
            innerMediaPlayer.setOnPreparedListener(mp -> listener.onPrepared(this));
        }
    }

    @Override
    public void setOnSeekCompleteListener(IHuanMediaPlayer.OnSeekCompleteListener listener) {
        if (innerMediaPlayer != null && listener != null) {
            innerMediaPlayer.setOnSeekCompleteListener(mp -> listener.onSeekComplete(this));
        }
    }

    @Override
    public void setOnTimedTextListener(IHuanMediaPlayer.OnTimedTextListener listener) {

    }

    @Override
    public void setOnVideoSizeChangedListener(IHuanMediaPlayer.OnVideoSizeChangedListener listener) {
        if (innerMediaPlayer != null && listener != null) {
            innerMediaPlayer.setOnVideoSizeChangedListener(
                    ((mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1)));
        }
    }

    @Override
    public void setPlaybackState(int playbackState) {
        // The state is stored before the listener runs, so a listener that calls getPlaybackState
        // sees the new value. The listener is called on every call, even when the state does not
        // change.
        mCurrentState = playbackState;
        if (mPlayChangeListener != null) {
            mPlayChangeListener.onChange(playbackState);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    @Override
    public void setSurface(Surface surface) {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setWakeMode(context, mode);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        try {
            if (innerMediaPlayer != null) {
                // The playing state is set only if the inner start returned normally; otherwise
                // the state stays as it was and the trace is printed.
                innerMediaPlayer.start();
                // playing
                setPlaybackState(STATE_PLAYING);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        try {
            if (innerMediaPlayer != null) {
                // After a platform stop, the inner player must be prepared again before start. The
                // wrapper reports idle, so isInPlaybackState is false and setDisplay is skipped
                // until prepareAsync runs.
                innerMediaPlayer.stop();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Idle is set even when the inner stop threw.
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {

    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        // Together with getVideoSarDen this reports a 1:1 sample aspect ratio.
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }
}
