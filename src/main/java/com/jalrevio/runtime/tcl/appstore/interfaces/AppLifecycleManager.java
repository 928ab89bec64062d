package com.jalrevio.runtime.tcl.appstore.interfaces;

/**
 * Both callbacks report an int status code together with the package name.
 */
public interface AppLifecycleManager {
    /**
     * 应用安装
     * @param status
     * @param pkgName String
     */
    void installApp(int status, String pkgName);

    /**
     * 应用卸载
     * @param status
     * @param pkgName String
     */
    void uninstallApp(int status, String pkgName);
}
