package com.lorvirel.appstore.cross;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.NewProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import server.Server;

/** Adding an app for the ES runtime (route ESKITAPP): an unknown one offers the way back; a store app is fetched and added. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DradelorAppActivityTest {

    @Test
    public void unknownAppOffersBackAndAStoreAppIsAdded() throws Exception {
        NewProcess.start();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_500_000);
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("ESKITAPP?apkpkgname=com.example.unknown&appName=Unknown");
            assertTrue(session.texts().toString(), session.texts().containsAll(List.of("商店中未找到该应用", "返回")));
            assertTrue(session.focus(), session.focus().contains("返回"));
            session.press("DPAD_CENTER");
            assertTrue(session.current().isFinishing());

            // The store app is fetched at once: a download over when the route settles has taken it to
            // the installer in front, the adding screen behind it.
            session.route("ESKITAPP?apkpkgname=com.example.files&appName=File%20Keeper");
            Activity adding = StoreSession.opened(DradelorAppActivity.class);
            assertNotNull(String.valueOf(session.current()), adding);
            List<String> texts = StoreSession.texts(adding);
            assertTrue(texts.toString(), texts.containsAll(List.of("File Keeper", "正在添加，请稍候…")));
            assertTrue(texts.toString(), !texts.contains("返回"));
        } finally {
            server.stop();
        }
    }

}
