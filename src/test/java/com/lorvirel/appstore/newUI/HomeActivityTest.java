package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.architecture.db.AppWhiteRepository;
import com.lorvirel.appstore.architecture.db.entity.ApiCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import server.Server;

/** The start: the launcher through the splash to Home, filled from the store server's replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeActivityTest {

    /** The database outlives a test in this JVM; its cached server answers must not reach the next one. */
    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    @Test
    public void launcherReachesHomeWithTheCatalogMenuTabs() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            assertTrue(String.valueOf(session.current()), session.current() instanceof HomeActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "游戏", "工具", "New and noted", "Sky Weather")));
            // Top charts ranks its cards from 1 in the order its row binds them.
            assertTrue(texts.toString(), texts.containsAll(List.of("Top charts", "1", "2", "3", "4")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void dpadMovesToAnotherTabAndItsPageLoads() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            // Right from the title bar reaches the open tab, 推荐; down, a card of its page; BACK, 推荐 again.
            session.press("DPAD_RIGHT");
            assertTrue(session.focus(), session.focus().contains("推荐"));
            session.press("DPAD_DOWN");
            assertTrue(session.focus(), session.focus().startsWith("RoundConstraintLayout ["));
            session.press("BACK");
            assertTrue(session.focus(), session.focus().contains("推荐"));
            assertTrue(session.texts().toString(), session.texts().contains("New and noted"));
            // From 推荐 right moves on to 游戏, whose page loads.
            session.press("DPAD_RIGHT");
            List<String> texts = session.texts();
            assertTrue(session.focus(), session.focus().contains("游戏"));
            assertTrue(texts.toString(), texts.containsAll(List.of("Games", "More games")));
            assertFalse(texts.toString(), texts.contains("New and noted"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void homepageRouteOpensTheNamedTabsPage() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("HOMEPAGE?params=游戏");
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Games", "More games")));
            assertFalse(texts.toString(), texts.contains("New and noted"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void detailTabInsertedAfterTheOpenTabShowsItsOwnPage() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            // 游戏's page is made, then from 推荐 a link puts the detail tab in at 游戏's place.
            session.route("HOMEPAGE?params=游戏");
            session.route("HOMEPAGE?params=推荐");
            session.route("HOMEPAGE?apkpkgname=com.example.clock&toRecommend=1");
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.contains("Big Clock"));
            assertFalse(texts.toString(), texts.contains("More games"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void plateSplitIntoRowsShowsItsTitleOnce() throws Exception {
        // New and noted (6 apps, 3 a row) drawn without its line: two rows of one plate.
        JsonObject catalog = Server.catalog();
        catalog.getAsJsonObject("pages").getAsJsonArray("HOME").get(0).getAsJsonObject().addProperty("showLine", 1);
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), catalog.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("catalog", file.getPath());
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.contains("Sky Weather"));
            assertEquals(texts.toString(), 1, Collections.frequency(texts, "New and noted"));
        } finally {
            server.stop();
            System.clearProperty("catalog");
            file.delete();
        }
    }

    @Test
    public void searchTabTypesAndDeletesLetters() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("HOMEPAGE?params=搜索&keyword=s");
            // Down to the letter keys, C and D typed, then 删除 takes the D off again.
            for (String key : List.of("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "ENTER", "DPAD_RIGHT", "ENTER", "DPAD_LEFT", "DPAD_UP", "ENTER")) {
                session.press(key);
            }
            assertTrue(session.focus(), session.focus().contains("删除"));
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("c", "猜你想搜", "Pocket Chess")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerShowsTheErrorLayoutAndRetryReloads() throws Exception {
        Server probe = Server.start(0);
        String url = probe.baseUrl();
        int port = java.net.URI.create(url).getPort();
        probe.stop();

        StoreSession session = new StoreSession();
        session.launch(url);
        assertTrue(String.valueOf(session.current()), session.current() instanceof HomeActivity);
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("加载失败，请检查网络后重试", "重试")));
        assertFalse(texts.toString(), texts.contains("推荐"));

        Server server = Server.start(port);
        try {
            // The retry button asks for focus when the error shows; a window still in touch mode then
            // (Robolectric's start) leaves it unfocused, so the remote's move to it is made here.
            session.current().findViewById(com.lanbefen.appstore.R.id.bt_status_empty_click).requestFocus();
            assertTrue(session.focus(), session.focus().contains("重试"));
            session.press("DPAD_CENTER");
            texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "New and noted")));
            assertFalse(texts.toString(), texts.contains("重试"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreadableCachedMenuIsFetchedAfresh() throws Exception {
        // A menu answer cached in a form that this version can't read.
        ApiCache cache = new ApiCache();
        cache.setApiKey("menu2");
        cache.setValue("{");
        cache.setRequestTime(System.currentTimeMillis());
        Thread save = new Thread(() -> AppWhiteRepository.getInstance().saveApiCache(cache));
        save.start();
        save.join();

        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            assertTrue(String.valueOf(session.current()), session.current() instanceof HomeActivity);
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "New and noted")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void enterOnAHomeCardOpensThatAppsDetail() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            for (int i = 0; i < 3 && !session.texts().contains("推荐"); i++) {
                session.settle();
            }
            // Right from the title bar reaches the tab row; down from a tab, the page's first card.
            session.press("DPAD_RIGHT");
            session.press("DPAD_DOWN");
            String focus = session.focus();
            assertTrue(focus, focus.startsWith("RoundConstraintLayout ["));
            String title = focus.substring(focus.indexOf('[') + 1, focus.indexOf(']'));

            session.press("ENTER");
            assertTrue(String.valueOf(session.current()), session.current() instanceof DetailActivity);
            assertTrue(session.texts().toString(), session.texts().contains(title));
        } finally {
            server.stop();
        }
    }

    @Test
    public void recreatedHomeBringsBackItsTabPage() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            // The system re-creates Home (a configuration change): its tab pages come back with it.
            session.current().recreate();
            session.settle();
            HomeActivity home = StoreSession.opened(HomeActivity.class);
            List<String> texts = StoreSession.texts(home);
            assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "New and noted")));
        } finally {
            server.stop();
        }
    }
}
