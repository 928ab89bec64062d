package com.lorvirel.appstore.utils;

import androidx.lifecycle.LifecycleOwner;

import com.lorvirel.appstore.report.ReportManager;
import com.lorvirel.proxy.IReport;

import java.util.List;

/**
 * Singleton that forwards every IReport call unchanged to the report manager instance.
 */
public final class ReportUtil implements IReport {

    // 单例
    public static final ReportUtil INSTANCE = new ReportUtil();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private ReportUtil() {
    }

    @Override
    public void pointMonitor(List<? extends Object> monitorPoints, Integer type, String tab) {
        ReportManager.Companion.getInstance().pointMonitor(monitorPoints, type, tab);
    }

    @Override
    public void pointTime(LifecycleOwner lifecycleOwner, String activityName, String tab, int type) {
        ReportManager.Companion.getInstance().pointTime(lifecycleOwner, activityName, tab, type);
    }
}
