/*
 * Exposes the current user's profile, an encrypted user record and IoT settings from a
 * UserInfoProvider created in init. Queries resolve the provider's answer directly. They reject
 * with an empty message when init has not run or destroy has cleared the fields. Once
 * registerIotChangeListener has run, IoT state changes are pushed to script code as
 * onIotChangeCallBack events through sendIotChange.
 */
package com.lorvirel.appstore.dradelor.v2.module;

import android.content.Context;

import com.jalrevio.runtime.tcl.appstore.IEsUserInfo;
import com.lorvirel.appstore.esdownload.UserInfoProvider;

import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.IEsInfo;
import dradelor.sdk.support.core.EsProxy;
import dradelor.sdk.support.module.IEsModule;

/***
 * EsUserInfoModule类处理用户信息事件
 * */
public class EsUserInfoModule implements IEsModule, IEsInfo {

    private IEsUserInfo userInfo;
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        userInfo = new UserInfoProvider(context);
    }

    private boolean isReady() {
        return userInfo != null && context != null;
    }

    @Override
    public void destroy() {
        // Clearing both fields makes every isReady check fail, so later queries reject and
        // listener calls are skipped.
        userInfo = null;
        context = null;
    }

    @Override
    public void getEsInfo(EsPromise promise) {

    }

    /**
     * 获取当前登录用户的用户信息
     */
    public void getLocalUserInfo(EsPromise promise) {
        if (isReady())
            promise.resolve(userInfo.getLocalUserInfo());
        else
            promise.reject("");

    }

    /**
     * 获取加密对象
     */
    public void getRSAEncryptUserInfo(EsPromise promise) {
        if (isReady()) {
            promise.resolve(userInfo.getRSAEncryptUserInfo());
        } else {
            promise.reject("");
        }
    }

    /**
     * 获取当前物联网设置状态。
     */
    public void getUserIotSetting(EsPromise promise) {
        if (isReady()) {
            promise.resolve(userInfo.getUserIotSetting());
        } else {
            promise.reject("");
        }
    }

    /**
     * 获取设备物联网设置状态。
     */
    public void getDeviceIotSetting(EsPromise promise) {
        if (isReady()) {
            promise.resolve(userInfo.getDeviceIotSetting());
        } else {
            promise.reject("");
        }
    }

    /**
     * 注册物联网状态改变监听
     */
    public void registerIotChangeListener(EsPromise promise) {

        if (isReady()) {
            // The promise argument is not settled here; state changes arrive only as sendIotChange
            // events. Nothing is registered before init.
            userInfo.registerIotChangeListener(state -> {
                sendIotChange(state);
            });
        }

    }

    /**
     * 反注册物联网状态改变监听
     */
    public void unRegisterIotChangeListener() {
        if (isReady()) {
            // Does nothing before init or after destroy.
            userInfo.unRegisterIotChangeListener();
        }
    }

    /**
     * 获取物联网状态
     */
    public void getIotState(EsPromise promise) {
        if (isReady()) {
            promise.resolve(userInfo.getIotState());
        } else {
            promise.reject("");
        }
    }

    private void sendIotChange(int state) {
        // Sends the integer state as the event payload, with the module as the event source.
        EsProxy.get().sendNativeEventTraceable(this, "onIotChangeCallBack", state);
    }
}
