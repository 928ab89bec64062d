/*
 * Provides the full-screen loading layout, which starts with one centered tip text.
 * checkChildViews decides whether a back press is consumed. The view also builds an exit
 * confirmation view that LoadingManager forwards to the hosting activity, and presses in it reach
 * the LoadingButtonListener as an index. release tears down the children, pending main-thread
 * posts and listeners.
 */
package com.jalrevio.loading;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrevio.loading.sample.CustomLoadFailureView;
import com.jalrevio.loading.sample.CustomLoadingView;
import com.jalrevio.loading.sample.LoadingExitDialogView;

import java.io.Serializable;

/**
 * 业务加载界面
 */
@SuppressLint("ViewConstructor")
public class LoadingView extends FrameLayout implements Serializable {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Context context;
    private BroadcastFinishListener broadcastFinishListener;//接受广播结束界面
    private LoadingButtonListener listener;
    private Dialog dialog;

    private CustomLoadingView progressView;
    private CustomLoadFailureView failureView;
    private LoadingExitDialogView exitDialogView;

    public LoadingView(@NonNull Context context, String defaultTip) {
        super(context);
        this.context = context;
        setBackground(context.getResources().getDrawable(DrawableRes2.loading_view_bg));
        setDefaultTip(defaultTip);
    }

    /**
     * Converts pixels to the sp unit that TextView.setTextSize(float) expects. Dividing by
     * scaledDensity cancels the font scale, so the text renders at exactly the given pixel size.
     */
    private float pxToSp(float px){
        return px / getResources().getDisplayMetrics().scaledDensity;
    }

    private void setDefaultTip(String defaultTip) {
        TextView tipView = new TextView(context);
        tipView.setText(defaultTip);
        tipView.setTextColor(getResources().getColor(ColorRes.progress_tip));
        //按 1920 宽度基准缩放 32px 的文字大小
        tipView.setTextSize(pxToSp((getResources().getDisplayMetrics().widthPixels * 32f / 1920f)));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        removeAllViews();
        addView(tipView, params);
    }

    public void release() {
        dismissDialog();
        dialog = null;
        removeAllViews();
        // removeAllViews only empties this layout. The kept sub-views may sit in another parent,
        // such as the dialog holding the exit view, so each is detached from its own parent before
        // its reference is dropped.
        if (progressView != null) {
            ViewParent parent = progressView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(progressView);
            }
            progressView = null;
        }
        if (failureView != null) {
            ViewParent parent = failureView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(failureView);
            }
            failureView = null;
        }
        if (exitDialogView != null) {
            // Button click handlers are cleared first, so a tap that arrives after the dialog
            // listener is nulled can no longer reach it.
            exitDialogView.clearClickListeners();
            exitDialogView.setOnDialogClickListener(null);
            ViewParent parent = exitDialogView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(exitDialogView);
            }
            exitDialogView = null;
        }
        listener = null;
        handler.removeCallbacksAndMessages(null);
        context = null;

    }

    public void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean checkChildViews() {
        // The scan stops at the first child whose exact simple class name matches. A TextView,
        // such as the default tip, returns true. A CustomLoadingView also returns true and opens
        // the exit dialog. Subclasses with other names never match, and no match returns false so
        // the activity handles back itself.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            //默认提示文字
            if (view.getClass().getSimpleName().equals("TextView")) {
                return true;
            } else if (view.getClass().getSimpleName().equals("CustomLoadingView")) {
                showCustomLoadingView();
                return true;
            }
        }
        return false;
    }

    public void showCustomLoadingView() {
        if (exitDialogView == null)
            exitDialogView = new LoadingExitDialogView(context);
        // The listener is replaced on every call, so the reused exit view forwards to this view's
        // current LoadingButtonListener: index 0 for continue, 1 for quit.
        exitDialogView.setOnDialogClickListener(new LoadingExitDialogView.DialogClickListener() {
            @Override
            public void onContinue() {
                if (listener != null) {
                    listener.onButtonClick(0);
                }
            }

            @Override
            public void onQuit() {
                if (listener != null) {
                    listener.onButtonClick(1);
                }
            }
        });
        // The exit view is shown only if an activity has registered as LoadingManager's dialog
        // listener; otherwise the call does nothing.
        LoadingManager.getInstance().showCustomDialog(exitDialogView);
    }

    public interface LoadingButtonListener {
        void onButtonClick(int index);
    }

    public interface BroadcastFinishListener {

    }

    public void setOnBroadcastFinishActivityListener(BroadcastFinishListener listener) {
        broadcastFinishListener = listener;
    }
}
