/*
 * Wraps a search keyboard layout that has no data variables: it locates the home-key text, the
 * screen and delete frames with their icons, the keyboard-switch text and a status view, and
 * passes them to the base class. The only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears, so hasPendingBindings is true between those two calls.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class SearchKeyboardBinding extends CardGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // All nine child views are found by id alone and fill slots 1 to 9; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_home_key, 1);
        sViewsWithIds.put(R.id.frame_screen, 2);
        sViewsWithIds.put(R.id.iv_screen_bg, 3);
        sViewsWithIds.put(R.id.v_status, 4);
        sViewsWithIds.put(R.id.iv_search_screen, 5);
        sViewsWithIds.put(R.id.frame_keyboard_change, 6);
        sViewsWithIds.put(R.id.tv_search_keyboard_change, 7);
        sViewsWithIds.put(R.id.frame_del, 8);
        sViewsWithIds.put(R.id.iv_search_del, 9);
    }

    public SearchKeyboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchKeyboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes these in a different order from the slots: frames 8, 6 and 2,
        // images 3, 9 and 5, texts 1 and 7, then the status view at 4.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (FrameLayout) bindings[6], (FrameLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[7], (View) bindings[4]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings true until the requested rebind clears it.
            mDirtyFlags = 0x1L;
        }
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
