package com.lorvirel.appstore.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.utils.install.InstallerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.Server;

/** A pushed app (BRIDGEAPP): downloaded from the store, handed to the installer, opened once installed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BridgeAppActivityTest {

    @Before
    public void clearCachedAnswers() throws Exception {
        NewProcess.start();
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void pushedAppDownloadsGoesToTheInstallerAndOpensOnceInstalled() throws Exception {
        // The box has room for the download (a TV box's data partition).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_500_000);
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            String open = "{\"pkgname\":\"com.example.puzzle\",\"openType\":\"LaunchIntent\",\"open\":\"\",\"param\":\"\"}";
            session.route("BRIDGEAPP?apkpkgname=com.example.puzzle&appName=Block%20Puzzle&appOpen="
                    + URLEncoder.encode(open, StandardCharsets.UTF_8.name()));
            // Downloaded: the store's installer takes the APK to the device's package installer, and
            // the pushed app's screen behind it follows the task.
            assertTrue(String.valueOf(session.current()), session.current() instanceof InstallerActivity);
            Activity bridge = StoreSession.opened(BridgeAppActivity.class);
            assertNotNull("no pushed-app screen", bridge);

            // The device's package installer installs it and its screen closes (BACK): the pushed
            // app's screen is the front one again, its state line following the download's end.
            Application app = RuntimeEnvironment.getApplication();
            StoreSession.install("com.example.puzzle", 9);
            assertEquals("com.example.puzzle", app.getPackageManager().getLaunchIntentForPackage("com.example.puzzle").getComponent().getPackageName());
            session.press("BACK");
            assertEquals(bridge, session.front());
            for (int i = 0; i < 40 && !StoreSession.texts(bridge).contains("正在安装，请稍候…"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
            }
            assertTrue(StoreSession.texts(bridge).toString(),
                    StoreSession.texts(bridge).contains("正在安装，请稍候…"));

            // The device tells the apps of the added package: the store's installer hears it.
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.puzzle", null)));
            Intent started = null;
            for (int i = 0; i < 40 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    if ("com.example.puzzle".equals(next.getPackage())
                            || (next.getComponent() != null && "com.example.puzzle".equals(next.getComponent().getPackageName()))) {
                        started = next;
                    }
                }
            }
            assertNotNull("the installed app was not opened", started);
            assertTrue(bridge.isFinishing());
        } finally {
            server.stop();
        }
    }
}
