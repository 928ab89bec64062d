/*
 * Binds an App model to a progress-style item layout with a progress bar, pause and cover images,
 * and an included focus layout. setApp stores the model, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll sets bit 0x2 and invalidates the nested focus binding. executeBindings picks the
 * text to show: the app name, or the title when the name is an empty string. It applies the app
 * info and text, sets the margin on full invalidation, then runs the focus binding.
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
import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.widget.RoundDownLoadProgressBar;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public class AppProgressItemBinding extends AppItemBinding8 {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Nine slots; slot 1 hosts the included focus layout in slot 3, and slots 4 to 8 come from
        // the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"layout_focus_view"},
                new int[]{3},
                new int[]{com.lanbefen.appstore.R.layout.layout_focus_view});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_app, 4);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_app_icon, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.progressbar, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_pause, 7);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_cover, 8);
    }
    /**
     * Bits 0x1 (app changed) and 0x2 (full invalidation) are the inputs. Bits 0x4 and 0x8 are set
     * only inside executeBindings to record which branch of the name choice applies.
     */
    private long mDirtyFlags = -1;
    // views
    @Nullable
    private final ShimmerBinding mLayoutFocus;

    public AppProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 numBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 2 are the root layout, the info layout and the action text. The remaining
        // arguments are taken from the id-mapped slots in the order the superclass expects.
        super(bindingComponent,  root,
                0, (RoundedImageView) bindings[4], (RoundedImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (RoundConstraintLayout) bindings[1], (RoundDownLoadProgressBar) bindings[6], (TextView) bindings[2]);


        // finally
        this.infoLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.mLayoutFocus = (ShimmerBinding) bindings[3];
        setContainedBinding(this.mLayoutFocus);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 5 is the only one handled; it must be an App, or the cast fails.
            if (5 == variableId) {
                setApp((App) variable);
            }
            else {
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
        java.lang.String appDataAppName = null;
        boolean appDataAppNameEmpty = false;
        com.lorvirel.appstore.json.model.App app = this.app;
        java.lang.String appDataTitle = null;

        // For a null app the name is null, which counts as not empty, so the text is set to null.
        // For a name "" bit 0x8 is set and the title is read instead.
        if ((dirtyFlags & 0x3L) != 0) {
            if (app != null) {
                // read app.appName
                appDataAppName = app.getAppName();
            }
            if (appDataAppName != null) {
                // read app.appName.empty
                appDataAppNameEmpty = appDataAppName.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appDataAppNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            if (app != null) {
                // read app.title
                appDataTitle = app.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.bindAppInfo(this.infoLayout,  app);
            // read app.appName.empty ? app.title : app.appName
            String appDataDisplayName = ((appDataAppNameEmpty) ? (appDataTitle) : (appDataAppName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, appDataDisplayName);
        }
        // Applied only for bit 0x2, that is on the first bind and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageLoader.setMargins(this.infoLayout, 0, 0, (int) infoLayout.getResources().getDimension(
                        com.lanbefen.appstore.R.dimen.dp_152), 0);
        }
        ViewDataBinding.executeBindingsOn(this.mLayoutFocus);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here ensures the focus layout is rebound together with this one.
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
        // Reports pending work if this binding or the nested focus binding is dirty.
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
