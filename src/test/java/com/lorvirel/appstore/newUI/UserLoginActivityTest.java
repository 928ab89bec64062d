package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanbefen.appstore.StoreSession;
import com.lanbefen.appstore.R;
import com.lorvirel.appstore.esdownload.UserInfoProvider;
import com.lorvirel.appstore.login.LoginEvent;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.utils.EventBusHolder;
import com.lorvirel.common.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Server;

/** The QR login: the code from the sign-in service, then the user once the code is scanned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class UserLoginActivityTest {

    @After
    public void signOut() {
        Server.setUser(null, null, null);
        LoginManager.getInstance().logout();
    }

    @Test
    public void scannedCodeSavesTheUserAndReportsLoggedIn() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
            TextView code = activity.findViewById(R.id.login_qr_code);
            waitFor(() -> code.isShown() && code.getText().length() > 0);
            assertTrue(code.getText().toString(), code.getText().toString().matches("验证码：[0-9a-f]+"));
            assertFalse(LoginManager.getInstance().isLoggedIn());

            // Not scanned yet: the first poll (after 5 s) finds no user and the screen stays.
            waitFor(() -> false, 12);
            assertFalse(activity.isFinishing());

            Server.setUser("1001", "token-1001", "Tester");
            waitFor(activity::isFinishing);
            assertEquals("token-1001", LoginManager.getInstance().getCurrentUser().getUserToken());
            assertEquals("token-1001", SpUtils.getString(activity, "lt", "", "LoginManager"));
            // The ES runtime's user query names the signed-in user by the token.
            assertTrue(new UserInfoProvider(activity).getUserIotSetting().contains("\"token\":\"token-1001\""));
            LoginEvent event = EventBusHolder.get().channel(LoginEvent.class).getValue();
            assertNotNull(event);
            assertEquals(LoginEvent.LOGIN_SUCCESS, (int) event.getCode());
            assertEquals("登录成功", event.getMsg());
        } finally {
            server.stop();
        }
    }

    @Test
    public void codeScannedAfterLeavingAndComingBackStillSignsIn() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            ActivityController<UserLoginActivity> controller = Robolectric.buildActivity(UserLoginActivity.class).setup();
            UserLoginActivity activity = controller.get();
            TextView code = activity.findViewById(R.id.login_qr_code);
            waitFor(() -> code.isShown() && code.getText().length() > 0);

            // The user leaves the screen for longer than a poll, comes back to the same code and scans it.
            controller.pause().stop();
            waitFor(() -> false, 12);
            controller.restart().start().resume();
            Server.setUser("1001", "token-1001", "Tester");
            waitFor(activity::isFinishing);
            assertTrue(LoginManager.getInstance().isLoggedIn());
            assertEquals("token-1001", LoginManager.getInstance().getCurrentUser().getUserToken());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper half a second at a time while the app's network threads answer. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 40);
    }

    private static void waitFor(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }
}
