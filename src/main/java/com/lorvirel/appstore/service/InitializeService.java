/*
 * An IntentService that hands each queued intent, on its worker thread, to the InitializeJobImpl
 * dispatcher. The dispatcher is fetched from the application context on first use and cached. A
 * null intent is ignored.
 */
package com.lorvirel.appstore.service;

import android.app.IntentService;
import android.content.Intent;

public final class InitializeService extends IntentService {
    private InitializeJobImpl initDispatcher;

    public InitializeService() {
        super("InitializeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (initDispatcher == null) {
            this.initDispatcher = InitializeJobImpl.Companion.getValue(getApplicationContext());
        }
        if (this.initDispatcher != null) {
            this.initDispatcher.handleIntent(intent);
        }
    }

}
