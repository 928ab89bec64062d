package com.lorvirel.appstore.json.portal;

import android.content.Context;
import android.os.Build;

import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.utils.DeviceUserInfoUtil;
import com.lorvirel.common.ext.AppContextHolder;
import com.lorvirel.common.location.IpInfoBean;
import com.lorvirel.common.location.LocationManager2;
import com.lorvirel.common.utils.SpUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * The device, location and user values that requests and the runtimes carry, read fresh on every
 * call: device values from DeviceUserInfoUtil, location from LocationManager2, the user from
 * LoginManager ("" while logged out).
 */
public final class JsonMerge {
    private JsonMerge() {
    }

    private static Context context() {
        return AppContextHolder.get();
    }

    private static IpInfoBean location() {
        return LocationManager2.getInstance(context()).mIpInfoBean;
    }

    private static Double toDouble(String value) {
        try {
            return Double.valueOf(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getActiveKey() {
        return DeviceUserInfoUtil.INSTANCE.getUniqueId();
    }

    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The firmware build. */
    public static String getSystemVersion() {
        return Build.DISPLAY;
    }

    /** The model the store reports, which the server settings may replace. */
    public static String getDeviceModel() {
        return DeviceUserInfoUtil.INSTANCE.getUniqueId();
    }

    public static String getDeviceId() {
        return DeviceUserInfoUtil.INSTANCE.getDeviceId(context());
    }

    public static String getDeviceNumber() {
        return getDeviceId();
    }

    /** The IoT access token, "" before the device is bound. */
    public static String getDeviceToken() {
        String token = SpUtils.getString(context(), "iot-accessToken", "");
        return token == null ? "" : token;
    }

    public static String getEthMac() {
        return DeviceUserInfoUtil.INSTANCE.getEthMac();
    }

    public static String getMac() {
        return DeviceUserInfoUtil.INSTANCE.getMac(context());
    }

    /** A new id for each call. */
    public static String getCallID() {
        return UUID.randomUUID().toString();
    }

    public static String getLanguageType() {
        return Locale.getDefault().getLanguage();
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public static String getIp() {
        return location().getIp();
    }

    public static String getOuterIp() {
        return location().getIp();
    }

    public static String getIsp() {
        return location().getIsp();
    }

    public static String getProvince() {
        return location().getProvince();
    }

    public static String getCity() {
        return location().getCity();
    }

    public static String getAreaCode() {
        return location().getDistrict();
    }

    /** No source gives a city code; "". */
    public static String getCityCode() {
        return "";
    }

    public static Double getLatitude() {
        return toDouble(location().getLat());
    }

    public static Double getLongitude() {
        return toDouble(location().getLng());
    }

    public static String getUserId() {
        ResponseUser user = LoginManager.Companion.getInstance().getCurrentUser();
        return user == null ? "" : String.valueOf(user.getUserId());
    }

    public static String getUserToken() {
        ResponseUser user = LoginManager.Companion.getInstance().getCurrentUser();
        return user == null ? "" : user.getUserToken();
    }
}
