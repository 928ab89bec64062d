// Stand-in for the alpha-video player's result callback (player SDK, not served by any registry).
package com.ss.ugc.android.alpha_player;

public interface IMonitor {
    void monitor(boolean success, String msg, int errorType, int errorCode, String sign);
}
