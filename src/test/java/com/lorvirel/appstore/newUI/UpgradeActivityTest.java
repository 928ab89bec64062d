package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.IDownloadManager;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import server.Server;

/** The upgrade screen: installed apps that the catalog has newer, and updating them all until none is left. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class UpgradeActivityTest {

    @Before
    public void clearCachedAnswers() throws Exception {
        NewProcess.start();
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void anAppWithANewerCatalogVersionIsListedAndUpdateAllQueuesIt() throws Exception {
        // Star Notes is 12 in the catalog; the device has 10. Big Clock is as new as the catalog's.
        StoreSession.install("com.example.notes", 10);
        StoreSession.install("com.example.clock", 5);
        // The device's storage has room for the downloads: 8 GB, 6 GB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2097152, 1572864, 1572864);
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("UPDATE");
            assertTrue(String.valueOf(session.current()), session.current() instanceof UpgradeActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.contains("Star Notes"));
            assertTrue(texts.toString(), !texts.contains("Big Clock"));

            IDownloadManager manager = AppDownloadHelper.getManager(0);
            assertNull(manager.getDownloadInfo("com.example.notes"));
            session.current().findViewById(R.id.btn_update_all).performClick();
            assertNotNull("update all queued no download", manager.getDownloadInfo("com.example.notes"));
            assertEquals("12", manager.getDownloadInfo("com.example.notes").getApkvercode());

            // The download ends at the TV's installer; its OK installs 12: the row leaves, and with it the list.
            for (int i = 0; i < 4 && session.outside().isEmpty(); i++) {
                session.settle();
            }
            session.press("ENTER");
            assertNull(manager.getDownloadInfo("com.example.notes"));
            assertTrue(String.valueOf(session.front()), session.front() instanceof UpgradeActivity);
            texts = session.texts();
            assertTrue(texts.toString(), !texts.contains("Star Notes") && texts.contains("无可更新的应用"));
            assertEquals(View.GONE, session.current().findViewById(R.id.text_update_count).getVisibility());
            assertEquals(Integer.valueOf(0), UpgradeListViewModel.Companion.getInstance().getUpgradeCountLive().getValue());
        } finally {
            server.stop();
        }
    }
}
