/*
 * Coordinates one loading screen through a process-wide singleton. The hosting activity asks it to
 * build a LoadingView, and it hands that view to a registered LoadingCallback. It also forwards
 * load-start events and routes exit dialog views back to the activity through DialogViewListener.
 * The callback, the current view and the dialog listener are shared mutable fields, so
 * setLoadingCallback must run before attachLoadingView for onAttach to fire. release clears them
 * all when the screen ends.
 */
package com.jalrevio.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LoadingManager {

    private WeakReference<Context> contextRef;
    private WeakReference<AppCompatActivity> activityRef;
    private LoadingCallback callback;
    private LoadingView loadingView;
    private DialogViewListener customDialogListener;

    private final Map<String, Float> floatValues = new HashMap<>();
    private final Map<String, Integer> integerValues = new HashMap<>();

    public static LoadingManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Initialization-on-demand holder: the instance is created lazily, under the JVM's
     * class-initialization lock, the first time getInstance reads it.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static final LoadingManager INSTANCE = new LoadingManager();

    }

    /**
     * Notifies the callback before dropping it, then releases the view. Because the callback is
     * nulled here, a later screen needs setLoadingCallback again, or its attach and load-start
     * events are ignored.
     */
    public void release() {
        if (null != callback) {
            callback.onRelease();
            callback = null;
        }

        customDialogListener = null;

        if(loadingView != null){
            loadingView.release();
            loadingView = null;
        }
        if(activityRef != null){
            activityRef.clear();
            activityRef = null;
        }
    }

    /**
     * The activity is held weakly; the view is built on it.
     */
    LoadingView createLoadingView(AppCompatActivity activity, String defaultTips) {
        activityRef = new WeakReference<>(activity);
        loadingView = new LoadingView(activity, defaultTips);
        return loadingView;
    }

    public void notifyLoadStart() {
        if (null != callback) {
            callback.onLoadStart();
        }
    }

    public void showCustomDialog(View child) {
        if (null != customDialogListener) {
            customDialogListener.showCustomDialogView(child);
        }
    }

    public interface LoadingCallback {


        /**
         * Attach LoadingView。
         *
         * @param loadingViewLayout the activity content layout
         */
        void onAttach(LoadingView loadingViewLayout);


        void onLoadStart();


        void onRelease();
    }

    public interface DialogViewListener {

        void showCustomDialogView(View view);
    }

    public void attachLoadingView() {
        if (callback != null) callback.onAttach(this.loadingView);
    }

    public void setCustomDialogListener(DialogViewListener customDialogListener) {
        this.customDialogListener = customDialogListener;
    }

    public void setLoadingCallback(LoadingCallback callback) {
        this.callback = callback;
    }

}
