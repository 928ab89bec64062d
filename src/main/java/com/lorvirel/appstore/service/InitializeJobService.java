package com.lorvirel.appstore.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class InitializeJobService extends JobIntentService {
    public static final Companion Companion = new Companion();
    private InitializeJobImpl initDispatcher;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calls super so intents delivered through startService are queued for
        // onHandleWork. The system also will not recreate the service after killing it.
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The dispatcher is looked up once per service instance from the application context. If
        // the lookup yields null, the work item is dropped.
        if (this.initDispatcher == null) {
            this.initDispatcher = InitializeJobImpl.Companion.getValue(getApplicationContext());
        }
        if (this.initDispatcher != null) {
            this.initDispatcher.handleIntent(intent);
        }
    }

}
