package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertTrue;

import com.lanbefen.appstore.StoreSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** APPLIST: the category menu from the store server's replacement, the chosen category's apps beside it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class AppCategoryActivityTest {

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void routeShowsTheMenuAndTheChosenCategorysApps() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("APPLIST?classid=games");
            assertTrue(String.valueOf(session.current()), session.current() instanceof AppCategoryActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Tools", "Games", "Media", "Life")));
            assertTrue(texts.toString(), texts.containsAll(List.of("Pocket Chess", "Road Racer")));
            assertTrue(texts.toString(), !texts.contains("Star Notes"));
        } finally {
            server.stop();
        }
    }
}
