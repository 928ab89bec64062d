/*
 * Static helpers around an IAdditionalInterface: syncing a list by type, three status checks and
 * event reporting. isEnabled, isReady and isAllowed return true for any argument, null included,
 * so callers gating on them always proceed.
 */
package tv.huan.cloud.inf;

import java.util.List;

public final class AdditionalInterfaceUtils {

    public static void syncList(IAdditionalInterface additionalInterface, List whiteList, int type) {

    }

    public static boolean isEnabled(IAdditionalInterface additionalInterface) {
        return true;
    }

    public static boolean isReady(IAdditionalInterface additionalInterface) {
        return true;
    }

    public static boolean isAllowed(IAdditionalInterface additionalInterface) {
        return true;
    }

    public static void reportEvent(IAdditionalInterface additionalInterface, String did, int state, String packageName, String versionName, String type, int versionCode) {

    }
}
