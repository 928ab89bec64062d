package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.leanback.widget.VerticalGridView;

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

/** SEARCH: the letter keyboard, the suggested keys page by page, the found apps and the empty result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SearchAppActivityTest {

    @Before
    public void clearCachedAnswers() throws InterruptedException {
        StoreSession.clearCachedAnswers();
    }

    private static void press(StoreSession session, String... keys) {
        for (String key : keys) {
            session.press(key);
        }
    }

    @Test
    public void typedLetterSuggestsKeysWhoseAppsShowAndTheKeysPage() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("SEARCH");
            assertTrue(String.valueOf(session.current()), session.current() instanceof SearchAppActivity);
            // The hot keys and the first one's apps.
            assertTrue(session.texts().toString(), session.texts().containsAll(List.of("Star", "Chess", "Star Notes", "Star Runner")));
            assertTrue(session.focus(), session.focus().contains("[O]"));

            // O, up twice and right twice is E; from F the right key leaves the keyboard.
            press(session, "DPAD_UP", "DPAD_UP", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_RIGHT", "DPAD_RIGHT");
            assertTrue(session.focus(), session.focus().contains("[Star Notes]"));
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("\u201cStar Notes\u201d", "应用", "Tools")));
            assertFalse(texts.toString(), texts.contains("Games"));

            // Twenty keys a page under the head row: the selection near the end of the first page asks for the next.
            VerticalGridView keys = session.current().findViewById(R.id.verticalSearchKey);
            assertEquals(21, keys.getAdapter().getItemCount());
            keys.setSelectedPosition(20);
            shadowOf(Looper.getMainLooper()).idle();
            session.settle();
            assertEquals(24, keys.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void keywordWithoutMatchShowsTheEmptyResult() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            session.launch(server.baseUrl());
            session.route("SEARCH?keyword=Qwz");
            List<String> texts = session.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("\u201cQwz\u201d", "没有搜到相关结果", "没找到想要的？许个愿")));
            assertFalse(texts.toString(), texts.contains("应用"));
        } finally {
            server.stop();
        }
    }
}
