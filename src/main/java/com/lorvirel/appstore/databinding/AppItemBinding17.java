/*
 * Binds one app list item to an AppInfo value and shows its icon, a title and an included shimmer
 * layout. setInfo stores the value, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2
 * and also invalidates the shimmer binding. executeBindings takes and clears the pending bits
 * under the lock. When either bit is set it pushes the icon, item data and title, and it sets the
 * content margin only on a full rebind. The shimmer binding is registered as contained, so it is
 * rebound at the end of each pass and hasPendingBindings counts its work.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.AppInfo;
import com.lanbefen.appstore.R;

public class AppItemBinding17 extends AppProgressBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 (the content layout) includes layout_focus_view, and that included binding is
        // placed in slot 4 of the bindings array.
        includes.setIncludes(1, new String[] {"layout_focus_view"}, new int[] {4}, new int[] {R.layout.layout_focus_view});
    }
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // These views are located by id rather than by binding tag: the progress bar goes to slot
        // 5 and the upgrade icon to slot 6, matching the casts in the private constructor.
        viewIdMap.put(R.id.progressbar, 5);
        viewIdMap.put(R.id.iv_app_upgrade, 6);
    }
    // views
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding includedLayout;

    public AppItemBinding17(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots from the view tree with slot 0 as the root, and
        // the private constructor casts each slot to the type the parent class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private AppItemBinding17(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvirel.widget.round.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[1]
            , (com.lorvirel.appstore.widget.RoundDownLoadProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags on the views that were located through them, once mapping is done.
        this.icon.setTag(null);
        this.clContent.setTag(null);
        this.layoutRoundProgress.setTag(null);
        this.includedLayout = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[4];
        // Makes the shimmer binding a child of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.includedLayout);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2 so the margin and all view data are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the full-rebind bit covers
                // the same work because both are tested with mask 0x3.
                this.dirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the shimmer binding also counts, so callers waiting on this item see its
        // child too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setInfo((AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable AppInfo Info) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        this.appInfo = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setInfo arriving during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String appApkpkgname = null;
        java.lang.String appTitle = null;
        boolean appNameIsEmpty = false;
        java.lang.String appName = null;
        com.lorvirel.appstore.json.model.App appInfo = this.appInfo;
        java.lang.String appActivityname = null;

        long dirtyFlagsR = dirtyFlags & 0x3L;
        if (dirtyFlagsR != 0) {



            if (appInfo != null) {
                // read app.apkpkgname
                appApkpkgname = appInfo.getApkpkgname();
                // read app.appName
                appName = appInfo.getAppName();
                // read app.activityname
                appActivityname = appInfo.getActivityname();
            }

            // read app.appName != null && app.appName.isEmpty()
            appNameIsEmpty = ((appName) != (null)) && (appName .isEmpty());


// Local bit 0x8 records that the fallback title is needed and 0x4 that the name is used; these
// bits exist only in the local copy and are never stored back.
if((dirtyFlagsR & 0x3L) != 0) {
if(appNameIsEmpty) {
dirtyFlags |= 0x8L;
}
else {
dirtyFlags |= 0x4L;
}
}
        }
        java.lang.String appNameIsEmptyTitleAppName = null;

        long dirtyFlagsR1 = dirtyFlags & 0x8L;
        if (dirtyFlagsR1 != 0) { 


            if((dirtyFlagsR1 != 0)) {

                    // The title is fetched only when the name is empty: appName "" with title "X"
                    // shows "X", while appName "X" never reads the title.
                    if(appInfo != null) {
                        // read app.title
                        appTitle = appInfo.getTitle();
                    }
            }
        }

        long dirtyFlagsR2 = dirtyFlags & 0x3L;
        if (dirtyFlagsR2 != 0) { 

            // read app.appName.isEmpty() ? app.title : app.appName
            appNameIsEmptyTitleAppName = (appNameIsEmpty) ? (appTitle) : (appName);
        }
        if ((dirtyFlags&0x3L) != 0) {

            // The icon is loaded from package and activity names. All three views are updated
            // whenever info changes or on a full rebind.
            com.lorvirel.appstore.binding.adapter.ImageLoader.loadAppIcon(this.icon, appApkpkgname, appActivityname);
            com.lorvirel.appstore.binding.adapter.ImageLoader.bindItem(this.clContent, appInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, appNameIsEmptyTitleAppName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, since the margin depends on no variable; getDimension
            // returns pixels as a float and the cast truncates the fraction.
            com.lorvirel.appstore.binding.adapter.ImageLoader.setMargins(this.clContent, 0, 0, (int) clContent.getResources().getDimension(R.dimen.dp_152), 0);
        }
        // Rebinds the shimmer child last, after this item's own views.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flags: 0x1L info changed, 0x2L full rebind, 0x4L app name present, 0x8L app name empty (title shown)
    private  long dirtyFlags = 0xffffffffffffffffL;
}
