package dradelor.sdk.support.player.ijk.player.huan.depend.contract;

/**
 * 描述：媒体信息包装类
 */

public interface TrackInfoWrapper {

}
