package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** The app detail page, opened by its route as a plate or another app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DetailActivityTest {

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void detailRouteShowsTheCatalogAppsHeader() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("APPDETAIL?apkpkgname=com.example.notes");
            assertTrue(String.valueOf(session.current()), session.current() instanceof DetailActivity);
            List<String> texts = session.texts();
            // name, category with downloads, the tags, the download control
            assertTrue(texts.toString(), texts.containsAll(List.of("Star Notes", "tools | 1万次下载", "安全", "官方")));
            ImageView icon = session.current().findViewById(R.id.img_icon);
            assertNotNull(icon.getDrawable());
            // the icon keeps its own size: it covers nothing else of the page
            assertEquals(icon.getWidth(), icon.getHeight());
            assertTrue(icon.getWidth() < icon.getRootView().getWidth() / 4);
        } finally {
            server.stop();
        }
    }
}
