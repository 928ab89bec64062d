package com.lorvirel.appstore.utils.iot;

/**
 * Finds a loaded plugin's implementation of a service. No plugin registers one in this build,
 * so getImpl answers null (plugin not loaded).
 */
public final class ApiManager {
    private ApiManager() {
    }

    public static <T> T getImpl(Class<T> service) {
        return null;
    }
}
