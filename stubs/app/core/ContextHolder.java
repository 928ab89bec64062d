// Replacement for the plugin-upgrade library's context holder (library not served by any registry).
package app.core;

import android.content.Context;

public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
