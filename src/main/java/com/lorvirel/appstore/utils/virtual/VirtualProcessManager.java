/*
 * Lazily created singleton that owns at most one ProcessObservable at a time. observableProcess
 * registers it with the activity manager. unregister, called by the observer itself or directly,
 * removes it and clears the field, so a later observableProcess can register a fresh one. Any
 * Throwable from either step is printed and swallowed.
 */
package com.lorvirel.appstore.utils.virtual;

import android.app.ActivityManagerNative;
import android.content.Context;

import com.lorvirel.common.ext.Logger;

public class VirtualProcessManager implements ProcessObservable.UnregisterListener {

    private ProcessObservable mProcessObserver;

    private static VirtualProcessManager instance;

    private VirtualProcessManager(){}

    public static VirtualProcessManager getInstance() {
        if (instance == null) {
            instance = new VirtualProcessManager();
        }
        return instance;
    }

    // 初始化IBinder监听
    public void observableProcess(Context context) {
        try {
            if (mProcessObserver != null) {
                return; // 保证不会被重复注册
            }

            mProcessObserver = new ProcessObservable(context, this);

            ActivityManagerNative.getDefault().registerProcessObserver(mProcessObserver);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void unregister() {
        try {
            // A second call, or a call before any registration, does nothing.
            if (mProcessObserver == null) {
                return;
            }

            Logger.INSTANCE.netD("unObservableProcess  ProcessObserver", true);

            ActivityManagerNative.getDefault().unregisterProcessObserver(mProcessObserver);

            mProcessObserver = null;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
