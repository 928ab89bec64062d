// Stand-in for an outside start-up library's context holder (package boot.context, not served by any registry);
// it keeps the application context it is given.
package boot.context;

import android.content.Context;

public class ContextInitializer {
    private static Context context;

    public static void init(Context base) {
        context = base;
    }
}
