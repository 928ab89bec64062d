// Stand-in for the Huan cloud SDK's logger (vendor SDK, not served by any registry).
package tv.huan.cloud.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "VirtualCloud";
    public static boolean isDebug;

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }
}
