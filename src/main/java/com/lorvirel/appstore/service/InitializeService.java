package com.lorvirel.appstore.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorvirel.common.utils.LazyValue;

public final class InitializeService extends IntentService {
    private InitializeJobImpl initDispatcher;

    public InitializeService() {
        super("InitializeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may deliver a null intent; it is ignored rather than passed on.
        if (intent == null) {
            return;
        }
        // Resolved lazily on the worker thread and kept for the life of this service instance.
        if (initDispatcher == null) {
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
