/*
 * Binds one downloadable app entry, shown from an HPackageInfo, to its item layout with an
 * included focus layout. setPackageInfo stores the object, sets dirty bit 0x1 and asks for a
 * rebind; invalidateAll sets bit 0x2 and also invalidates the nested focus binding.
 * executeBindings takes the bits under a lock, clears them and applies the app info, name text and
 * right margin. All access to mDirtyFlags is synchronized because setters and the rebind pass can
 * run at different times.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

import tv.huan.cloud.entity.HPackageInfo;

public class AppDownloadItemBinding extends PackageItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Seven binding slots in all; slot 1 (the item layout) hosts the included focus layout,
        // which mapBindings places in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_focus_view"},
                new int[]{3},
                new int[]{com.lanbefen.appstore.R.layout.layout_focus_view});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids put the two image views and the download tip view into slots 4, 5 and 6, which
        // the private constructor hands to the superclass.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_app, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_app_icon, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_download_tip, 6);
    }
    /**
     * Bit 0x1 means packageInfo changed and bit 0x2 means a full invalidation. The starting value
     * of all ones is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    // views
    @Nullable
    private final ShimmerBinding mLayoutFocus;

    public AppDownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor parameters: slot 0 is the root
        // layout, slot 1 the item layout and slot 2 the name text.
        super(bindingComponent,  root,
                0, (RoundedImageView) bindings[4], (RoundedImageView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[0], (RoundConstraintLayout) bindings[1], (TextView) bindings[2]);


        // finally
        this.infoLayout.setTag(null);
        this.itemLayout.setTag(null);
        // Registering the focus layout as a contained binding lets this binding drive its rebinds.
        this.mLayoutFocus = (ShimmerBinding) bindings[3];
        setContainedBinding(this.mLayoutFocus);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id returns false so the caller knows
            // nothing was set.
            if (5 == variableId) {
                setPackageInfo((HPackageInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPackageInfo(@Nullable HPackageInfo PackageInfo) {
        this.packageInfo = PackageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packageInfoAppName = null;
        tv.huan.cloud.entity.HPackageInfo packageInfo = this.packageInfo;

        // Mask 0x3 covers both a new packageInfo and a full invalidation. With a null packageInfo
        // the name stays null, and null is also passed to both bindAppInfo calls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (packageInfo != null) {
                // read packageInfo.appName
                packageInfoAppName = packageInfo.getAppName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.bindAppInfo(this.infoLayout,  packageInfo);
            ImageLoader.bindAppInfo(this.itemLayout,  packageInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, packageInfoAppName);
        }
        // The margin depends only on bit 0x2, so it is applied on the first pass and after
        // invalidateAll, not when only packageInfo changes. The dimension is converted to pixels
        // and truncated to an int.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageLoader.setMargins(this.infoLayout, 0, 0, (int) infoLayout.getResources().getDimension(
                        com.lanbefen.appstore.R.dimen.dp_152), 0);
        }
        // The nested focus binding runs after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.mLayoutFocus);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mLayoutFocus.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the nested focus binding is dirty.
        if (mLayoutFocus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
