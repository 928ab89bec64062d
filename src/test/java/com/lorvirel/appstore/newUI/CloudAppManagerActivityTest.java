package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertTrue;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** The cloud space (route CLOUDMANAGER): sign-in first; signed in, the cloud runtime's apps (none on this device). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CloudAppManagerActivityTest {

    @After
    public void logout() {
        LoginManager.Companion.getInstance().logout();
    }

    @Test
    public void loggedOutGoesToSignInAndSignedInListsTheRuntimesApps() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("CLOUDMANAGER?");
            assertTrue(String.valueOf(session.current()), session.current() instanceof UserLoginActivity);

            ResponseUser user = new ResponseUser();
            user.setUserId(7L);
            user.setUserToken("token-7");
            LoginManager.Companion.getInstance().saveUser(user);
            session.route("CLOUDMANAGER?");
            assertTrue(String.valueOf(session.current()), session.current() instanceof CloudAppManagerActivity);
            // The virtual-app runtime runs on Android 5 to 11 only, so this device's cloud space is empty.
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("云空间", "云空间暂无应用")));
        } finally {
            server.stop();
        }
    }
}
