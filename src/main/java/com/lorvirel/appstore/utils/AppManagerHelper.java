package com.lorvirel.appstore.utils;

public final class AppManagerHelper {

    public static final AppManagerHelper INSTANCE = new AppManagerHelper();

    private AppManagerHelper() {
    }

    /**
     * Constant name "AppManager"; INSTANCE is the only instance.
     */
    public static String getName() {
        return "AppManager";
    }
}
