package com.lorvirel.appstore.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.lorvirel.common.utils.LazyValue;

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
            LazyValue holder = InitializeJobImpl.Companion;
            Context applicationContext = getApplicationContext();
            this.initDispatcher = (InitializeJobImpl) holder.getValue(applicationContext);
        }
        InitializeJobImpl dispatcher = this.initDispatcher;
        if (dispatcher != null) {
            dispatcher.handleIntent(intent);
        }
    }

}
