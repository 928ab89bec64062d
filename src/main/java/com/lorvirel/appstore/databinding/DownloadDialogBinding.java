/*
 * Holds typed references to the views of a download dialog layout and binds no data to them. The
 * constructor maps 18 slots, every one except the root found through the id table, and passes them
 * all to AppCardBinding3 in its parameter order. The dirty-flag methods keep the usual rebind
 * cycle going. invalidateAll sets a single bit and requests a rebind, and executeBindings only
 * clears it, so hasPendingBindings turns false after the first pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class DownloadDialogBinding extends AppCardBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 are looked up by id; slot 0 is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_app_img, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_appname, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_sarft, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_tip_paid, 7);
        sViewsWithIds.put(R.id.button_negative, 8);
        sViewsWithIds.put(R.id.button_positive, 9);
        sViewsWithIds.put(R.id.layout_app_install, 10);
        sViewsWithIds.put(R.id.img_icon_install, 11);
        sViewsWithIds.put(R.id.iv_app_icon_install, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
        sViewsWithIds.put(R.id.layout_app_message, 14);
        sViewsWithIds.put(R.id.text_title, 15);
        sViewsWithIds.put(R.id.text_down_tip, 16);
        sViewsWithIds.put(R.id.tv_tip_paid_install, 17);
    }

    public DownloadDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DownloadDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. Otherwise construction fails with a
        // ClassCastException when the layout is bound.
        super(bindingComponent, root, 0
            , (FocusButton) bindings[8]
            , (FocusButton) bindings[9]
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[11]
            , (RoundedImageView) bindings[4]
            , (RoundedImageView) bindings[12]
            , (RoundConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (RoundDownLoadProgressBar) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            );
        // Only this view's tag is cleared, and then setRootTag marks the root for this binding.
        this.layoutBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions
        synchronized(this) {
            // Clearing the flag is the whole update. That is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because no separate expressions need tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
