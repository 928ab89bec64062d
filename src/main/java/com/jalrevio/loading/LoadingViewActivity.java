/*
 * Hosts the loading screen. onCreate builds the LoadingView through LoadingManager and sets it as
 * content. It then registers a receiver that turns the start-load broadcast into notifyLoadStart,
 * and registers this activity to display exit dialog views. onDestroy undoes all of this.
 */
package com.jalrevio.loading;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 用于展示loading 界面
 **/
public class LoadingViewActivity extends AppCompatActivity implements LoadingManager.DialogViewListener {

    private LoadingView loadingView;
    private Dialog dialog;
    private BroadcastReceiver loadReceiver;

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerLoadReceiver() {
        loadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("dradelor.action.start.load.rpk".equals(action)) {
                    LoadingManager.getInstance().notifyLoadStart();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("dradelor.action.start.load.rpk");
        registerReceiver(loadReceiver, filter);

    }

    @Override
    public void onBackPressed() {
        // A true result means LoadingView has consumed the back press, either with the tip still
        // showing or by opening the exit dialog, so the activity stays. Otherwise the default back
        // handling runs.
        if (loadingView != null && loadingView.checkChildViews()) {
            // 已经做处理
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String defaultTips = getIntent().getStringExtra("defaultTips");
        // The view must exist before attachLoadingView, so that the callback's onAttach receives
        // it rather than null.
        loadingView = LoadingManager.getInstance().createLoadingView(this, defaultTips);
        setContentView(loadingView);
        registerLoadReceiver();
        LoadingManager.getInstance().attachLoadingView();
        LoadingManager.getInstance().setCustomDialogListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; release then drops the callback and the
        // LoadingView.
        unregisterReceiver(loadReceiver);
        LoadingManager.getInstance().release();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        loadingView = null;
    }

    @Override
    public void showCustomDialogView(View dialogView) {
        // The dialog is built once with the first view given. Later calls only re-show it and
        // ignore their argument, which works because LoadingView reuses a single exit view.
        if (dialog == null) {
            dialog = new Dialog(this, StyleRes.Plugin_Theme_Dialog_Loading);
            dialog.setContentView(dialogView);
        }
        dialog.show();
    }
}
