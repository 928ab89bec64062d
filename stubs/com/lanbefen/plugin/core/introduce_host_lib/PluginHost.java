// Stand-in for the plugin host library (a plugin runtime host; not served by any registry).
// No plugin runtime exists here: init only records that the host was started.
package com.lanbefen.plugin.core.introduce_host_lib;

import android.app.Application;

public class PluginHost {
    private static Application application;

    public static void init(Application app, boolean debug) {
        application = app;
    }
}
