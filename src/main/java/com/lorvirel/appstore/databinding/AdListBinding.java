/*
 * Declares the view handles and bindable variables for a layout holding an icon, four linear
 * containers, a TV recycler view, four text views and an ad group view. A subclass finds the views
 * and passes them to the constructor, which stores each in a public final field so callers can
 * reach them without looking them up again. A list view model and two adapter variables are kept
 * in protected fields and written through the abstract setters, whose implementations decide how a
 * new value reaches the views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.AppManagerActivity;
import com.lorvirel.appstore.viewmodel.AppListViewModel;

public abstract class AdListBinding extends ViewDataBinding {

    /**
     * Views arrive already resolved, so the argument order must match the parameter order.
     * Swapping two arguments of the same type, such as two LinearLayouts or two TextViews, would
     * still compile but bind the wrong view.
     */
    protected AdListBinding(Object bindingComponent, View view, int localFieldCount
            , android.widget.ImageView iconImage
            , android.widget.LinearLayout firstContainer
            , android.widget.LinearLayout secondContainer
            , android.widget.LinearLayout thirdContainer
            , android.widget.LinearLayout fourthContainer
            , com.owen.tvrecyclerview.widget.TvRecyclerView recyclerView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView summaryText
            , android.widget.TextView moreText
            , com.lorvirel.appstore.ad.AdComponentGroupView adGroupView
            ) {
        // localFieldCount tells the ViewDataBinding base how many observable fields it must track
        // for this layout.
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.moreText = moreText;
        this.adGroupView = adGroupView;
    }

    // variables
    protected AppListViewModel channelModel;
    protected AppManagerActivity topListAdapter;
    protected AppManagerActivity bottomListAdapter;

        // views
        @NonNull
        public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout firstContainer;
    @NonNull
    public final android.widget.LinearLayout secondContainer;
    @NonNull
    public final android.widget.LinearLayout thirdContainer;
    @NonNull
    public final android.widget.LinearLayout fourthContainer;
    @NonNull
    public final com.owen.tvrecyclerview.widget.TvRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final com.lorvirel.appstore.ad.AdComponentGroupView adGroupView;

    /**
     * Abstract, so the concrete binding decides how it records the model and schedules a rebind.
     * The annotation allows callers to pass null.
     */
    public abstract void setChannelModel(@Nullable AppListViewModel channelModel);

    public abstract void setTopListAdapter(@Nullable AppManagerActivity topListAdapter);

    public abstract void setBottomListAdapter(@Nullable AppManagerActivity bottomListAdapter);

}
