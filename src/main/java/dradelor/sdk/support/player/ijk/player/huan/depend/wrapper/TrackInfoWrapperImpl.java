/*
 * Keeps an ITrackInfo behind the TrackInfoWrapper interface; the reference is set at construction,
 * and this class never reads it.
 */
package dradelor.sdk.support.player.ijk.player.huan.depend.wrapper;

import dradelor.sdk.support.ijk.base.misc.ITrackInfo;

import dradelor.sdk.support.player.ijk.player.huan.depend.contract.TrackInfoWrapper;

public class TrackInfoWrapperImpl implements TrackInfoWrapper {

    private final ITrackInfo trackInfo;

    public TrackInfoWrapperImpl(ITrackInfo info) {
        this.trackInfo = info;
    }
}
