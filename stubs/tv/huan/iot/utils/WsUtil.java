// Stand-in for the Huan IoT push SDK's connection (vendor service, not served by any registry).
// No IoT service is reachable here: conn answers "not connected" and no message is ever pushed.
package tv.huan.iot.utils;

import tv.huan.iot.dto.WsConnInfo;
import tv.huan.iot.dto.WsConnResult;

public class WsUtil {
    public static boolean isConnStatus() {
        return false;
    }

    public static void closeDebug() {
    }

    public static WsConnResult conn(WsConnInfo info, Object messageClient) {
        WsConnResult result = new WsConnResult();
        result.code = 1;
        result.message = "IoT service not available";
        return result;
    }

    public static boolean connClose() {
        return false;
    }
}
