// Stand-in for the plugin router (plugin runtime library, not served by any registry).
// No plugin runtime exists here: every service or provider request ends in the callback's onError.
package tv.lanbefen.base_lib.irouter;

import tv.lanbefen.base_lib.irouter.listener.IProviderCall;
import tv.lanbefen.base_lib.irouter.listener.StartCallback;

public class Router {
    private static Object initializer;

    public static void init(Object routerInitializer) {
        initializer = routerInitializer;
    }

    public static void loadPlugin(String partKey) {
    }

    public static void startService(String routeUrl, StartCallback callback) {
        callback.onError(new Exception("plugin runtime not available: " + routeUrl));
    }

    public static <T> void getProvider(String path, IProviderCall<T> callback) {
        callback.onError(new Exception("plugin runtime not available: " + path));
    }
}
