package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginEvent;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.utils.EventBusHolder;
import com.lorvirel.common.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import server.Server;

/** The account page: logging out through its dialog clears the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ConsumerActivityTest {

    @After
    public void signOut() {
        LoginManager.getInstance().logout();
    }

    @Test
    public void logoutFromTheDialogClearsTheUser() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            ResponseUser user = new ResponseUser();
            user.setUserToken("token-7");
            user.setNickname("Tester");
            LoginManager.getInstance().saveUser(user);
            ConsumerActivity activity = Robolectric.buildActivity(ConsumerActivity.class).setup().get();
            SpUtils.putString(activity, "lt", "token-7", "LoginManager");
            idle();

            activity.getMBinding().leftContainer.performClick();
            idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UserLogoutDialog");
            assertNotNull(dialog);
            dialog.requireDialog().findViewById(R.id.btn_positive).performClick();
            idle();

            assertNull(LoginManager.getInstance().getCurrentUser());
            assertEquals("", SpUtils.getString(activity, "lt", "", "LoginManager"));
            LoginEvent event = EventBusHolder.get().channel(LoginEvent.class).getValue();
            assertEquals(LoginEvent.LOGOUT_SUCCESS, (int) event.getCode());
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }
}
