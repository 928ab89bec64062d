package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.IDownloadManager;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.appstore.utils.install.InstallerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.Server;

/** A download that fails its MD5 check ends in the error state and starts again from the download records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DownloadActivityTest {
    private static final String PKG = "com.example.cooking";

    private final File apk = new File(DeviceUtil.getDataPath() + "normal_download/" + PKG + "_v11.apk");

    @Before
    public void clean() throws Exception {
        NewProcess.start();
        StoreSession.clearCachedAnswers();
        apk.delete();
    }

    @Test
    public void md5MismatchReachesTheErrorStateAndRestartsFromTheDownloadRecords() throws Exception {
        Server server = Server.start(0);
        try {
            byte[] served;
            try (InputStream in = new URL(server.baseUrl() + "apk/" + PKG + "-11.apk").openStream()) {
                served = in.readAllBytes();
            }
            // A damaged copy lies where the download resumes: as long as the APK, other bytes.
            apk.getParentFile().mkdirs();
            Files.write(apk.toPath(), new byte[served.length]);

            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("APPDETAIL?apkpkgname=" + PKG);
            // Focus may land on a screenshot once they load; the download button is the one pressed.
            session.current().findViewById(R.id.btn_download).requestFocus();
            session.press("DPAD_CENTER");

            DownloadInfo info = AppDownloadHelper.getManager(0).getDownloadInfo(PKG);
            for (int i = 0; i < 10 && info.getState() != IDownloadManager.Companion.getMODEL_ERROR(); i++) {
                session.settle();
            }
            assertEquals(IDownloadManager.Companion.getMODEL_ERROR(), info.getState());
            assertEquals(1005, info.getTipStatus());
            assertFalse("the damaged file is removed", apk.exists());
            assertTrue(session.outside().isEmpty());
            assertEquals("安装", ((TextView) session.current().findViewById(R.id.btn_download)).getText().toString());

            session.current().startActivity(new Intent(session.current(), DownloadActivity.class));
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof DownloadActivity);
            assertTrue(session.texts().toString(), session.texts().contains("Easy Cooking"));
            assertTrue(session.focus(), session.focus().contains("Easy Cooking"));

            session.press("DPAD_CENTER");
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(menu);
            assertTrue(menu.isShowing());
            TextView restart = menu.getContentView().findViewById(R.id.tv_top);
            assertEquals("置顶", restart.getText().toString());
            menu.getContentView().findViewById(R.id.layout_top).performClick();
            session.settle();
            for (int i = 0; i < 10 && session.outside().isEmpty(); i++) {
                session.settle();
            }

            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            assertEquals(IDownloadManager.Companion.getMODEL_INSTALLING(), info.getState());
            assertTrue(String.valueOf(session.current()), session.current() instanceof InstallerActivity);
            assertEquals(Intent.ACTION_VIEW, session.outside().get(session.outside().size() - 1).getAction());
        } finally {
            server.stop();
        }
    }
}
