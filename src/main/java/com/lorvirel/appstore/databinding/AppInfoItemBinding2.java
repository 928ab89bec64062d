/*
 * Binds an app's title into a text view inside a round frame. The icon view is matched by id and
 * handed to the parent without being bound here. setAppInfo stores the value, marks bit 0x1 and
 * schedules a rebind. executeBindings snapshots and clears the flags, then writes the title when
 * either bit 0x1 or the invalidate bit 0x2 is set.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.AppInfo;
import com.lorvirel.widget.round.RoundFrameLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AppInfoItemBinding2 extends AbstractAppInfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is found by id, at slot 2. Slot 0 is the root frame and slot 1 the title,
        // giving 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    // views
    @NonNull
    private final RoundFrameLayout mRootFrame;
    @NonNull
    private final TextView mTitleView;

    /**
     * Bit 0x1 means a new app value and 0x2 invalidateAll. Starting at -1 marks everything dirty
     * until a pass clears it.
     */
    private long mDirtyFlags = -1;

    public AppInfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is handled, and other ids return false. The value must be an AppInfo, or the
        // cast throws ClassCastException.
        if (5 == variableId) {
            setAppInfo((AppInfo) variable);
            return true;
        }
        return false;
    }

    public void setAppInfo(@Nullable AppInfo appInfo) {
        // mApp takes an AppInfo here and is read back as App in executeBindings.
        mApp = appInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nullable values
        java.lang.String _app_title = null;
        com.lorvirel.appstore.json.model.App _app = mApp;

        // A null app leaves the title null, and that null is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if(_app != null) {
                _app_title = _app.getTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, _app_title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AppInfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object bindings[]) {
        // The icon goes only to the parent. It is matched by id, so no binding tag is cleared on
        // it.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            );
        this.mRootFrame = (RoundFrameLayout) bindings [0];
        this.mRootFrame.setTag(null);
        this.mTitleView = (TextView) bindings [1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the title.
        invalidateAll();
    }

}
