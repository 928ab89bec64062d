/*
 * Supplies user and device information to the runtime, mostly as JSON built by GsonUtils.
 * buildDevice gathers identifiers from DeviceUserInfoUtil, JsonMerge, Build, Api and stored
 * preferences. buildUser fills a User from JsonMerge location data and the login token.
 * getRSAEncryptUserInfo combines both into an EncModel and encrypts the JSON. The IoT listener
 * methods share the iotObserver field: registering stores an observer and attaches it to the
 * IotStateEvent channel, and unregistering detaches whatever observer that field holds, so it
 * needs a prior register call.
 */
package com.lorvirel.appstore.esdownload;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.jalrevio.runtime.tcl.appstore.IEsUserInfo;
import com.jalrevio.runtime.tcl.appstore.interfaces.IIotChangeListener;
import com.lorvirel.appstore.json.Api;
import com.lorvirel.appstore.json.portal.JsonMerge;
import com.lorvirel.appstore.json.request.Device;
import com.lorvirel.appstore.json.request.EncModel;
import com.lorvirel.appstore.json.request.User;
import com.lorvirel.appstore.login.LoginManager;
import com.lorvirel.appstore.login.model.response.ResponseUser;
import com.lorvirel.appstore.utils.DeviceUserInfoUtil;
import com.lorvirel.appstore.utils.EventBusHolder;
import com.lorvirel.appstore.utils.eventBus.event.IotStateEvent;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.appstore.utils.ext.StringExtKt;
import com.lorvirel.appstore.utils.iot.IotManager;
import com.lorvirel.common.network.encode.EncodeUtils;
import com.lorvirel.common.utils.CommonConstants;
import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.common.utils.SpUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class UserInfoProvider implements IEsUserInfo {
    private final Context context;
    private Observer<IotStateEvent> iotObserver;

    public UserInfoProvider(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    private final Device buildDevice() {
        DeviceUserInfoUtil deviceInfoUtil = DeviceUserInfoUtil.INSTANCE;
        String androidId = deviceInfoUtil.getAndroidId();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Locale.ROOT keeps the uppercasing independent of the device's default locale.
        String deviceName = "examplebrand".toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(deviceName, "this as java.lang.String).toUpperCase(locale)");
        CommonConstants commonConstants = CommonConstants.INSTANCE;
        // Arguments are positional; null leaves a field unset. The IoT access token comes from
        // preferences and defaults to "". A null Android id is sent as "".
        return new Device(deviceName, JsonMerge.getDeviceNumber(), StringExtKt.formatMac(commonConstants, deviceInfoUtil.getEthMac()), JsonMerge.getLanguageType(), StringExtKt.formatMac(commonConstants, deviceInfoUtil.getWifiMac(ContextWrapperKt.applicationContext(this))), Build.MANUFACTURER, JsonMerge.getDeviceModel(), JsonMerge.getRegion(), null, Integer.valueOf(Api.INSTANCE.getTotalMemory()), Integer.valueOf(Build.VERSION.SDK_INT), null, SpUtils.getStringDefault(SpUtils.INSTANCE, ContextWrapperKt.applicationContext(this), "iot-accessToken", "", null, 8, null), null, null, androidId == null ? "" : androidId, null);
    }

    private final User buildUser(String token) {
        String city = JsonMerge.getCity();
        Intrinsics.checkNotNullExpressionValue(city, "getCity()");
        String ip = JsonMerge.getIp();
        // String.valueOf on a boxed Double that is null gives the text "null", not an exception. A
        // latitude of 31.2 becomes "31.2".
        String latitude = String.valueOf(JsonMerge.getLatitude());
        String longitude = String.valueOf(JsonMerge.getLongitude());
        String province = JsonMerge.getProvince();
        Intrinsics.checkNotNullExpressionValue(province, "getProvince()");
        String areaCode = JsonMerge.getAreaCode();
        // Without a logged-in user, the token is null and is sent as "0".
        return new User("0", token == null ? "0" : token, city, 0, ip, latitude, longitude, province, "0", "", null, null, areaCode, null, null);
    }

    @Override
    public String getDeviceIotSetting() {
        Device device = buildDevice();
        IotManager.Companion.getIotState();
        return GsonUtils.INSTANCE.toJson(device);
    }

    @Override
    public int getIotState() {
        return IotManager.Companion.getIotState();
    }

    @Override
    public String getLocalUserInfo() {
        ResponseUser user = LoginManager.getInstance().getCurrentUser();
        if (user != null) {
            return GsonUtils.INSTANCE.toJson(user);
        }
        // Returns null when no user is logged in, instead of serializing an empty object.
        return null;
    }

    @Override
    public String getRSAEncryptUserInfo() {
        ResponseUser user = LoginManager.getInstance().getCurrentUser();
        // A missing user still yields encrypted data, built with token "0".
        User userInfo = buildUser(user == null ? null : user.getToken());
        Device device = buildDevice();
        String encStr = EncodeUtils.encrypt(GsonUtils.INSTANCE.toJson(new EncModel(userInfo, device)));
        // If encrypt returns null, this throws NullPointerException instead of handing null to the
        // runtime.
        Intrinsics.checkNotNullExpressionValue(encStr, "encStr");
        return encStr;
    }

    @Override
    public String getUserIotSetting() {
        ResponseUser user = LoginManager.getInstance().getCurrentUser();
        User userInfo = buildUser(user == null ? null : user.getToken());
        return GsonUtils.INSTANCE.toJson(userInfo);
    }

    @Override
    public void registerIotChangeListener(IIotChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The lambda captures the listener and forwards each event's status to it.
        this.iotObserver = event -> dispatchIotChange(listener, event);
        EventBusHolder.Channel<IotStateEvent> liveData = EventBusHolder.get().channel(IotStateEvent.class);
        Observer<IotStateEvent> observer = this.iotObserver;
        Intrinsics.checkNotNull(observer);
        // observeForever is not tied to any lifecycle, so events keep arriving until
        // unRegisterIotChangeListener removes this observer.
        liveData.observeForever(observer);
    }

    private static final void dispatchIotChange(IIotChangeListener listener, IotStateEvent event) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onIotChange(event.getStatus());
    }

    @Override
    public void unRegisterIotChangeListener() {
        EventBusHolder.Channel<IotStateEvent> liveData = EventBusHolder.get().channel(IotStateEvent.class);
        Observer<IotStateEvent> observer = this.iotObserver;
        // Throws NullPointerException if called before registerIotChangeListener, because
        // iotObserver is still null.
        Intrinsics.checkNotNull(observer);
        liveData.removeObserver(observer);
    }
}
