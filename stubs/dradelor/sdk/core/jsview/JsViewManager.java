// Stand-in for the ES runtime's slot-view manager (dradelor.sdk.core.jsview): loading an ES app creates
// the host's registered native modules for that screen; views are empty JsSlotViews, events reach no
// script, and Back is never taken by a script, so the host's exit runs at once.
package dradelor.sdk.core.jsview;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import dradelor.sdk.core.EsData;
import dradelor.sdk.core.EsKit;
import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.module.IEsModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsViewManager {

    private static final String TAG = "JsViewManager";
    private static final JsViewManager INSTANCE = new JsViewManager();
    private final Map<Context, List<IEsModule>> loaded = new HashMap<>();

    public interface LoadCallback {
        void onLoaded(byte code, String info);
    }

    private JsViewManager() {
    }

    public static JsViewManager getInstance() {
        return INSTANCE;
    }

    /** Loads the ES app for this screen; code 0 means loaded. */
    public void load(Context context, EsData data, LoadCallback callback) {
        synchronized (loaded) {
            if (!loaded.containsKey(context)) {
                List<IEsModule> modules = new ArrayList<>();
                for (Class<? extends IEsModule> type : EsKit.getInstance().getModules()) {
                    try {
                        IEsModule module = type.newInstance();
                        module.init(context);
                        modules.add(module);
                    } catch (Exception e) {
                        Log.e(TAG, "module " + type.getName() + " failed", e);
                    }
                }
                loaded.put(context, modules);
            }
        }
        callback.onLoaded((byte) 0, data.getAppPackage());
    }

    /** Drops the ES app of this screen and destroys its modules. */
    public void unload(Context context) {
        List<IEsModule> modules;
        synchronized (loaded) {
            modules = loaded.remove(context);
        }
        if (modules != null) {
            for (IEsModule module : modules) {
                module.destroy();
            }
        }
    }

    public JsSlotView createView(Context context, String name, EsMap params) {
        Log.i(TAG, "create slot view " + name + " " + params);
        return new JsSlotView(context);
    }

    public void destroyView(JsSlotView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean dispatchKeyEvent(JsSlotView view, KeyEvent event) {
        return false;
    }

    public void onBackPressed(JsSlotView view, Runnable exit) {
        exit.run();
    }

    public void sendEvent(JsSlotView view, String name, Object data) {
        Log.d(TAG, "event " + name + ": " + data);
    }

    public void sendCustomEvent(JsSlotView view, String name, Object data) {
        Log.d(TAG, "custom event " + name + ": " + data);
    }
}
