/*
 * Holds integer constants for choosing a player core, a render view type and when a buffering
 * animation shows, plus one shared INSTANCE that the private constructor keeps unique.
 */
package com.lorvirel.appstore.widget.video;

public final class PlayerConfig {
    public final static PlayerConfig INSTANCE = new PlayerConfig();

    /**
     * IjkPlayer内核
     */
    public static final int PLAYER_IJK = 0;
    /**
     * Android自带内核，即MediaPlayer
     */
    public static final int PLAYER_ANDROID = 1;
    /**
     * ExoPlayer内核
     */
    private static final int PLAYER_EXO = 2;

    /**
     * SurfaceView
     */
    public static final int RENDER_SURFACE_VIEW = 1;
    /**
     * TextureView
     */
    public static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * Zero selects no render view, alongside the surface and texture values 1 and 2.
     */
    public static final int RENDER_NONE = 0;
    /**
     * 始终显示加载动画
     */
    public static final int SHOW_BUFFERING_ALWAYS = 2;
    /**
     * 在播放的时候显示加载动画
     */
    public static final int SHOW_BUFFERING_WHEN_PLAYING = 1;
    /**
     * 不显示加载动画
     */
    public static final int SHOW_BUFFERING_NEVER = 0;

    private PlayerConfig() {
    }
}
