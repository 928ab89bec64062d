package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.lanbefen.appstore.StoreSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

/** A plugin service the plugin host cannot start (router action EXTRA_SERVICE) shows the failure screen; Close leaves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PluginLoadActivityTest {

    @Test
    public void failedPluginServiceShowsTheFailureAndCloseLeaves() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.current().startActivity(new Intent(session.current(), RouterActivity.class)
                    .setData(Uri.parse("appstore://appstore.example:8888/router?action=EXTRA_SERVICE&partKey=credit-mall&page=mall")));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof PluginLoadActivity);
            assertTrue(session.texts().toString(), session.texts().contains("插件加载失败，请稍后重试"));
            assertTrue(session.focus(), session.focus().contains("关闭"));
            session.press("DPAD_CENTER");
            assertTrue(session.current().isFinishing());
        } finally {
            server.stop();
        }
    }
}
