package com.lanbefen.appstore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

/**
 * The start (README): starts the store server's replacement and the launcher, then presses the
 * route given in -Droute (e.g. APPDETAIL?apkpkgname=com.example.notes, opened through the app's router)
 * and the remote keys given in -Dkeys (comma separated, e.g. DPAD_RIGHT,DPAD_DOWN,ENTER,BACK); after each
 * step prints the front window's visible texts (a shown dialog's or popup's), the toasts shown, and saves
 * a screenshot under target/screens.
 * Not a test: surefire runs it only when asked by name (-Dtest=StoreLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StoreLauncher {

    @Test
    public void run() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            // -Dinstalled=<pkg>:<versionCode>,…: apps already on the TV; -Duser=<nickname>: who scans the sign-in QR code;
            // -Dphone=<number>: the phone that scans the bind-phone QR code.
            for (String app : System.getProperty("installed", "").split("[,\\s]+")) {
                if (!app.isEmpty()) {
                    StoreSession.install(app.split(":")[0], Integer.parseInt(app.split(":")[1]));
                }
            }
            if (!System.getProperty("user", "").isEmpty()) {
                Server.setUser("1", "token-1", System.getProperty("user"));
            }
            if (!System.getProperty("phone", "").isEmpty()) {
                Server.setPhone(System.getProperty("phone"));
            }
            session.launch(server.baseUrl());
            show(session, "start");
            String route = System.getProperty("route", "");
            if (!route.isEmpty()) {
                session.route(route);
                show(session, "route");
            }
            for (String key : System.getProperty("keys", "").split("[,\\s]+")) {
                if (!key.isEmpty()) {
                    session.press(key);
                    show(session, key);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(StoreSession session, String step) throws Exception {
        System.out.println("== " + step + " -> " + session.front().getClass().getSimpleName());
        for (String text : session.windowTexts()) {
            System.out.println("   " + text);
        }
        System.out.println("   focus: " + session.focus());
        for (String toast : session.toasts()) {
            System.out.println("   toast: " + toast);
        }
        for (android.content.Intent intent : session.outside()) {
            System.out.println("   to another app: " + intent + " " + intent.getData());
        }
        System.out.println("   screenshot: " + session.screenshot(step).getPath());
    }
}
