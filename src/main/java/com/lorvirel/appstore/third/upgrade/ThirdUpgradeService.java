package com.lorvirel.appstore.third.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvirel.appstore.third.IThirdUpgradeService;

public final class ThirdUpgradeService extends Service {

    private IThirdUpgradeService iThirdUpgradeService;

    @Override
    public IBinder onBind(Intent intent) {
        // Gives binding clients the instance created in onCreate, which runs before any onBind.
        return (IBinder) iThirdUpgradeService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iThirdUpgradeService = new ThirdUpgradeServiceImpl();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests are ignored, and the service is not restarted after being killed.
        return START_NOT_STICKY;
    }
}
