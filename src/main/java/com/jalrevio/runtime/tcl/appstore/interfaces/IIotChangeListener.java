/*
 * Listener passed to registerIotChangeListener; onIotChange gets the new IOT state as an int.
 */
package com.jalrevio.runtime.tcl.appstore.interfaces;

public interface IIotChangeListener {

    void onIotChange(int state);

}
