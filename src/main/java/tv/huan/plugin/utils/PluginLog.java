package tv.huan.plugin.utils;

import android.util.Log;

public class PluginLog {

    private static final String version = "1.0.0";

    private static boolean DEBUG;

    private static final String TAG = "PluginLog-";

    public static void closeLog(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String v) {
        if (!DEBUG)
            return;
        Log.d(TAG + version, v);
    }

    public static void i(String v) {
        if (!DEBUG)
            return;
        Log.i(TAG + version, v);
    }

    public static void e(String v) {
        if (!DEBUG)
            return;
        Log.e(TAG + version, v);
    }
}
