package com.lorvirel.appstore.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvirel.appstore.json.model.ApiResponseModel;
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

/**
 * With no server listening, a search gives the repository's error result: an empty response
 * (data null, code -1, dataStatus -1), not an exception.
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
