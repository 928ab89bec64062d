package com.jalrevio.runtime.tcl.appstore.interfaces;

/**
 * 下载状态监听
 *
 */
public interface IDownloadListener {
    /**
     * 回调结果
     */
    void invoke(int i, String msg);
}
