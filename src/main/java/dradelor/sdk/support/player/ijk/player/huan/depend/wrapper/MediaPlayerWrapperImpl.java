/*
 * Keeps an IMediaPlayer behind the MediaPlayerWrapper interface; the reference is set at
 * construction, and this class never reads it.
 */
package dradelor.sdk.support.player.ijk.player.huan.depend.wrapper;

import dradelor.sdk.support.ijk.base.IMediaPlayer;

import dradelor.sdk.support.player.ijk.player.huan.depend.contract.MediaPlayerWrapper;

public class MediaPlayerWrapperImpl implements MediaPlayerWrapper {

    private final IMediaPlayer player;

    public MediaPlayerWrapperImpl(IMediaPlayer player) {
        this.player = player;
    }
}
