/*
 * Serializable holder for a single Device, read and replaced through its getter and setter.
 */
package tv.huan.baselib.upgrade.logic.model;

import java.io.Serializable;

public final class Enc implements Serializable {
    private Device device;

    public final Device getDevice() {
        return device;
    }

    public final void setDevice(Device device) {
        this.device = device;
    }
}
