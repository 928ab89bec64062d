package com.lorvirel.appstore.newUI.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.IDownloadManager;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.newUI.DetailActivity;
import com.lorvirel.appstore.service.AppDownloadHelper;
import com.lorvirel.appstore.utils.DeviceUtil;
import com.lorvirel.appstore.utils.FileUtils2;
import com.lorvirel.appstore.utils.install.InstallerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import server.Server;

/**
 * The detail page's download button: the APK comes from the store server's replacement into
 * normal_download, is checked and goes to the device's package installer, whose answer (a package
 * broadcast) turns the button into Open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DetailDownloadTest {
    static final String PKG = "com.example.clock";

    private final File apk = new File(DeviceUtil.getDataPath() + "normal_download/" + PKG + "_v5.apk");

    /** A new process, no cached answers and no earlier download of the app: the APK must come from the server. */
    @Before
    public void clean() throws Exception {
        NewProcess.start();
        StoreSession.clearCachedAnswers();
        apk.delete();
    }

    @Test
    public void downloadLandsInNormalDownloadAndGoesToThePackageInstaller() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = download(server);

            byte[] served = served(server);
            assertTrue(apk.getPath(), apk.exists());
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            DownloadInfo info = AppDownloadHelper.getManager(0).getDownloadInfo(PKG);
            assertEquals(info.getMd5(), FileUtils2.getFileMd5(apk));
            assertEquals(IDownloadManager.Companion.getMODEL_INSTALLING(), info.getState());

            assertTrue(String.valueOf(session.current()), session.current() instanceof InstallerActivity);
            Intent install = installIntent(session);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file, shared through the app's FileProvider from its download folder.
            assertEquals(Uri.parse("content://com.lanbefen.appstore.provider/normal_download/" + apk.getName()), install.getData());
        } finally {
            server.stop();
        }
    }

    @Test
    public void packageAddedTurnsTheDownloadButtonIntoOpen() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = download(server);
            Activity detail = detailPage;
            installIntent(session);

            // The device's installer puts the package in place and announces it.
            StoreSession.installed(PKG, 5);
            // Its screen closes (BACK) and the detail page, covered until then, is the front screen again.
            session.press("BACK");
            assertEquals(detail, session.front());
            session.settle();

            assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_run).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.btn_download).getVisibility());
            assertEquals(IDownloadManager.Companion.getMODEL_INSTALL_SUCCESS(), AppDownloadHelper.getManager(0).getDownloadInfo(PKG).getState());
        } finally {
            server.stop();
        }
    }

    private Activity detailPage;

    /** Opens the app's detail page and presses its download button. */
    private StoreSession download(Server server) {
        StoreSession session = new StoreSession();
        session.launch(server.baseUrl());
        session.route("APPDETAIL?apkpkgname=" + PKG);
        detailPage = session.current();
        assertTrue(String.valueOf(detailPage), detailPage instanceof DetailActivity);
        // The page opens with focus on its download button.
        assertTrue(session.focus(), session.focus().startsWith("ProgressButton#btn_download"));
        session.press("DPAD_CENTER");
        for (int i = 0; i < 10 && session.outside().isEmpty(); i++) {
            session.settle();
        }
        return session;
    }

    private static Intent installIntent(StoreSession session) {
        List<Intent> outside = session.outside();
        assertFalse("nothing reached the package installer", outside.isEmpty());
        Intent install = outside.get(outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertNotNull(install.getData());
        return install;
    }

    private static byte[] served(Server server) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "apk/" + PKG + "-5.apk").openStream()) {
            return in.readAllBytes();
        }
    }
}
