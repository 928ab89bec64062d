package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.lanbefen.appstore.StoreSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

/** The store's deep link appstore://appstore.example:8888/router?action=…, handled by RouterActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class RouterActivityTest {

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    private static StoreSession openLink(Server server, String query) {
        StoreSession session = new StoreSession();
        session.launch(server.baseUrl());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("appstore://appstore.example:8888/router?" + query));
        link.setPackage("com.lanbefen.appstore");
        session.current().startActivity(link);
        session.settle();
        return session;
    }

    @Test
    public void detailActionOpensTheAppsDetailPage() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = openLink(server, "action=DETAIL&package=com.example.notes");
            assertTrue(String.valueOf(session.current()), session.current() instanceof DetailActivity);
            assertTrue(session.texts().toString(), session.texts().contains("Star Notes"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unknownActionRoutesNowhereAndCloses() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = openLink(server, "action=NO_SUCH_ACTION");
            assertTrue(String.valueOf(session.current()), session.current() instanceof RouterActivity);
            assertTrue(session.current().isFinishing());
            assertFalse(session.texts().toString(), session.texts().contains(session.current().getString(com.lanbefen.appstore.R.string.s_open_search)));
        } finally {
            server.stop();
        }
    }
}
