/*
 * Holds the list, text and layout views of a cloud app manager screen and three bindable
 * variables: a CloudAppViewModel and two CloudAppManagerActivity references. The variables live in
 * protected fields and are set through the abstract setters, which a concrete subclass implements.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.CloudAppManagerActivity;
import com.lorvirel.appstore.viewmodel.CloudAppViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class CloudAppManagerBinding extends ViewDataBinding {

    protected CloudAppViewModel cloudAppViewModel;
    /**
     * Both activity fields share one type, so the compiler cannot catch a call to the wrong
     * setter; the caller must pick setManagerActivity or setSelectionActivity by role.
     */
    protected CloudAppManagerActivity managerActivity;
    protected CloudAppManagerActivity selectionActivity;

    @NonNull
    public final TvRecyclerView containerList;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final LinearLayout layoutActionBtn;

    @NonNull
    public final LinearLayout layoutDesc;

    @NonNull
    public final TextView selectedTv;
    /**
     * The two LinearLayouts come first here, unlike the field declaration order.
     */
    protected CloudAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutActionBtn
        , LinearLayout layoutDesc
        , TvRecyclerView containerList
        , TextView emptyTv
        , TextView selectedTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBtn = layoutActionBtn;
        this.layoutDesc = layoutDesc;
        this.containerList = containerList;
        this.emptyTv = emptyTv;
        this.selectedTv = selectedTv;
    }

    public abstract void setCloudAppViewModel(@Nullable CloudAppViewModel cloudAppViewModel);

    public abstract void setManagerActivity(@Nullable CloudAppManagerActivity managerActivity);

    public abstract void setSelectionActivity(@Nullable CloudAppManagerActivity selectionActivity);
}
