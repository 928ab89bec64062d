package com.lorvirel.appstore.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvirel.appstore.download.TaskManager;
import com.lorvirel.common.ext.LogExtKt;

public final class BootService extends Service {

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int startFlags, int startId) {
        boolean exitEnabled = TaskManager.Companion.getInstance().isExitEnabled();
        // The system will not restart the service once exit is enabled; otherwise the base Service
        // result is used, and the base class ignores the flags passed.
        int startMode = exitEnabled ? START_NOT_STICKY : super.onStartCommand(intent, 3, startId);
        LogExtKt.logOf(this, "onStartCommand", "BootService flag " + startMode + ' ' + exitEnabled);
        return startMode;
    }

    @Override
    public void onCreate() { LogExtKt.logOf(this, "onCreate", "Service create"); }
}
