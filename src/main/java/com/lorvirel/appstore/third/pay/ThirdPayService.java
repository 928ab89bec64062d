package com.lorvirel.appstore.third.pay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvirel.appstore.thirdpay.IThirdPayService;

public final class ThirdPayService extends Service {

    private IThirdPayService iThirdPayService;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder built in onCreate, which always runs before onBind.
        return (IBinder) iThirdPayService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iThirdPayService = new ThirdPayServiceImpl();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests do nothing, and the system does not recreate the service after killing
        // it.
        return START_NOT_STICKY;
    }
}
