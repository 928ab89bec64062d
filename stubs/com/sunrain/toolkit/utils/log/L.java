// Stand-in for part of the "sunrain toolkit" helper library (com.sunrain.toolkit), which no registry serves:
// a log helper over android.util.Log. DEBUG guards the callers' verbose logs; the *F variants always log.
package com.sunrain.toolkit.utils.log;

import android.util.Log;

public final class L {
    private static final String TAG = "toolkit";
    public static boolean DEBUG = false;

    private L() {
    }

    public static void logD(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void logDF(String msg) {
        Log.d(TAG, msg);
    }

    public static void logIF(String msg) {
        Log.i(TAG, msg);
    }

    public static void logEF(String msg) {
        Log.e(TAG, msg);
    }

    public static void logEF(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void logW(String msg, Throwable t) {
        if (DEBUG) {
            Log.w(TAG, msg, t);
        }
    }

    public static void logWF(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void iF(String tag, String msg) {
        Log.i(tag, msg);
    }
}
