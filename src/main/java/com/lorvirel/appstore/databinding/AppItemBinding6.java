/*
 * Binds an App to an item view: an icon image, the title in versionText, and a combined
 * size-and-version string in sizeText. It also drives an included focus layout through
 * mFocusBinding. setApp stores the app and sets dirty bit 0x1; invalidateAll sets 0x2 and also
 * invalidates the included binding. executeBindings takes and clears the bits and reads the four
 * App fields only when the 0x3 mask matches. It writes them through ImageLoader and the text
 * adapter, then runs the included binding's pending work. hasPendingBindings and invalidateAll
 * both reach into the included binding, which keeps the pair in step.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.widget.progress.ProgressTextView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public class AppItemBinding6 extends AppItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RoundConstraintLayout mRootView;
    @Nullable
    private final ShimmerBinding mFocusBinding;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Seven slots: the root at 0, the three written views at 1 to 3, the included layout at 4,
        // and two views mapped by id at 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root slot 0 holds one include, tagged "layout_focus_view", and its binding lands in
        // slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{4}, new int[]{com.lanbefen.appstore.R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.bridge_app_flag, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.progressTextView, 6);
    }

    public AppItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
              if (5 == variableId) {
            setApp((App) variable);
        } else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setApp(@Nullable App App) {
        this.app = App;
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
        // field / fields
        String androidxDatabindingViewDataBindingSafeUnboxAppAppIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxAppAppSize = 0;
        String androidxDatabindingViewDataBindingSafeUnboxAppAppTitle = null;
        String androidxDatabindingViewDataBindingSafeUnboxAppAppApkvername = null;
        final App androidxDatabindingViewDataBindingSafeUnboxApp = this.app;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null app, size stays 0 and the strings stay null. Those defaults are
                // still written below, so the views never keep data from an earlier app.
                if (androidxDatabindingViewDataBindingSafeUnboxApp != null) {
                    // read App.size
                    androidxDatabindingViewDataBindingSafeUnboxAppAppSize = androidxDatabindingViewDataBindingSafeUnboxApp.getSize();
                    // read App.title
                    androidxDatabindingViewDataBindingSafeUnboxAppAppTitle = androidxDatabindingViewDataBindingSafeUnboxApp.getTitle();
                    // read App.apkvername
                    androidxDatabindingViewDataBindingSafeUnboxAppAppApkvername = androidxDatabindingViewDataBindingSafeUnboxApp.getApkvername();
                    // read App.icon
                    androidxDatabindingViewDataBindingSafeUnboxAppAppIcon = androidxDatabindingViewDataBindingSafeUnboxApp.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit. For example, the constructor's invalidateAll leaves flags 0x2,
            // and 0x2 & 0x3 = 2, so the first pass writes every view even before any app is set.
            ImageLoader.loadImage(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxAppAppIcon);
            TextViewBindingAdapter.setText(this.versionText, androidxDatabindingViewDataBindingSafeUnboxAppAppTitle);
            ImageLoader.setSizeAndVersion(this.sizeText, androidxDatabindingViewDataBindingSafeUnboxAppAppSize, androidxDatabindingViewDataBindingSafeUnboxAppAppApkvername);
        }
        // Sits outside the mask check, so the included binding flushes its own changes even when
        // this item's data has not changed.
        ViewDataBinding.executeBindingsOn(this.mFocusBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the included layout still counts as pending for this
        // binding.
        if (mFocusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mFocusBinding.invalidateAll();
        requestRebind();
    }

    private AppItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. bridge_app_flag in slot 5
        // and progressTextView in slot 6 are passed on but not written here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RoundedImageView) bindings[1]
            , (ProgressTextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.mRootView = (RoundConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Must be assigned before invalidateAll below, which calls mFocusBinding.invalidateAll.
        this.mFocusBinding = (ShimmerBinding) bindings[4];
        setContainedBinding(mFocusBinding);
        this.versionText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
