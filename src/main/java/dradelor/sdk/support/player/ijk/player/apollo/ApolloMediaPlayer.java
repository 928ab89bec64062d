/*
 * Adapts the Apollo engine's MediaPlayer to the project's AbstractMediaPlayer contract. The
 * constructor creates the engine player and sets global hardware-acceleration and cache-directory
 * options. Only when creation returns a player does it apply per-instance options and route the
 * engine's callbacks to one ApolloMediaPlayerListener. That listener calls back into the public
 * dispatch methods here, which forward to the base class notify methods. Playback control passes
 * straight to the engine, while track selection, looping, speed and subtitles go through string
 * options. Each engine-backed method does nothing or returns a neutral value when the engine
 * player is null.
 */
package dradelor.sdk.support.player.ijk.player.apollo;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.UCMobile.Apollo.ApolloMetaData;
import com.UCMobile.Apollo.MediaPlayer;
import com.sunrain.toolkit.utils.log.L;

import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.ijk.base.AbstractMediaPlayer;
import dradelor.sdk.support.ijk.base.IjkTimedBitmap;
import dradelor.sdk.support.ijk.base.IjkTimedText;
import dradelor.sdk.support.ijk.base.MediaInfo;
import dradelor.sdk.support.ijk.base.misc.ITrackInfo;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ApolloMediaPlayer extends AbstractMediaPlayer {

    /**
     * Copied from L.DEBUG once per instance; the listener reads it too, so both classes log under
     * the same switch.
     */
    public final boolean debug = L.DEBUG;
    private final MediaPlayer mediaPlayer;
    private final ApolloMediaPlayerListener listener;
    /**
     * getSpeed returns this cached value rather than asking the engine, so it only changes when
     * setSpeed sees the engine accept a new speed.
     */
    private float speed = 1f;
    private final MediaPlayerHelper helper;

    public ApolloMediaPlayer(Context context) {
        // The null checks that follow, and those in every engine-backed method, treat a null
        // result as having no engine player.
        mediaPlayer = MediaPlayer.create(context);
        listener = new ApolloMediaPlayerListener(this);
        helper = new MediaPlayerHelper(mediaPlayer);

        // Global options are set even when no engine player was created, because they go through
        // static MediaPlayer calls and not through the instance.
        configureGlobalOptions(context);
        if (mediaPlayer != null) {
            applyOptions();
            bindListeners();
        }
    }

    /**
     * Turns a track position into that track's type by reading the current getTrackInfo array, or
     * returns -1 when the position is negative or past the end. For example, with three tracks,
     * position 3 gives -1. selectTrack and deselectTrack then ignore it, because -1 is neither 2
     * nor 3.
     */
    private int getTrackTypeAt(int position) {
        if (position < 0) return -1;
        ITrackInfo[] iTrackInfos = getTrackInfo();
        if (position > iTrackInfos.length - 1) {
            return -1;
        }
        return iTrackInfos[position].getTrackType();
    }

    private void configureGlobalOptions(Context context) {
        MediaPlayer.setGlobalOption("rw.global.ap_hwa_enable", "1");
        // Places the engine cache in a hidden .apolloCache folder under the app's own cache
        // directory, for example <cacheDir>/.apolloCache.
        MediaPlayer.setGlobalOption("rw.global.cache_dir", context.getCacheDir().getAbsolutePath() + "/.apolloCache");
    }

    private void bindListeners() {
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnInfoListener(listener);
        mediaPlayer.setOnBufferingUpdateListener(listener);
        mediaPlayer.setOnTimedTextListener(listener);
        mediaPlayer.setOnSeekCompleteListener(listener);
        mediaPlayer.setOnVideoSizeChangedListener(listener);
        mediaPlayer.setOnAutoReplayListener(listener);
        mediaPlayer.setOnCachedPositionsListener(listener);
        mediaPlayer.setSubtitleListener(listener);
        mediaPlayer.setStatisticHelper(listener);
    }

    private void applyOptions() {
        mediaPlayer.setOption("rw.instance.ap_cache3", "0");
        mediaPlayer.setOption("rw.instance.enable_hdr", "1");
        mediaPlayer.setOption("rw.instance.native_render", "1");
        //忽略以下回调
        mediaPlayer.setOption("rw.instance.ignored_event_ids",
                "902,621,901,602,603,604,605,606,612,613,904,607");
    }

    public MediaPlayerHelper getHelper() {
        return helper;
    }

    @Override
    public void accSeekTo(long time, boolean forward) {
        if (mediaPlayer == null) return;
        mediaPlayer.seekTo((int) time, forward);
    }

    /**
     * Clears the active subtitle with the same option and value that deselectTrack uses for a
     * subtitle track, but without looking up any index.
     */
    public void closeTimedFile() {
        if (mediaPlayer == null) return;
        mediaPlayer.setOption("rw.instance.select_subtitle", "-1");
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void deselectTrack(int index) {
        if (mediaPlayer == null) return;
        int trackType = getTrackTypeAt(index);
        // 2: audio, 3: subtitle
        if (trackType == 2) {
            int result = mediaPlayer.setOption("rw.instance.select_audio", "-1");
            if (debug) {
                Log.d("ApolloMediaPlayer", "deselectTrack 音频 " + index + " , 结果 " + result);
            }
        } else if (trackType == 3) {
            int result = mediaPlayer.setOption("rw.instance.select_subtitle", "-1");
            if (debug) {
                Log.d("ApolloMediaPlayer", "deselectTrack 字幕 " + index + " , 结果 " + result);
            }
        }

    }

    public void dispatchBufferingUpdate(int percent) {
        notifyOnBufferingUpdate(percent);
    }

    public void dispatchCompletion() {
        notifyOnCompletion();
    }

    @Override
    public String getDataSource() {
        return null;
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return null;
    }

    @Override
    public int getSelectedTrack(int trackType) {
        if (mediaPlayer == null) return -1;
        String selectedTrackIndex = "-1";
        if (trackType == 2) {
            if (debug) {
                Log.d("ApolloMediaPlayer",
                        "getSelectedTrack 音频 , 结果 " + mediaPlayer.getAudioTrackIndex());
            }
            selectedTrackIndex = mediaPlayer.getOption("ro.instance.current_audio", "-1");
        } else if (trackType == 3) {
            selectedTrackIndex = mediaPlayer.getOption("ro.instance.current_subtitle", "-1");
        }
        if (debug) {
            Log.d("ApolloMediaPlayer", "getSelectedTrack " + trackType + " , 结果 " + selectedTrackIndex);
        }
        return Integer.parseInt(selectedTrackIndex);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        if (mediaPlayer == null) return null;
        ApolloMetaData metaData = mediaPlayer.getApolloMetaData();
        String s = metaData.toString();
        if (debug) {
            Log.d("ApolloMediaPlayer", "ApolloMetaData " + s);
        }

        if (metaData.isValid) {
            List<ApolloMetaData.TrackInfo> trackList = metaData.trackList;
            if (trackList.size() > 0) {
                ITrackInfo[] infos = new ITrackInfo[trackList.size()];
                int index = 0;
                for (ApolloMetaData.TrackInfo info : trackList) {
                    infos[index] = new ApolloTrackInfo(info);
                    index++;
                    if (debug) {
                        Log.d("ApolloMediaPlayer", "TrackInfo " + info);
                    }
                }
                return infos;
            }
        }
        return new ITrackInfo[0];

    }

    @Override
    public int getVideoHeight() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoWidth() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoWidth();
    }

    /**
     * Called by ApolloMediaPlayerListener; it returns the base class result so the engine learns
     * whether the error was handled.
     */
    public boolean dispatchError(int what, int what1) {
        return notifyOnError(what, what1);
    }

    public boolean dispatchInfo(int what, String msg) {
        return notifyOnInfo(what, msg);
    }

    @Override
    public boolean isLooping() {
        if (mediaPlayer == null) return false;
        // Reads back the same option that setLooping writes; any value other than "1", including
        // null, counts as not looping.
        String looping = mediaPlayer.getOption("rw.instance.set_looping");
        return Objects.equals(looping, "1");
    }

    @Override
    public boolean isPlayable() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlayable();
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    /**
     * Listeners are notified first; the decoder and HDR options are read afterwards, and only for
     * debug logging.
     */
    public void dispatchPrepared() {
        notifyOnPrepared();
        if (debug) {
            Log.d("ApolloMediaPlayer", "onPrepared 视频解码类型 1:硬解, 0:软解, -1:未知。 结果：" + mediaPlayer.getOption("ro.instance.decode_video_use_mediacodec"));
            Log.d("ApolloMediaPlayer", "该视频是否为HDR " + mediaPlayer.getOption("ro.metadata.is_hdr"));
        }
    }

    public void dispatchSeekComplete() {
        notifyOnSeekComplete();
    }

    public void dispatchTimedBitmap(IjkTimedBitmap bitmap) {
        notifyOnTimedBitmap(bitmap);
    }

    public void dispatchTimedText(IjkTimedText text) {
        notifyOnTimedText(text);
    }

    public void dispatchVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        notifyOnVideoSizeChanged(width, height, sarNum, sarDen);
    }

    @Override
    public void pause() throws IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.prepareAsync();
    }

    /**
     * Packs the language, type, id and headers from the EsMap, together with the URL, into one
     * JSON string for the engine's add-subtitle option. Returns silently when any argument or the
     * engine is null. The engine reports the outcome later through onInfo code 630 in the
     * listener, which turns success into info 903. A JSONException is logged and nothing is sent.
     */
    public void addSubtitle(String url, EsMap esMap) {
        if (mediaPlayer == null || url == null || esMap == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("subtitle_lang", esMap.getString("lang"));
            object.put("subtitle_type", esMap.getString("type"));
            object.put("subtitle_url", url);
            object.put("subtitle_id", esMap.getString("id"));
            object.put("subtitle_headers", esMap.getString("headers"));

            String s = object.toString();
            int result = mediaPlayer.setOption("rw.instance.add_subtitle", s);
            if (debug) {
                Log.d("ApolloMediaPlayer", "设置字幕结果 " + result);
            }
        } catch (JSONException e) {
            Log.e("ApolloMediaPlayer", "设置外挂字幕失败 " + e.getMessage());
        }
    }

    @Override
    public void release() {
        if (mediaPlayer == null) return;
        if (debug) {
            Log.d("ApolloMediaPlayer", "release start");
        }
        // Wall-clock timing that is logged only in debug, so the duration of the engine release
        // call can be seen.
        long startTime = System.currentTimeMillis();
        mediaPlayer.release();
        long endTime = System.currentTimeMillis();
        if (debug) {
            Log.d("ApolloMediaPlayer", "release 耗时：" + (endTime - startTime));
        }
    }

    @Override
    public void reset() {
        if (mediaPlayer == null) return;
        if (debug) {
            Log.d("ApolloMediaPlayer", "reset start");
        }
        long startTime = System.currentTimeMillis();
        mediaPlayer.reset();
        long endTime = System.currentTimeMillis();
        if (debug) {
            Log.d("ApolloMediaPlayer", "reset 耗时：" + (endTime - startTime));
        }
    }

    @Override
    public void seekTo(long time) throws IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void selectTrack(int index) {
        if (mediaPlayer == null) return;
        int trackType = getTrackTypeAt(index);

        if (trackType == 2) {
            int result = mediaPlayer.setOption("rw.instance.select_audio", String.valueOf(index));
            if (debug) {
                Log.d("ApolloMediaPlayer", "selectTrack 音频 " + index + " , 结果 " + result);
            }
        } else if (trackType == 3) {
            int result = mediaPlayer.setOption("rw.instance.select_subtitle", String.valueOf(index));
            if (debug) {
                Log.d("ApolloMediaPlayer", "selectTrack 字幕 " + index + " , 结果 " + result);
            }
        }
    }

    @Override
    public void setAudioStreamType(int streamType) {

    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {

    }

    @Override
    public void setDataSource(String url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.setDataSource(url);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer == null) return;
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void setAudioPlayUrl(String url) {
        if (mediaPlayer == null) return;
        mediaPlayer.setOption("rw.instance.set_audio_play_url", url);
    }

    public void setDoviProfile(int profile) {
        if (mediaPlayer == null) return;
        mediaPlayer.setOption("rw.instance.dovi_profile", String.valueOf(profile));
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (mediaPlayer == null) return;
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setInitPlayTime(long time) {
        if (mediaPlayer == null) return;
        mediaPlayer.setInitPlaybackTime((int) time);
    }

    @Override
    public void setKeepInBackground(boolean b) {

    }

    @Override
    public void setLogEnabled(boolean b) {

    }

    @Override
    public void setLooping(boolean isLooping) {
        if (mediaPlayer == null) {
            return;
        }
        // Stored as "1" or "0" so that isLooping can compare against "1" when it reads the option
        // back.
        mediaPlayer.setOption("rw.instance.set_looping", isLooping ? "1" : "0");
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (mediaPlayer == null) return;
        mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setSpeed(float speed) {
        if (mediaPlayer == null) return;
        int result = mediaPlayer.setOption("rw.instance.set_playback_speed", String.valueOf(speed));
        if (result > -1) {
            this.speed = speed;
        }
        if (debug) {
            Log.d("ApolloMediaPlayer", "setSpeed " + speed + " , 结果 " + result);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer == null) return;
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        if (mediaPlayer == null) return;
        mediaPlayer.setWakeMode(context, mode);
    }

    @Override
    public void start() throws IllegalStateException {
        if (mediaPlayer == null) return;
        mediaPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        if (mediaPlayer == null) return;
        if (debug) {
            Log.d("ApolloMediaPlayer", "stop start");
        }

        // Timed the same way as release and reset, to measure how long the engine's stop call
        // blocks.
        long startTime = System.currentTimeMillis();
        mediaPlayer.stop();
        long endTime = System.currentTimeMillis();
        if (debug) {
            Log.d("ApolloMediaPlayer", "stop 耗时：" + (endTime - startTime));
        }
    }
}
