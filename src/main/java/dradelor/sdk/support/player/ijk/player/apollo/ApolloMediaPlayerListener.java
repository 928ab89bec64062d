/*
 * Receives the Apollo engine player's callbacks and turns them into calls on the owning
 * ApolloMediaPlayer's dispatch methods, so engine events reach the base-class listeners. Most
 * callbacks forward directly. onInfo filters and remaps codes, the two subtitle callbacks build
 * IjkTimedText or IjkTimedBitmap objects, and upload passes playback statistics to the static
 * module when one is set. Auto-replay and cached-position callbacks do nothing.
 */
package dradelor.sdk.support.player.ijk.player.apollo;

import android.graphics.Bitmap;
import android.util.Log;

import com.UCMobile.Apollo.IVideoStatistic;
import com.UCMobile.Apollo.MediaPlayer;
import com.UCMobile.Apollo.TimedText;
import com.UCMobile.Apollo.subtitle.Subtitle;
import com.UCMobile.Apollo.subtitle.SubtitleListener;
import com.sunrain.toolkit.utils.ToastUtils;

import dradelor.sdk.support.ijk.base.IjkTimedBitmap;
import dradelor.sdk.support.ijk.base.IjkTimedText;
import dradelor.sdk.support.player.ijk.module.ESPlayerIJKModule;

import java.util.HashMap;
import java.util.Map;

public class ApolloMediaPlayerListener implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnTimedTextListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnCachedPositionsListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnAutoReplayListener, SubtitleListener, IVideoStatistic {

    public final ApolloMediaPlayer player;
    public final String tag = "ApolloMediaPlayer";
    public final boolean debug;
    /**
     * Static, so every listener instance shares the one module that has been assigned; upload
     * skips forwarding while it is null.
     */
    public static ESPlayerIJKModule module;
    /**
     * Holds the last text object dispatched. Each subtitle callback first resets it to null.
     */
    private IjkTimedText lastText;

    public ApolloMediaPlayerListener(ApolloMediaPlayer player) {
        this.player = player;
        this.debug = player.debug;
    }

    @Override
    public void onAutoReplay(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        player.dispatchBufferingUpdate(i);
    }

    @Override
    public void onCachedPositions(MediaPlayer mediaPlayer, Map map) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.dispatchCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return player.dispatchError(i, i1);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int i1, long l, String s, HashMap<String, String> map) {
        if (debug) {
            Log.d(tag, "onInfo what " + what);
        }
        // The first group of codes returns false without dispatching; each of them also appears in
        // the ignored-event list that ApolloMediaPlayer sets.
        switch (what) {
            case 604:
            case 612:
            case 613:
            case 602:
            case 603:
            case 605:
            case 606:
            case 904:
            case 607:
                return false;
            // Code 630 reports the result of ApolloMediaPlayer.addSubtitle. When i1 is 0, the
            // index and id from the map are joined as "index,id", for example "2,ext1", and
            // re-sent as info 903. Any other i1 shows a toast and returns false.
            case 630:
                if (i1 == 0) {
                    String index = map.get("subtitle_index");
                    String id = map.get("subtitle_id");
                    return player.dispatchInfo(903, index + "," + id);
                } else {
                    ToastUtils.showShort("字幕添加失败");
                }
                return false;
            default:
                // Other codes are forwarded with i1 as a decimal string message, and the l and s
                // arguments and the map are dropped.
                return player.dispatchInfo(what, String.valueOf(i1));
        }
    }

    @Override
    public void onPlaySubtitle(Subtitle subtitle) {
        lastText = null;
        if (subtitle == null) return;
        if (debug) {
            Log.e(tag, "onPlaySubtitle  " + subtitle);
        }
        if (subtitle.isClear()) {
            lastText = new IjkTimedText(null, "");
            player.dispatchTimedText(lastText);
            return;
        } else {
            Subtitle.BitmapInfo[] bitmapInfos = subtitle.getBitmapInfos();
            if (bitmapInfos == null || bitmapInfos.length <= 0) {
                lastText = new IjkTimedText(null, subtitle.getText());
                player.dispatchTimedText(lastText);
            } else {
                if (debug) {
                    Log.e(tag, "bitmapInfos  " + bitmapInfos.length);
                }
                Bitmap bitmap = bitmapInfos[0].getBitmap();
                if (bitmap != null) {
                    IjkTimedBitmap timedBitmap = new IjkTimedBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                    player.dispatchTimedBitmap(timedBitmap);
                }
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.dispatchPrepared();
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        player.dispatchSeekComplete();
    }

    @Override
    public void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        lastText = null;
        if (timedText != null) {
            lastText = new IjkTimedText(timedText.getBounds(), timedText.getText());
        }
        player.dispatchTimedText(lastText);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        // The engine callback carries no aspect ratio, so 1:1 is passed, matching getVideoSarNum
        // and getVideoSarDen.
        player.dispatchVideoSizeChanged(i, i1, 1, 1);
    }

    @Override
    public boolean upload(HashMap<String, String> hashMap) {
        if (debug) {
            Log.e("ApolloMediaPlayer", "statistic  " + hashMap);
        }
        ESPlayerIJKModule module = ApolloMediaPlayerListener.module;
        if (module != null) {
            module.sendApolloUpload(hashMap);
        }
        return true;
    }
}
