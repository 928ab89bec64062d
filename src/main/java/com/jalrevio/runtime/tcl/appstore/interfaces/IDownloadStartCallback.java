package com.jalrevio.runtime.tcl.appstore.interfaces;

/**
 * 下载状态回调
 *
 */
public interface IDownloadStartCallback {
    /**
     * @param state
     *            下载中、失败、成功
     */
    void invoke(Object state);
}
