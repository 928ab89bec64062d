package com.lorvirel.appstore.architecture.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteDatabase;

import com.lorvirel.appstore.architecture.db.entity.ApiCache;
import com.lorvirel.appstore.architecture.db.entity.Credit;
import com.lorvirel.common.ext.AppContextHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    /** Room refuses database work on the main thread, which is the test thread here. */
    private static <T> T inBackground(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void apiCacheRoundTripsThroughAppinfoDb() throws Exception {
        DataBaseHelper db = DataBaseHelper.getInstance();
        assertSame(db, DataBaseHelper.getInstance());
        ApiCache cache = new ApiCache();
        cache.setApiKey("ApiController");
        cache.setValue("{\"a\":1}");
        cache.setRequestTime(1234L);

        ApiCache read = inBackground(() -> {
            db.getApiCacheDao().insert(cache);
            return db.getApiCacheDao().findByApiKey("ApiController");
        });

        assertEquals("{\"a\":1}", read.getValue());
        assertEquals(1234L, read.getRequestTime());
        assertEquals("appinfo.db", db.getOpenHelper().getDatabaseName());
    }

    @Test
    public void creditInsertReplacesTheRowOfTheSameUserToken() throws Exception {
        DataBaseHelper db = DataBaseHelper.getInstance();
        Credit first = new Credit();
        first.setUserToken("token-1");
        first.setLaunchTime(1L);
        Credit second = new Credit();
        second.setUserToken("token-1");
        second.setLaunchTime(2L);

        Credit read = inBackground(() -> {
            db.getCreditDao().insert(first);
            db.getCreditDao().insert(second);
            return db.getCreditDao().findByUserToken("token-1");
        });

        assertEquals(2L, read.getLaunchTime());
    }

    @Test
    public void versionOneFileOfAnOlderInstallStillOpens() throws Exception {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("appinfo.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.setVersion(1);
        old.close();
        Field instance = DataBaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        DataBaseHelper db = DataBaseHelper.getInstance();
        assertNull(inBackground(() -> db.getApiCacheDao().findByApiKey("ApiController")));
    }
}
