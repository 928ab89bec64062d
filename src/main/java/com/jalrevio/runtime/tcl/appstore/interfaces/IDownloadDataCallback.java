package com.jalrevio.runtime.tcl.appstore.interfaces;

/**
 * 下载应用管理器回调
 *
 */
public interface IDownloadDataCallback {
    /**
     * 回调参数result
     *
     * @param result 结果
     */
    void invoke(Object result);
}
