package com.lorvirel.appstore.utils.iot;

/**
 * What the IoT message plugin offers the store once loaded.
 */
public interface PluginMessageService {
    void limitShowDialog(Boolean show, String content);

    void sendMsg(String pushId, String message, long cpId);
}
