/*
 * Base binding for the credit commodity screen. It holds a back image, a TvRecyclerView and a
 * title text, plus two protected variables, the handler and the activity, which subclasses store
 * through the abstract setters. Layout expressions can then reach both variables.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.CreditCommodityActivity;
import com.lorvirel.appstore.viewmodel.CreditCommodityHandler;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class CreditCommodityBinding extends ViewDataBinding {
    
    /**
     * Stored by a subclass's setViewModel. It may be null because the setter accepts null.
     */
    protected CreditCommodityHandler viewModel;
    
    protected CreditCommodityActivity activity;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TvRecyclerView recyclerView;
    
    @NonNull
    public final TextView titleView;
    
    /**
     * The parameter imgBack is stored in the field imageView. The three views arrive already
     * mapped from the inflated root.
     */
    protected CreditCommodityBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgBack, TvRecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imgBack;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    
    public abstract void setViewModel(@Nullable CreditCommodityHandler showModel);
    
    public abstract void setActivity(@Nullable CreditCommodityActivity creditCommodityActivityObj);
}
