package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbefen.appstore.StoreSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Running a cloud app (route CLOUDRUN): the store says whether the app runs in the cloud on this model. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CloudAppRunActivityTest {

    @Test
    public void unsupportedAppIsReportedAndTheScreenCloses() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("CLOUDRUN?apkpkgname=com.example.notes&appName=Star%20Notes");
            assertTrue(String.valueOf(session.current()), session.current() instanceof CloudAppRunActivity);
            assertTrue(session.texts().toString(), session.texts().contains("正在打开Star Notes"));
            assertEquals("当前设备不支持云应用", ShadowToast.getTextOfLatestToast());
            assertTrue(session.current().isFinishing());
        } finally {
            server.stop();
        }
    }
}
