package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.IDownloadManager;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.install.InstallerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** The must-have apps (route INSTALLATION): install all downloads each one; the installs follow one by one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class InstallationActivityTest {

    @Before
    public void clean() throws Exception {
        NewProcess.start();
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void installAllDownloadsEachAppAndInstallsThemInTurn() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("INSTALLATION");
            assertTrue(String.valueOf(session.current()), session.current() instanceof InstallationActivity);
            List<String> apps = List.of("Pocket Chess", "Sky Weather", "Clip Theater", "Home Fitness");
            assertTrue(session.texts().toString(), session.texts().containsAll(apps));
            // The buttons lie under the apps, install all first.
            if (!session.focus().contains("一键安装")) {
                session.press("DPAD_DOWN");
            }
            if (session.focus().contains("返回首页")) {
                session.press("DPAD_LEFT");
            }
            assertTrue(session.focus(), session.focus().contains("一键安装"));

            session.press("DPAD_CENTER");

            // The downloads run one after another; the screen stays the same meanwhile.
            IDownloadManager manager = AppDownloadHelper.getManager(0);
            for (int i = 0; i < 10 && manager.getDownloadInfo("com.example.fitness").getState() != IDownloadManager.Companion.getMODEL_WAIT_INSTALL(); i++) {
                session.settle();
            }
            assertEquals(IDownloadManager.Companion.getMODEL_INSTALLING(), manager.getDownloadInfo("com.example.chess").getState());
            for (String pkg : List.of("com.example.weather", "com.example.video", "com.example.fitness")) {
                assertEquals(pkg, IDownloadManager.Companion.getMODEL_WAIT_INSTALL(), manager.getDownloadInfo(pkg).getState());
            }
            assertTrue(String.valueOf(session.current()), session.current() instanceof InstallerActivity);
            Intent install = session.outside().get(session.outside().size() - 1);
            assertEquals("/normal_download/com.example.chess_v41.apk", install.getData().getPath());
        } finally {
            server.stop();
        }
    }
}
