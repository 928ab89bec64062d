/*
 * Builds the UpgradeRequest that SlotPackageChecker keeps behind its lazy field. The developer
 * part combines fixed values with this app's package name, and the device part takes province,
 * city and device number from JsonMerge. Each of these strings is checked for null, and any null
 * one throws before the request is built.
 */
package com.lorvirel.appstore.dradelor.base;

import android.content.Context;

import com.lorvirel.appstore.json.portal.JsonMerge;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.huan.baselib.upgrade.logic.model.Developer;
import tv.huan.baselib.upgrade.logic.model.Device;
import tv.huan.baselib.upgrade.logic.model.Param;
import tv.huan.baselib.upgrade.logic.model.UpgradeRequest;

final class UpgradeRequestProvider extends Lambda<UpgradeRequest> implements Function0<UpgradeRequest> {
    /**
     * The single shared instance is what SlotPackageChecker hands to LazyKt.lazy.
     */
    public static final UpgradeRequestProvider INSTANCE = new UpgradeRequestProvider();

    UpgradeRequestProvider() {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public UpgradeRequest invoke() {
        // The context is reached through SlotPackageChecker.INSTANCE, so this needs no
        // caller-supplied context.
        Context context = ContextWrapperKt.applicationContext(SlotPackageChecker.INSTANCE);
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "applicationContext().packageName");
        Developer developer = new Developer("APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", packageName, 200300010L);
        String province = JsonMerge.getProvince();
        Intrinsics.checkNotNullExpressionValue(province, "getProvince()");
        String city = JsonMerge.getCity();
        Intrinsics.checkNotNullExpressionValue(city, "getCity()");
        String deviceNumber = JsonMerge.getDeviceNumber();
        Intrinsics.checkNotNullExpressionValue(deviceNumber, "getDeviceNumber()");
        // The request is built once per lazy holder, so later changes to province, city or device
        // number in JsonMerge are not picked up by an already built request.
        return new UpgradeRequest("appStoreUIPlugin", developer, new Device(province, city, deviceNumber), new Param("lanbefen", "plugin-dradelor"));
    }
}
