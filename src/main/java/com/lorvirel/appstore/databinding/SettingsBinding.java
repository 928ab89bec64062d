/*
 * Binds the settings screen. It holds a title, a left column, and rows for auto upgrade,
 * recommendations, privacy, permissions, subscription, logoff and system permissions, each a frame
 * with a text and an image or switch image, plus a description image and text. The twenty-five
 * views are looked up by id into a twenty-six-slot array and passed to the parent as fields. No
 * variables are bound, so a binding pass only clears the dirty flags.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class SettingsBinding extends ContentGridBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts with all bits set, so the instance counts as pending. The constructor's invalidateAll
     * replaces that with 1.
     */
    private long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots: the root at 0 plus ids 1 to 25 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. Six icons come first
        // (img_description 24, then 14, 11, 20, 23, 17), then the left LinearLayout (2), seven row
        // frames, two switch images (8, 5), and nine texts starting with text_description (25). A
        // change to a slot index or view type in the layout must be mirrored here, or the cast
        // fails at construction.
        super(bindingComponent, root, 0, (ImageView) bindings[24], (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[20], (ImageView) bindings[23], (ImageView) bindings[17], (LinearLayout) bindings[2], (FrameLayout) bindings[12], (FrameLayout) bindings[9], (FrameLayout) bindings[3], (FrameLayout) bindings[18], (FrameLayout) bindings[21], (FrameLayout) bindings[6], (FrameLayout) bindings[15], (ImageView) bindings[8], (ImageView) bindings[5], (TextView) bindings[25], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[16], (TextView) bindings[7]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        // This id comes from a different R class than the rest. Its slot is 2, and its view is
        // cast to LinearLayout.
        sViewsWithIds.put(tv.huan.iot.R.id.left, 2);
        sViewsWithIds.put(R.id.ly_auto_upgrade, 3);
        sViewsWithIds.put(R.id.tv_auto_upgrade, 4);
        sViewsWithIds.put(R.id.switch_upgrade, 5);
        sViewsWithIds.put(R.id.ly_recommend, 6);
        sViewsWithIds.put(R.id.tv_sys_recommend, 7);
        sViewsWithIds.put(R.id.switch_recommend, 8);
        sViewsWithIds.put(R.id.ly_auth_private, 9);
        sViewsWithIds.put(R.id.tv_auth_private, 10);
        sViewsWithIds.put(R.id.iv_auth_private, 11);
        sViewsWithIds.put(R.id.ly_auth_permission, 12);
        sViewsWithIds.put(R.id.tv_auth_permission, 13);
        sViewsWithIds.put(R.id.iv_auth_permission, 14);
        sViewsWithIds.put(R.id.ly_subscribe, 15);
        sViewsWithIds.put(R.id.tv_subscribe, 16);
        sViewsWithIds.put(R.id.iv_subscribe, 17);
        sViewsWithIds.put(R.id.ly_logoff, 18);
        sViewsWithIds.put(R.id.tv_logoff, 19);
        sViewsWithIds.put(R.id.iv_logoff, 20);
        sViewsWithIds.put(R.id.ly_permission, 21);
        sViewsWithIds.put(R.id.tv_permission, 22);
        sViewsWithIds.put(R.id.iv_permission, 23);
        // Slots 24 and 25 are the description views, which the constructor passes first among the
        // images and the texts.
        sViewsWithIds.put(R.id.img_description, 24);
        sViewsWithIds.put(R.id.text_description, 25);
    }
}
