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

import java.io.File;

import app.upgrade.UpgradeManager;

import server.Server;

/** A plugin page (router action EXTRA_URL): missing plugin parts are fetched from the plugin server, then the page is opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DownloadPluginActivityTest {

    @Test
    public void missingPartsAreFetchedFromThePluginServer() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            // Home's plugin check fetches every part (unless an earlier check of this JVM's store
            // throttles it); then one goes missing.
            for (int i = 0; i < 100 && !UpgradeManager.INSTANCE.hasAllParts("credit-mall"); i++) {
                Thread.sleep(100);
            }
            File parts = new File(session.current().getFilesDir(), "plugin");
            new File(parts, "credit-mall").delete();

            session.current().startActivity(new Intent(session.current(), RouterActivity.class)
                    .setData(Uri.parse("appstore://appstore.example:8888/router?action=EXTRA_URL&partKey=credit-mall&page=grade_rule")));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof DownloadPluginActivity);
            assertTrue(new File(parts, "credit-mall").exists());
            assertTrue(new File(parts, "plugin-base").exists());
            assertTrue(new File(parts, "plugin-manager.apk").exists());
            // The plugin host stand-in starts no plugin page.
            assertTrue(session.texts().toString(), session.texts().contains("加载失败:>>x002"));
        } finally {
            server.stop();
        }
    }
}
