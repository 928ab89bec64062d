/*
 * Binds an App to a list item card: it writes the app name, or the title when the name is empty,
 * into nameText and hands the app to ImageLoader.setItemData on cardLayout, then rebinds an
 * included focus layout. setApp stores the model and sets bit 0x1, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes values only when either bit was set. hasPendingBindings also reports pending work in
 * the included focus binding.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.App;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AppItemBinding2 extends AppItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ShimmerBinding mIncludeFocus;

    /**
     * Pending-change bits: 0x1 means the app was replaced and 0x2 means everything must be
     * rebound. The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six view slots in all; the layout_focus_view include sits inside the view at slot 1, and
        // its binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_focus_view"}, new int[]{3}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id alone and fill slots 4 and 5, which the constructor
        // passes to the base class as the two image views.
        sViewsWithIds.put(R.id.iv_app, 4);
        sViewsWithIds.put(R.id.iv_app_icon, 5);
    }

    public AppItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the card and slot 2 the name text, all found through their
        // tags.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[4], (RoundedImageView) bindings[5], (ConstraintLayout) bindings[0], (RoundConstraintLayout) bindings[1], (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        this.cardLayout.setTag(null);
        mIncludeFocus = (ShimmerBinding) bindings[3];
        setContainedBinding(mIncludeFocus);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first executeBindings pushes every value, even if setApp is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id accepted; any other id returns false so the caller knows it
        // was not applied.
        if (5 == variableId) {
            setApp((App) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setApp(@Nullable App App) {
        this.app = App;
        // The flags are changed under this object's lock because executeBindings reads and clears
        // them under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appAppName = null;
        java.lang.String appTitle = null;
        java.lang.String nameTextValue = null;
        com.lorvirel.appstore.json.model.App app = this.app;
        boolean appAppNameIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (app != null) {
                    // read app.appName
                    appAppName = app.getAppName();
                }

                // read app.appName.isEmpty()
                appAppNameIsEmpty = appAppName != null ? appAppName.isEmpty() : false;
            // Records on the local flags which branch is needed: 0x8 when the name is empty, so
            // the title is read below, and 0x4 otherwise. A null app or null name counts as not
            // empty, so nameText then gets null rather than the title.
            if((dirtyFlags & 0x3L) != 0) {
                if(appAppNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (app != null) {
                    // read app.title
                    appTitle = app.getTitle();
                }
        }
        // Example: name "" and title "Chess" set 0x8, the title is read and nameText shows
        // "Chess"; name "Maps" sets 0x4 and the title is never read.
        if ((dirtyFlags & 0x3L) != 0) {

                // an empty app name falls back to the title
                nameTextValue = appAppNameIsEmpty ? appTitle : appAppName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.setItemData(this.cardLayout, app);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextValue);
        }
        // The included focus layout is rebound on every pass, whether or not this binding's own
        // flags were set.
        ViewDataBinding.executeBindingsOn(mIncludeFocus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus binding also counts, so a caller waiting for this
        // binding to settle waits for the include too.
        if (mIncludeFocus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mIncludeFocus.invalidateAll();
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
