package dradelor.sdk.support.player.ijk.player.huan.depend.contract;

/**
 * 描述：字幕包装类
 */

public interface TimedTextWrapper {

}
