/*
 * Serves two device queries to script callers through promises: the screen rect of the topmost
 * activity and a GPU description string. Both results are cached in instance fields. The rect
 * cache is keyed by the top activity's hash code and is reset when a different activity comes to
 * the top. The GPU string is fetched again only while it is still null or empty. Failures are
 * printed and answered with an empty map or an empty string, and every path ends in sendSuccess.
 */
package com.jalrevio.runtime.module;

import device.DeviceInfoUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.sunrain.toolkit.utils.ActivityUtils;
import com.sunrain.toolkit.utils.log.L;

import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.PromiseHolder;
import dradelor.sdk.support.args.EsMap;
import dradelor.sdk.support.module.IEsModule;

public class UcDeviceModule implements IEsModule {

    /**
     * Hash of the activity that the cached rect belongs to; it stays 0 until a call finds a top
     * activity.
     */
    private int activityHash;
    /**
     * Cached rect with int keys left, top, right and bottom; null means it was never measured,
     * failed, or was reset.
     */
    private EsMap activityRect;

    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }

    /**
     * When no activity is on top, the cache is neither checked nor cleared, so the last stored
     * map, or an empty one, is sent.
     */
    public void getActivityRect(EsPromise promise) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            int hashCode = topActivity.hashCode();
            // another activity is on top: the cached rect no longer applies
            if (hashCode != activityHash) {
                activityRect = null;
                activityHash = hashCode;
            }
            if (activityRect == null) {
                // A failed measurement leaves activityRect null, so this call answers with an
                // empty map and the next call tries again.
                try {
                    Rect rect = DeviceInfoUtils.getActivityRect(topActivity);
                    EsMap esMap = new EsMap();
                    esMap.pushInt("left", rect.left);
                    esMap.pushInt("top", rect.top);
                    esMap.pushInt("right", rect.right);
                    esMap.pushInt("bottom", rect.bottom);
                    activityRect = esMap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        EsMap result = activityRect == null ? new EsMap() : activityRect;
        PromiseHolder.create(promise).singleData(result).sendSuccess();
    }

    /**
     * A fetch that throws stores "", which TextUtils.isEmpty treats as unset, so a failed lookup
     * is retried on the next call.
     */
    private String gpuInfo;

    public void getGPUInfo(EsPromise promise) {
        if (TextUtils.isEmpty(gpuInfo)) {
            try {
                gpuInfo = DeviceInfoUtils.getGpuInfo();
            } catch (Exception e) {
                gpuInfo = "";
                e.printStackTrace();
            }
        }
        if (L.DEBUG)
            L.logD("getGPUInfo:" + gpuInfo);
        PromiseHolder.create(promise).singleData(gpuInfo).sendSuccess();
    }

}
