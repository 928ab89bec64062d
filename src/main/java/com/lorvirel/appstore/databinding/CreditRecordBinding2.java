/*
 * Holds a TvRecyclerView and a title TextView for a credit record screen, plus a
 * CreditRecordViewModel and a CreditRecordActivity in protected fields. Those two variables are
 * assigned through the abstract setters, which a concrete subclass implements.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.CreditRecordActivity;
import com.lorvirel.appstore.viewmodel.CreditRecordViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class CreditRecordBinding2 extends ViewDataBinding {

    protected CreditRecordViewModel creditRecordViewModel;
    protected CreditRecordActivity creditRecordActivity;

    @NonNull
    public final TvRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;
    protected CreditRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TvRecyclerView recyclerView
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setCreditRecordActivity(@Nullable CreditRecordActivity creditRecordActivity);

    public abstract void setCreditRecordViewModel(@Nullable CreditRecordViewModel creditRecordViewModel);
}
