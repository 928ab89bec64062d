/*
 * Defines what a QR login view must do: bind a login code, set a polling interval, start, stop,
 * refresh and clear it, report whether it runs, and take a callback of a string and two integers.
 */
package com.lorvirel.appstore.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface QrLoginView {
    void bind( int loginCode);

    void setInterval(int interval);

    void clear();

    void start();

    void stop();

    boolean isRunning();

    void refresh();

    void setCallback(Function3<? super String, ? super Integer, ? super Integer, Unit> callback);

    public static final class LoginViewDefaults {
        // default-argument bridge for bind: loginCode falls back to 0 when bit 1 of the mask is set
        public static void bind( QrLoginView $this, int loginCode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            } else {
                // Example: mask 3 gives 3 & 1 = 1, so bind(0) runs.
                $this.bind((mask & 1) != 0 ? 0 : loginCode);
            }
        }
    }
}
