package com.jalrevio.loading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanbefen.appstore.StoreSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

/** The ES runtime's loading screen shows its tip; Back does not leave it while it loads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LoadingViewActivityTest {

    @Test
    public void showsTheTipAndBackStays() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.current().startActivity(new Intent(session.current(), LoadingViewActivity.class)
                    .putExtra("defaultTips", "正在加载应用…"));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof LoadingViewActivity);
            assertTrue(session.texts().toString(), session.texts().contains("正在加载应用…"));
            session.press("BACK");
            assertFalse(session.current().isFinishing());
        } finally {
            server.stop();
        }
    }
}
