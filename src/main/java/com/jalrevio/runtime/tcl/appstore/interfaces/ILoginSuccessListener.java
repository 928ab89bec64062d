/*
 * Listener given to loginSuccessCallback, called with no arguments when a login succeeds.
 */
package com.jalrevio.runtime.tcl.appstore.interfaces;

public interface ILoginSuccessListener {
    void loginSuccess();
}
