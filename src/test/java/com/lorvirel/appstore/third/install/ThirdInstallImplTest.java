package com.lorvirel.appstore.third.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.common.ext.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import server.Server;

/** Another app asks the store, through IThirdInstall, to install a catalog package: its download is queued. */
@RunWith(RobolectricTestRunner.class)
public class ThirdInstallImplTest {

    @Test
    public void startForACatalogPackageQueuesItsDownload() throws Exception {
        NewProcess.start();
        Server server = Server.start(0);
        String previousUrl = AppConfig.getBaseUrl();
        try {
            AppContextHolder.init(RuntimeEnvironment.getApplication());
            StoreSession.useServer(server.baseUrl());
            // The device has room for the download.
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_500_000);

            ThirdInstallImpl.INSTANCE.start("com.example.weather", true, 0, null, null);

            DownloadInfo info = null;
            for (int i = 0; i < 100 && info == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                info = AppDownloadHelper.getManager(0).getDownloadInfo("com.example.weather");
            }
            assertNotNull(info);
            assertEquals("30", info.getApkvercode());
            assertTrue(info.isThirdParty());
            assertEquals(Integer.valueOf(17), info.getPointType());
        } finally {
            AppConfig.setServerUrl(previousUrl);
            server.stop();
        }
    }
}
