package dradelor.sdk.support.player.ijk.player.huan.depend.contract;

/**
 * 描述：MediaPlayer包装类
 */

public interface MediaPlayerWrapper {

}
