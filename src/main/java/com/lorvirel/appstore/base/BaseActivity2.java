package com.lorvirel.appstore.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of every screen: inflates getLayoutId() through data binding, reads the point (report)
 * parameters from the intent, then runs initViewModel, initView and initData in that order.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    private ViewDataBinding dataBinding;
    private StatusLayoutManager mStatusLayoutManager;
    private String pointChannel;
    private String pointTitle;
    private Integer pointType;
    /** When set, leaving this screen opens the home screen. */
    private boolean mGoHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (prepareBackgroundConfig()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0xFF10141E));
        }
        getPointParam(getIntent());
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            dataBinding = DataBindingUtil.setContentView(this, layoutId);
            if (dataBinding != null) {
                dataBinding.setLifecycleOwner(this);
            }
        }
        initViewModel();
        initView();
        initData();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViewModel() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void getData() {
    }

    /** True gives the window the store's plain background. */
    public boolean prepareBackgroundConfig() {
        return true;
    }

    /** Reads channel, pointTitle and pointType from the extras or, failing that, the data URI. */
    public void getPointParam(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        String channel = intent.getStringExtra("channel");
        if (channel == null && data != null && data.isHierarchical()) {
            channel = data.getQueryParameter("channel");
        }
        if (channel != null) {
            pointChannel = channel;
        }
        String title = intent.getStringExtra("pointTitle");
        if (title == null && data != null && data.isHierarchical()) {
            title = data.getQueryParameter("pointTitle");
        }
        if (title != null) {
            pointTitle = title;
        }
        Object type = intent.getExtras() != null ? intent.getExtras().get("pointType") : null;
        if (type == null && data != null && data.isHierarchical()) {
            type = data.getQueryParameter("pointType");
        }
        if (type instanceof Integer) {
            pointType = (Integer) type;
        } else if (type instanceof String) {
            try {
                pointType = Integer.parseInt((String) type);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** Opens the home screen on top of a cleared task and closes this one. */
    public void goHome() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.lorvirel.appstore.newUI.HomeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mGoHome = false;
        super.finish();
    }

    @Override
    public void finish() {
        if (mGoHome) {
            goHome();
            return;
        }
        super.finish();
    }

    /** Drops what the screen holds; runs when the screen is destroyed. */
    public void releaseMemory() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMemory();
        if (dataBinding != null) {
            dataBinding.unbind();
        }
        mStatusLayoutManager = null;
    }

    /** Shows the image at url as the window background; an empty url keeps the current one. */
    public void setBackground(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        com.bumptech.glide.Glide.with(this).load(url).into(
                new com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>() {
                    @Override
                    public void onResourceReady(android.graphics.drawable.Drawable resource,
                            com.bumptech.glide.request.transition.Transition<? super android.graphics.drawable.Drawable> transition) {
                        getWindow().setBackgroundDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

    /** Lets a list drop its adapter and recycled views when its screen goes away. */
    public void lowMemory(View view) {
        releaseList(view);
    }

    static void releaseList(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.setAdapter(null);
            list.getRecycledViewPool().clear();
        }
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public StatusLayoutManager getMStatusLayoutManager() {
        return mStatusLayoutManager;
    }

    public void setMStatusLayoutManager(StatusLayoutManager statusLayoutManager) {
        this.mStatusLayoutManager = statusLayoutManager;
    }

    public String getPointChannel() {
        return pointChannel;
    }

    public void setPointChannel(String pointChannel) {
        this.pointChannel = pointChannel;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public Integer getPointType() {
        return pointType;
    }

    public void setPointType(Integer pointType) {
        this.pointType = pointType;
    }

    public boolean getMGoHome() {
        return mGoHome;
    }

    public void setMGoHome(boolean goHome) {
        this.mGoHome = goHome;
    }
}
