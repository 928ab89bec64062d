package tv.huan.cloud.inf;

import java.util.List;

/**
 * Each check returns true for any argument, null included. syncList and reportEvent do nothing.
 */
public final class AdditionalInterfaceUtils {

    public static void syncList(IAdditionalInterface obj, List whiteList, int type) {

    }

    public static boolean isEnabled(IAdditionalInterface obj) {
        return true;
    }

    public static boolean isReady(IAdditionalInterface obj) {
        return true;
    }

    public static boolean isAllowed(IAdditionalInterface obj) {
        return true;
    }

    public static void reportEvent(IAdditionalInterface obj, String did, int state, String packageName, String versionName, String type, int versionCode) {

    }
}
