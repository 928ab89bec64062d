package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.download.NewProcess;
import com.lorvirel.appstore.newUI.detail.BannerContentFragment;
import com.lorvirel.appstore.newUI.detail.DetailPresenter;
import com.lorvirel.appstore.newUI.detail.GeneralContentFragment;
import com.lorvirel.appstore.newUI.detail.RankContentFragment;
import com.lorvirel.appstore.utils.install.InstallerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.Server;

/** The topic, topic-category and ranking screens, each opened as its senders open it, filled from the catalog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BrowseScreensTest {

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void specialRouteShowsTheTopicsApps() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("SPECIAL?classid=1");
            assertTrue(String.valueOf(session.current()), session.current() instanceof SpecialActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Pocket Chess", "Kids Paint", "Easy Cooking", "Clip Theater")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void eachTopicTypeOpensItsPageWithItsApps() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            // The catalog's topics 2 to 5 have the types 2 (rank), 3 (banner), 4 (details) and 5 (general).
            Object[][] topics = {
                    {"2", RankContentFragment.class, List.of("Weekend charts", "Road Racer", "Pocket Chess", "Block Puzzle", "Star Runner")},
                    {"3", BannerContentFragment.class, List.of("Clip Theater", "Tune Box", "Easy Cooking")},
                    {"4", DetailPresenter.class, List.of("Star Notes", "File Keeper", "Big Clock", "安装")},
                    {"5", GeneralContentFragment.class, List.of("Home Fitness", "Easy Cooking", "Sky Weather")},
            };
            for (Object[] topic : topics) {
                session.route("SPECIAL?classid=" + topic[0]);
                FragmentActivity activity = (FragmentActivity) session.current();
                assertTrue(String.valueOf(activity), activity instanceof SpecialActivity);
                assertEquals(topic[1], activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content).getClass());
                List<String> texts = session.texts();
                assertTrue(texts.toString(), texts.containsAll((List<?>) topic[2]));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void enterOnAGridTopicsAppDownloadsItForTheInstaller() throws Exception {
        NewProcess.start();
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("SPECIAL?classid=1");
            // The page opens on the first app's card, which downloads the app (TopicFragment.handleDownClick).
            assertEquals("ConstraintLayout#child_group_down [Pocket Chess]", session.focus());
            session.press("ENTER");
            for (int i = 0; i < 10 && session.outside().isEmpty(); i++) {
                session.settle();
            }
            assertTrue(String.valueOf(session.current()), session.current() instanceof InstallerActivity);
            assertEquals("/normal_download/com.example.chess_v41.apk", session.outside().get(0).getData().getPath());
        } finally {
            server.stop();
        }
    }

    @Test
    public void specialCategoryRouteShowsItsNameAndApps() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("SPECIAL_CATEGORY?type=1&name=Family");
            assertTrue(String.valueOf(session.current()), session.current() instanceof SpecialCategoryActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Family", "Pocket Chess", "Kids Paint", "Easy Cooking", "Clip Theater")));
            assertFalse(texts.toString(), texts.contains("加载中…"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void rankListShowsTheRankItsSenderNames() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            // As ContentFragment and ScenePagerParser start it: rankId as a String extra.
            Intent intent = new Intent(session.current(), RankListActivity.class);
            intent.putExtra("rankId", "2");
            session.current().startActivity(intent);
            session.settle();
            assertTrue(String.valueOf(session.current()), session.current() instanceof RankListActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Best rated", "Sky Weather", "Pocket Chess", "Clip Theater", "Star Notes")));
            assertFalse(texts.toString(), texts.contains("Most downloaded"));
        } finally {
            server.stop();
        }
    }
}
