// Stand-in for the alpha-video player's playback callbacks (player SDK, not served by any registry).
package com.ss.ugc.android.alpha_player;

import com.ss.ugc.android.alpha_player.model.VideoSize;

public interface IPlayerAction {
    void onVideoSizeChanged(int leftFrame, int rightFrame, VideoSize size);

    void startAction();

    void endAction();
}
