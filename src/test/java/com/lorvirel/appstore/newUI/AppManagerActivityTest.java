package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.utils.install.InstallerActivity;
import com.lorvirel.appstore.utils.upgrade.UpgradeListViewModel;
import com.lorvirel.appstore.widget.dialog.UninstallAppDialog;

import org.junit.Before;
import com.lorvirel.appstore.download.NewProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import server.Server;

/** The app manager: the device's installed apps, and uninstalling one of them from the MENU popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class AppManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    /** Installs a launchable app into the device's package manager. */
    @Test
    public void uninstallFromTheMenuSendsItAndTheRemovedPackageLeavesTheList() throws Exception {
        NewProcess.start();
        StoreSession.install("com.example.notes", 1);
        StoreSession.install("com.example.clock", 5);
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("AppManager");
            assertTrue(String.valueOf(session.current()), session.current() instanceof AppManagerActivity);
            assertTrue(session.texts().toString(), session.texts().containsAll(java.util.List.of("Star Notes", "Big Clock", "共2项")));

            // The focused app's MENU popup: down to 卸载, OK, then the dialog's 卸载.
            // The focused card's row is tagged with its package.
            String focused = (String) ((View) session.current().getWindow().getDecorView().findFocus().getParent()).getTag();
            String other = focused.equals("com.example.notes") ? "Big Clock" : "Star Notes";
            String label = focused.equals("com.example.notes") ? "Star Notes" : "Big Clock";
            UpgradeListViewModel upgrades = UpgradeListViewModel.Companion.getInstance();
            assertNotNull("no update for " + focused, upgrades.findUpgradeInfo(focused));
            session.press("MENU");
            session.press("DPAD_DOWN");
            session.press("DPAD_CENTER");
            UninstallAppDialog dialog = null;
            for (Fragment fragment : ((FragmentActivity) session.current()).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UninstallAppDialog) dialog = (UninstallAppDialog) fragment;
            }
            assertNotNull("no uninstall dialog", dialog);
            View dialogView = dialog.requireDialog().getWindow().getDecorView();
            TextView title = dialogView.findViewById(R.id.text_title);
            assertEquals(label.length() > 5 ? label.substring(0, 5) + "..." : label, title.getText().toString());
            dialogView.findViewById(R.id.btn_positive).performClick();

            Intent sent = null;
            for (int i = 0; i < 20 && sent == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                sent = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("no uninstall sent", sent);
            assertEquals("asppstore.installer.action", sent.getAction());
            assertEquals(focused, sent.getStringExtra("packageName"));
            assertEquals(-1, sent.getIntExtra("apkStatus", 0));

            // The focused app had an update: the confirm takes it off the update list and its count.
            for (int i = 0; i < 20 && upgrades.findUpgradeInfo(focused) != null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(upgrades.findUpgradeInfo(focused));
            assertEquals(Integer.valueOf(0), upgrades.getUpgradeCountLive().getValue());

            // The device removes the package and tells the apps.
            StoreSession.removed(focused);
            session.settle();
            assertFalse(session.texts().toString(), session.texts().contains(label));
            assertTrue(session.texts().toString(), session.texts().contains(other));
        } finally {
            server.stop();
        }
    }

    /** A second uninstall request reaching the installer screen while it is alive removes the package it names. */
    @Test
    public void aSecondUninstallRequestDeletesItsOwnPackage() {
        Intent first = new Intent("asppstore.installer.action").putExtra("packageName", "com.example.notes").putExtra("apkStatus", -1);
        ActivityController<InstallerActivity> installer = Robolectric.buildActivity(InstallerActivity.class, first).setup();
        assertEquals("package:com.example.notes", shadowOf(installer.get()).getNextStartedActivity().getDataString());

        installer.newIntent(new Intent("asppstore.installer.action").putExtra("packageName", "com.example.clock").putExtra("apkStatus", -1));
        assertEquals("package:com.example.clock", shadowOf(installer.get()).getNextStartedActivity().getDataString());
    }
}
