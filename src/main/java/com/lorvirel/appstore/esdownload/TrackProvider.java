/*
 * Bridges the runtime's tracking calls to the app. getPointSource reads the point title from the
 * activity passed in, and track forwards a single point URL to ReportUtil.
 */
package com.lorvirel.appstore.esdownload;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.jalrevio.runtime.tcl.appstore.IEsTrack;
import com.lorvirel.appstore.utils.ReportUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TrackProvider implements IEsTrack {
    private final Context context;

    public TrackProvider(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public String getPointSource(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // The context must be a BaseActivity2, or the cast throws ClassCastException; a null title
        // then fails checkNotNull.
        String pointTitle = ((com.lorvirel.appstore.base.BaseActivity2) mContext).getPointTitle();
        Intrinsics.checkNotNull(pointTitle);
        return pointTitle;
    }

    @Override
    public void track(String pointUrls, int pointType, String title) {
        Intrinsics.checkNotNullParameter(pointUrls, "pointUrls");
        Intrinsics.checkNotNullParameter(title, "title");
        // pointMonitor takes a list, so the single URL is wrapped into a one-element list.
        ReportUtil.INSTANCE.pointMonitor(CollectionsKt.listOf(pointUrls), pointType, title);
    }
}
