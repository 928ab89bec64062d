/*
 * Records tracking points and reports their source through a TrackProvider created in init. Before
 * init or after destroy, track does nothing and getPointSource rejects with an empty message.
 */
package com.lorvirel.appstore.dradelor.v2.module;

import android.content.Context;

import com.jalrevio.runtime.tcl.appstore.IEsTrack;
import com.lorvirel.appstore.esdownload.TrackProvider;

import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.IEsInfo;
import dradelor.sdk.support.module.IEsModule;

public class EsTrackModule implements IEsModule, IEsInfo {


    private IEsTrack tracker;
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        tracker = new TrackProvider(context);
    }

    private boolean isReady() {
        return tracker != null && context != null;
    }

    @Override
    public void destroy() {
        tracker = null;
        context = null;
    }

    @Override
    public void getEsInfo(EsPromise promise) {

    }


    /**
     * 记录打点方法
     **/
    public void track(String key, String type, String bundleJson) {
        // type must be a decimal integer string such as "3". A non-numeric or null value makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if (isReady()) tracker.track(key, Integer.parseInt(type), bundleJson);
    }

    /**
     * 获取打点来源
     **/
    public void getPointSource(EsPromise promise) {
        if (isReady()) {
            promise.resolve(tracker.getPointSource(context));
        } else {
            promise.reject("");
        }


    }


}
