/*
 * Script-facing module that forwards show, dismiss and isShown to the ESTopBarManager singleton.
 * show looks up the app that owns this module and opens the bar only when that app's context is an
 * Activity, passing its EsData along; otherwise the call does nothing.
 */
package com.jalrevio.runtime.topbar;

import android.app.Activity;
import android.content.Context;

import dradelor.sdk.core.internal.EsAppInfo;
import dradelor.sdk.core.internal.EsAppManager;
import dradelor.sdk.support.EsPromise;
import dradelor.sdk.support.module.IEsModule;

public class ESTopbarModule implements IEsModule {

    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }

    public void show() {
        EsAppInfo entry = EsAppManager.getInstance().findAppInfo(this);
        if (entry != null) {
            Context context = entry.getContext();
            if (context instanceof Activity) {
                ESTopBarManager.getInstance().show(context, entry.getEsData());
            }
        }
    }

    public void dismiss() {
        ESTopBarManager.getInstance().dismiss();
    }

    public void isShown(EsPromise promise) {
        promise.resolve(ESTopBarManager.getInstance().isShowing());
    }
}
