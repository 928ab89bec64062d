package com.lorvirel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsAreStoredUrlEncodedAndReadBackDecoded() {
        SpUtils.INSTANCE.putString(context, "key", "a+b 应用", "prefs");
        assertEquals("a%2Bb+%E5%BA%94%E7%94%A8",
                context.getSharedPreferences("prefs", 0).getString("key", null));
        assertEquals("a+b 应用", SpUtils.INSTANCE.getString(context, "key", "def", "prefs"));
        assertEquals("def", SpUtils.INSTANCE.getString(context, "absent", "def", "prefs"));

        SpUtils.INSTANCE.putString(context, "key", "a b", "prefs");
        SpUtils.INSTANCE.putString(context, "key", "a+b", "prefs");
        assertEquals("a+b", SpUtils.INSTANCE.getString(context, "key", "def", "prefs"));
    }

    @Test
    public void objectsRoundTripAsJsonAndUnparsableJsonGivesNull() {
        SpUtils.INSTANCE.putObject(context, "map", Collections.singletonMap("name", "store"), "prefs");
        Map<?, ?> map = SpUtils.INSTANCE.getObject(context, "map", Map.class, "prefs");
        assertEquals("store", map.get("name"));

        SpUtils.INSTANCE.putString(context, "map", "{not json", "prefs");
        assertNull(SpUtils.INSTANCE.getObject(context, "map", Map.class, "prefs"));
    }
}
