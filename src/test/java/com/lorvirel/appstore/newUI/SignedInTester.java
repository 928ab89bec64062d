package com.lorvirel.appstore.newUI;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;

import server.Server;

/**
 * The credit screens' tests run signed in as user 7 ("Tester"): the server replacement's sign-in
 * knows the user and the app has saved it, with no cached answers of an earlier test left.
 */
final class SignedInTester {
    private SignedInTester() {
    }

    /** User 7 with its token, as the app saves it after the QR login. */
    static ResponseUser user() {
        ResponseUser user = new ResponseUser();
        user.setUserId(7);
        user.setUserToken("token-7");
        return user;
    }

    /** Clears cached answers, starts the server replacement and signs the user in on both sides. */
    static Server signIn(ResponseUser user) throws Exception {
        StoreSession.clearCachedAnswers();
        Server server = Server.start(0);
        Server.setUser("7", "token-7", "Tester");
        LoginManager.getInstance().saveUser(user);
        return server;
    }

    static void signOut(Server server) {
        LoginManager.getInstance().logout();
        Server.setUser(null, null, null);
        server.stop();
    }
}
