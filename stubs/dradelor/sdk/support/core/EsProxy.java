// Stand-in for the ES runtime's native-to-JS bridge (dradelor.sdk.support.core): no JS engine runs here,
// so an event has no listener and is only logged.
package dradelor.sdk.support.core;

import android.util.Log;

public final class EsProxy {

    private static final EsProxy INSTANCE = new EsProxy();

    private EsProxy() {
    }

    public static EsProxy get() {
        return INSTANCE;
    }

    public void sendNativeEventTraceable(Object module, String eventName, Object data) {
        Log.d("EsProxy", "event " + eventName + " from " + module.getClass().getSimpleName() + ": " + data);
    }
}
