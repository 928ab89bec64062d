package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.widget.StarView;
import com.lorvirel.widget.marquee.MarqueeTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Binds item_exit_retention_app. Every view is found by its binding tag; the screen fills
 * them itself, the variable only being stored.
 */
public class AppItemBinding14 extends AppItemBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public AppItemBinding14(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppItemBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (RoundedImageView) bindings[2]
            , (MarqueeTextView) bindings[3]
            , (RoundConstraintLayout) bindings[4]
            , (StarView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 5:
                setApp((App) variable);
                return true;
        }
        return false;
    }

    public void setApp(@Nullable App app) {
        this.app = app;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
