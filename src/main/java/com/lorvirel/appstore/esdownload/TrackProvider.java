package com.lorvirel.appstore.esdownload;

import android.content.Context;

import com.jalrevio.runtime.tcl.appstore.IEsTrack;
import com.lorvirel.appstore.utils.ReportUtil;

import j0.d0.c.l_2;
import j0.k_2;

@k_2
public final class TrackProvider implements IEsTrack {
    private final Context context;

    public TrackProvider(Context mContext) {
        l_2.f(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * mContext must be a BaseActivity2; any other Context fails the cast with ClassCastException.
     */
    @Override
    public String getPointSource(Context mContext) {
        l_2.f(mContext, "mContext");
        String pointTitle = ((com.lorvirel.appstore.base.BaseActivity2) mContext).getPointTitle();
        l_2.c(pointTitle);
        return pointTitle;
    }

    /**
     * pointType and title are forwarded unchanged to ReportUtil.pointMonitor.
     */
    @Override
    public void track(String pointUrls, int pointType, String title) {
        l_2.f(pointUrls, "pointUrls");
        l_2.f(title, "title");
        ReportUtil.INSTANCE.pointMonitor(j0.y.l_2.b(pointUrls), pointType, title);
    }
}
