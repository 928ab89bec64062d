package com.lorvirel.appstore.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.newUI.RouterActivity;
import com.lorvirel.appstore.widget.video.BridgePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import server.Server;

/** A community video pushed by deep link (router action BRIDGEVIDEO): it plays full screen, again at its end, and BACK leaves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BridgeVideoActivityTest {

    @Test
    public void deepLinkPlaysTheCommunityVideoAndReplaysIt() throws Exception {
        Server server = Server.start(0);
        try {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "video/2.mp4"),
                    new ShadowMediaPlayer.MediaInfo(30_000, 100));
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.current().startActivity(new Intent(session.current(), RouterActivity.class).setData(Uri.parse(
                    "appstore://appstore.example:8888/router?action=BRIDGEVIDEO&assetType=1&cricle_id=1&assetId=2&replay=1")));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof BridgeVideoActivity);
            BridgePlayer player = session.current().findViewById(R.id.video_player);
            assertEquals("2", player.getCurrentAsset().getId());
            assertTrue(player.isPlaying());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
            assertTrue("replay: still playing after its end", player.isPlaying());

            session.press("BACK");
            assertTrue(session.current().isFinishing());
        } finally {
            server.stop();
        }
    }
}
