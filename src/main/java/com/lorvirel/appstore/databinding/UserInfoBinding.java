/*
 * Concrete binding for a user info layout with a constraint root, seven rounded tab frames and
 * seven id-mapped views (head image, user name, login button, two counts, a right container and a
 * bubble text view), and no bindable variables. The id table puts the mapped views in slots 8 to
 * 14. The tab frames have no entry there and take slots 1 to 7, which mapBindings fills from
 * tagged views. The constructor passes all fourteen views to the parent, clears the frames' and
 * root's tags, and starts a single dirty flag that executeBindings only clears.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class UserInfoBinding extends DetailPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids start at slot 8 because slot 0 holds the root and slots 1 to 7 hold the tab frames.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_user_head, 8);
        sViewsWithIds.put(R.id.text_user_name, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.text_upgrade_count, 11);
        sViewsWithIds.put(R.id.container_right, 12);
        sViewsWithIds.put(R.id.text_credit_count, 13);
        sViewsWithIds.put(R.id.bubbleTextView, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirtyFlag
    private long mDirtyFlags = -1L;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Fifteen slots: the root, seven tab frames and seven id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Tab frames are passed out of slot order (6, 5, 4, 1, 7, 3, 2). The parent's parameter
        // order decides which tabFrame field each slot becomes.
        super(bindingComponent, view, 0
                , (com.lorvirel.appstore.widget.FocusButton) bindings[10]
                , (com.lorvirel.widget.bubbleView.BubbleTextView) bindings[14]
                , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[12]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[6]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[5]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[4]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[1]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[7]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[3]
                , (com.lorvirel.widget.round.RoundFrameLayout) bindings[2]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                );
        // The frames were located by their tags during mapping, and like the root below, each
        // frame's tag is cleared once the reference is held.
        this.tabFrame1.setTag(null);
        this.tabFrame2.setTag(null);
        this.tabFrame3.setTag(null);
        this.tabFrame4.setTag(null);
        this.tabFrame5.setTag(null);
        this.tabFrame6.setTag(null);
        this.tabFrame7.setTag(null);
        // The root is not among the parent's views, so it is kept here from slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag value is enough because no expressions depend on variables.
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
        // Resetting the flag is the whole pass, because no view in this layout is driven by data
        // here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
