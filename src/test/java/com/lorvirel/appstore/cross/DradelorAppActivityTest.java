package com.lorvirel.appstore.cross;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lanbefen.appstore.StoreSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import server.Server;

/** Adding an app for the ES runtime (route ESKITAPP): a store app is fetched and added; an unknown one offers the way back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DradelorAppActivityTest {

    @Test
    public void storeAppIsAddedAndAnUnknownOneOffersBack() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_500_000);
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("ESKITAPP?apkpkgname=com.example.files&appName=File%20Keeper");
            assertTrue(String.valueOf(session.current()), session.current() instanceof DradelorAppActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("File Keeper", "正在添加，请稍候…")));
            assertTrue(texts.toString(), !texts.contains("返回"));

            session.route("ESKITAPP?apkpkgname=com.example.unknown&appName=Unknown");
            assertTrue(session.texts().toString(), session.texts().containsAll(List.of("商店中未找到该应用", "返回")));
            assertTrue(session.focus(), session.focus().contains("返回"));
            session.press("DPAD_CENTER");
            assertTrue(session.current().isFinishing());
        } finally {
            server.stop();
        }
    }
}
