/*
 * Receives, as one boolean, whether the package passed to checkCloudIsInstall counts as installed.
 */
package com.jalrevio.runtime.tcl.appstore.interfaces;

public interface ICloudInstallCallback {
    void invoke(boolean isInstall);
}
