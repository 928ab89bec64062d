// Stand-in for the plugin router's start callback (plugin runtime library, not served by any registry).
package tv.lanbefen.base_lib.irouter.listener;

public class StartCallback {
    public void afterStart() {
    }

    public void onError(Exception e) {
    }
}
