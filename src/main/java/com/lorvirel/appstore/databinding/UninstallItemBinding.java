/*
 * Binds one row of an uninstall list: an app icon, a title, a selection image and an included
 * focus-view layout. setInfo or setVariable stores an UninstallAppInfo and registers it as
 * observable field 0. Its changes come back through onFieldChange and onChangeInfo and mark bit 0
 * dirty. executeBindings then reads the title and package name and writes them to the title and
 * the icon, and runs the included binding's own bind every pass. hasPendingBindings and
 * invalidateAll also reach into that included binding.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.UninstallAppInfo;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class UninstallItemBinding extends UninstallItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes layout_focus_view, whose binding lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{3}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the icon and title, are in neither table; the constructor clears the tags
        // on those views after mapping.
        sViewsWithIds.put(R.id.img_select, 4);
    }
    // bit 0: info changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RoundConstraintLayout rootLayout;
    // included layout variables
    @Nullable
    private final ShimmerBaseBinding focusViewBinding;

    public UninstallItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UninstallItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields; info is the only one and uses local id 0.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.appIcon.setTag(null);
        this.rootLayout = (RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        focusViewBinding = (ShimmerBaseBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.focusViewBinding);
        this.appTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus view also counts, even when this binding's own flags
        // are 0.
        if (focusViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 with bit 0 clear still passes executeBindings' 0x3 mask, so a full rebind of
            // icon and title follows.
            dirtyFlags = 0x2L;
        }
        focusViewBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only id this binding handles; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setInfo((UninstallAppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable UninstallAppInfo info) {
        // Moves the observer from the previous info object to this one, so later changes reach
        // onFieldChange as local id 0.
        updateRegistration(0, info);
        this.appInfo = info;
        synchronized(this) {
            // OR rather than assign, so a pending full-invalidation bit is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((UninstallAppInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(UninstallAppInfo info, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving mid-bind sets bits
            // again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        java.lang.String infoApkpkgname = null;
        UninstallAppInfo info = appInfo;

        // Example: after setInfo alone the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll
        // they are 0x2, and 0x2 & 0x3 = 2. Either way both views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no info, both values stay null and are still written, so the icon loader
                // gets a null package name and the title receives null.
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.apkpkgname
                    infoApkpkgname = info.getApkpkgname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is loaded from the package name, not from an image URL.
            ImageLoader.loadAppIcon(this.appIcon, infoApkpkgname, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTitle, infoTitle);
        }
        // Runs on every pass, even when neither bit was set.
        ViewDataBinding.executeBindingsOn(focusViewBinding);
    }
}
