package com.lorvirel.appstore.esdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.dradelor.v2.module.EsDownLoadApkModule;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dradelor.sdk.support.EsPromise;
import server.Server;

/** An ES app on a store screen asks the store's download module to download a catalog app: the store queues it. */
@RunWith(RobolectricTestRunner.class)
public class EsDownLoadApkImplTest {

    @Test
    public void downloadCallOfAnEsAppQueuesTheAppsDownload() throws Exception {
        NewProcess.start();
        Server server = Server.start(0);
        String previousUrl = AppConfig.getBaseUrl();
        try {
            StoreSession.useServer(server.baseUrl());
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_500_000, 1_500_000);
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            // As the ES runtime creates the host's modules for a screen.
            EsDownLoadApkModule module = new EsDownLoadApkModule();
            module.init(screen);

            List<Object> answers = new CopyOnWriteArrayList<>();
            module.downloadApk("{\"apkpkgname\":\"com.example.clock\",\"title\":\"Big Clock\",\"apkvercode\":\"5\","
                    + "\"apkvername\":\"1.5\",\"fileurl\":\"" + server.baseUrl() + "apk/com.example.clock-5.apk\"}", new EsPromise() {
                @Override
                public void resolve(Object value) {
                    answers.add(value);
                }

                @Override
                public void reject(Object error) {
                    answers.add(error);
                }
            });

            DownloadInfo info = null;
            for (int i = 0; i < 50 && info == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                info = AppDownloadHelper.getManager(0).getDownloadInfo("com.example.clock");
            }
            assertNotNull(info);
            assertEquals("Big Clock", info.getTitle());
            assertEquals(1, answers.size());
        } finally {
            AppConfig.setServerUrl(previousUrl);
            server.stop();
        }
    }
}
