package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.newUI.AppEnvActivity;
import com.lorvirel.appstore.viewmodel.EnvViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base of EnvActivityBinding2 (9 views, 2 variables).
 */
public abstract class EnvActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClearCache;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final Button btnSettingConfirm;

    @NonNull
    public final Button btnSetting;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TvRecyclerView deviceList;

    @NonNull
    public final TvRecyclerView serviceList;

    @NonNull
    public final TextView textDevInfo;

    @Nullable
    protected AppEnvActivity envActivity;

    @Nullable
    protected EnvViewModel envViewModel;

    protected EnvActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnClearCache
            , Button btnRetry
            , Button btnSettingConfirm
            , Button btnSetting
            , Guideline guideline
            , ConstraintLayout layoutRoot
            , TvRecyclerView deviceList
            , TvRecyclerView serviceList
            , TextView textDevInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearCache = btnClearCache;
        this.btnRetry = btnRetry;
        this.btnSettingConfirm = btnSettingConfirm;
        this.btnSetting = btnSetting;
        this.guideline = guideline;
        this.layoutRoot = layoutRoot;
        this.deviceList = deviceList;
        this.serviceList = serviceList;
        this.textDevInfo = textDevInfo;
    }

    public abstract void setActivity(@Nullable AppEnvActivity activity);

    public abstract void setEnvViewModel(@Nullable EnvViewModel envViewModel);

    @Nullable
    public AppEnvActivity getEnvActivity() {
        return envActivity;
    }

    @Nullable
    public EnvViewModel getEnvViewModel() {
        return envViewModel;
    }
}
