package com.lorvirel.appstore.cross;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.newUI.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import server.Server;

/** The cloud push card (router action BRIDGECLOUD): the app's card, and Download starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BridgeCloudActivityTest {

    @Test
    public void cardShowsTheAppAndDownloadStartsIt() throws Exception {
        NewProcess.start();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_500_000);
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.current().startActivity(new Intent(session.current(), RouterActivity.class)
                    .setData(Uri.parse("appstore://appstore.example/router?action=BRIDGECLOUD&apkpkgname=com.example.runner")));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof BridgeCloudActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Star R...", "关闭", "下载")));
            if (session.focus().contains("关闭")) {
                session.press("DPAD_RIGHT");
            }
            assertTrue(session.focus(), session.focus().contains("下载"));

            // The download starts: the card turns to its progress, behind the installer once it is over.
            session.press("DPAD_CENTER");
            Activity card = StoreSession.opened(BridgeCloudActivity.class);
            assertNotNull(String.valueOf(session.current()), card);
            texts = StoreSession.texts(card);
            assertTrue(texts.toString(), !texts.contains("关闭") && texts.contains("Star R..."));
        } finally {
            server.stop();
        }
    }

}
