package com.lorvirel.appstore.utils.iot

/**
 * Message client IotManager hands to WsUtil.conn; no IoT connection delivers messages yet.
 */
class IotMessageClient
