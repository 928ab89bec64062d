/*
 * Declares the user-info ability: local user info and an RSA-encrypted form as strings, IOT device
 * and user settings as strings, and the IOT state as an int. Change notices go to a listener;
 * unRegisterIotChangeListener takes no argument, so it cannot name which listener to drop.
 */
package com.jalrevio.runtime.tcl.appstore;

import com.jalrevio.runtime.api.ability.Ability;
import com.jalrevio.runtime.tcl.appstore.interfaces.IIotChangeListener;

/**
 * 用户信息获取能力
 *
 */
public interface IEsUserInfo extends Ability {
    String NAME = "es_user_info";

    /**
     * 获取用户信息
     *
     */

    String getLocalUserInfo();

    //获取经过rsa加密的用户信息
    String getRSAEncryptUserInfo();

    //注册IOT设置变化监听
    void registerIotChangeListener(IIotChangeListener iotChangeListener);

    //注销IOT设置变化监听
    void unRegisterIotChangeListener();

    /**
     * 获取IOT设备配置设置
     *
     */
    String getDeviceIotSetting();

    /**
     * 获取IOT用户设置
     *
     */
    String getUserIotSetting();

    /**
     * 获取IOT配置状态
     *
     */
    int getIotState();
}
