package com.lorvirel.appstore.newUI.detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.newUI.DetailActivity;
import com.lorvirel.appstore.widget.dialog.PaidAppDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** The detail page's download control. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BaseDetailFragmentTest {

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void downloadOfAPaidAppStopsAtThePaidDialog() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("APPDETAIL?apkpkgname=com.example.paint");
            assertTrue(String.valueOf(session.current()), session.current() instanceof DetailActivity);
            // The page opens with focus on its download control.
            assertTrue(session.focus(), session.focus().contains("btn_download"));

            session.press("ENTER");

            FragmentActivity detail = (FragmentActivity) session.current();
            PaidAppDialog dialog = (PaidAppDialog) detail.getSupportFragmentManager().findFragmentByTag(PaidAppDialog.class.getSimpleName());
            assertNotNull(dialog);
            assertTrue(dialog.isVisible());
            BaseDetailFragment page = (BaseDetailFragment) detail.getSupportFragmentManager().findFragmentById(com.lanbefen.appstore.R.id.detail_fragment_content);
            List<DownloadInfo> tasks = page.getDownloadManager().getDownloadInfos();
            for (DownloadInfo task : tasks) {
                assertTrue(task.getApkpkgname(), !"com.example.paint".equals(task.getApkpkgname()));
            }
        } finally {
            server.stop();
        }
    }
}
