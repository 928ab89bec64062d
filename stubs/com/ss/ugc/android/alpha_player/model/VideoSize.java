// Stand-in for the alpha-video player's video size value (player SDK, not served by any registry).
package com.ss.ugc.android.alpha_player.model;

public final class VideoSize {
}
