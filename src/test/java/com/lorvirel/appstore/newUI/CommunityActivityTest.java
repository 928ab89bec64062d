package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.widget.video.IHuanMediaPlayer;
import com.lorvirel.appstore.widget.video.list.PageListPlayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import server.Server;

/** A community's video list: the focused item's video plays in the list, and ENTER plays it full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CommunityActivityTest {

    @Test
    public void focusedItemPlaysAndEnterPlaysItFullScreen() throws Exception {
        Server server = Server.start(0);
        try {
            // The videos the device's media player can open.
            for (int id = 1; id <= 3; id++) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "video/" + id + ".mp4"),
                        new ShadowMediaPlayer.MediaInfo(30_000, 100));
            }
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.current().startActivity(new Intent(session.current(), CommunityActivity.class).putExtra("communityId", 1));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof CommunityActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Trailers", "Road Racer trailer")));
            assertPlaying("1");

            session.press("DPAD_DOWN");
            assertPlaying("2");

            session.press("DPAD_UP");
            assertPlaying("1");
            if (session.focus().startsWith("ProgressButton")) {
                session.press("DPAD_LEFT");
            }
            session.press("DPAD_CENTER");
            assertTrue(String.valueOf(session.current()), session.current() instanceof SharedPlayActivity);
            assertPlaying("1");
        } finally {
            server.stop();
        }
    }

    private static void assertPlaying(String assetId) {
        PageListPlayManager manager = PageListPlayManager.Companion.getInstance();
        assertEquals(assetId, manager.getAssetId());
        IHuanMediaPlayer player = manager.getPagePlay("singleInstance").getPlayer();
        assertTrue("not playing " + assetId, player != null && player.isPlaying());
    }
}
