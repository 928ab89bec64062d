// Stand-in for the Huan plugin framework's error formatter (vendor SDK, not served by any registry).
package tv.huan.plugin.utils;

import android.util.Log;

public class ErrorUtil {
    public static String e(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
