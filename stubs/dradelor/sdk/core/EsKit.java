// Stand-in for the ES runtime's entry point (dradelor.sdk.core): the host starts it with its context and
// channel and registers its native modules; JsViewManager creates those modules when an ES app loads.
package dradelor.sdk.core;

import android.content.Context;

import dradelor.sdk.core.internal.EsCore;
import dradelor.sdk.support.module.IEsModule;

import java.util.ArrayList;
import java.util.List;

public final class EsKit {

    private static final EsKit INSTANCE = new EsKit();
    private final List<Class<? extends IEsModule>> modules = new ArrayList<>();

    private EsKit() {
    }

    public static EsKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, List<Class<? extends IEsModule>> moduleList) {
        EsCore.getInstance().init(context, channel);
        modules.clear();
        modules.addAll(moduleList);
    }

    public List<Class<? extends IEsModule>> getModules() {
        return modules;
    }
}
