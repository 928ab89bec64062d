package com.lorvirel.appstore.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanbefen.appstore.StoreSession;
import com.lorvirel.appstore.json.model.ApiResponseModel;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.json.model.SearchGuessKeyDataModel;
import com.lorvirel.appstore.utils.AppConfig;
import com.lorvirel.common.ext.AppContextHolder;
import com.lorvirel.common.utils.NetworkUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Server;

/**
 * Searches through Api against the store server's replacement, and with no server listening,
 * where the repository gives its error result: an empty response (data null, code -1,
 * dataStatus -1), not an exception.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {
    private String previousUrl;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        previousUrl = AppConfig.getBaseUrl();
        AppConfig.setServerUrl("http://127.0.0.1:1/");
    }

    @After
    public void tearDown() {
        AppConfig.setServerUrl(previousUrl);
    }

    @Test
    public void searchReturnsTheMatchingCatalogAppsPaged() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession.useServer(server.baseUrl());
            SearchRepository repository = new SearchRepository();
            ApiResponseModel<List<App>> firstPage = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.searchApps("star", 0, 1, continuation));
            ApiResponseModel<List<App>> secondPage = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.searchApps("star", 1, 1, continuation));
            List<App> first = firstPage.getData();
            List<App> second = secondPage.getData();
            assertEquals(1, first.size());
            assertEquals(1, second.size());
            assertTrue(first.get(0).getTitle().contains("Star"));
            assertTrue(second.get(0).getTitle().contains("Star"));
            assertNotEquals(first.get(0).getApkpkgname(), second.get(0).getApkpkgname());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerGivesEmptyResponses() throws Exception {
        // The device counts as online, so the requests are really sent.
        assertTrue(NetworkUtils.INSTANCE.isConnected(AppContextHolder.get()));
        SearchRepository repository = new SearchRepository();

        ApiResponseModel<?> apps = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.searchApps("tv", 0, 30, continuation));
        assertNull(apps.getData());
        assertEquals(-1, apps.getCode());
        assertEquals(-1, apps.getDataStatus());

        ApiResponseModel<SearchGuessKeyDataModel> keys = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getGuessKeyList("tv", 0, 10, continuation));
        assertNull(keys.getData());
        assertEquals(-1, keys.getCode());
    }
}
