/*
 * Concrete binding for a user center layout with a constraint root, twelve id-mapped child views
 * and no bindable variables. The static id table gives each child a slot in the array that
 * mapBindings fills. The private constructor casts those slots, passes them to the parent in its
 * parameter order and keeps the root itself. Binding state is a single dirty flag that
 * invalidateAll sets and executeBindings clears, because no expressions are evaluated.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class UserCenterBinding extends DownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 12 are the indices the private constructor reads. Changing one here without
        // the matching cast there would hand the parent the wrong view or fail with a
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_user_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_score_tip, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.lin_btn, 6);
        sViewsWithIds.put(R.id.btn_coupon, 7);
        sViewsWithIds.put(R.id.btn_detail, 8);
        sViewsWithIds.put(R.id.btn_rule, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.img_user, 11);
        sViewsWithIds.put(R.id.text_user_name, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirtyFlag
    private long mDirtyFlags = -1L;

    public UserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Thirteen slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private UserCenterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. So bindings[7]
        // (btn_coupon) comes first, and bindings[10] (btn_login), cast to ConstraintLayout, comes
        // third.
        super(bindingComponent, view, 0
                , (com.lorvirel.appstore.widget.FocusButton) bindings[7]
                , (com.lorvirel.appstore.widget.FocusButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.lorvirel.appstore.widget.FocusButton) bindings[9]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[11]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        // The root is not among the parent's views, so this class keeps its own reference from
        // slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Starts with a pending pass so that the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 counts as pending, so a fresh binding reports true until its first
            // execution.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
