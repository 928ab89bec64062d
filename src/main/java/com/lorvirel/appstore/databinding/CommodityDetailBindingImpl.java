/*
 * Binds the commodity detail layout by looking up thirteen views by ID plus the root container and
 * handing them to the base class. It accepts an activity and a view model as variables. Neither
 * variable drives any view: the setters only store references, and executeBindings only clears the
 * dirty flags, so nothing in this class writes to the views. The dirty bit set by invalidateAll
 * keeps hasPendingBindings true until executeBindings runs.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class CommodityDetailBindingImpl extends CommodityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every child view is reached through its ID in the map below.
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_user, 1);
        sViewsWithIds.put(R.id.img_user_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.layout_pic, 5);
        sViewsWithIds.put(R.id.iv_commodity, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_credit, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
        sViewsWithIds.put(R.id.expand_detail, 12);
        sViewsWithIds.put(R.id.btn_exchange, 13);
    }

    public CommodityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at index 0 plus the thirteen ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(@Nullable com.lorvirel.appstore.newUI.CommodityActivity Activity) {
        // Stores the activity without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads it.
        this.mActivity = Activity;
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.appstore.viewmodel.CommodityViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        // No observable fields are registered (the base constructor gets 0), so there is never a
        // field change to react to.
        return false;
    }

    private CommodityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order: the button from slot 13
        // comes first and the root container from slot 0 comes fifth.
        super(bindingComponent, root, 0
                , (com.lorvirel.appstore.widget.FocusButton) bindings[13]
                , (com.lorvirel.appstore.widget.ExpandTextView) bindings[12]
                , (com.lorvirel.widget.round.RoundedImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                );
        // Clears the binding tag on the root container once mapping has used it.
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x4 and schedules a pass, replacing the all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to bind. Clearing the flags is what makes hasPendingBindings
                // report false afterwards.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 9 routes to setActivity and id 18 to setViewModel. A value of the wrong
            // type throws ClassCastException at the cast, and any other id returns false so the
            // caller knows it was not accepted.
            case 9 :
                setActivity((com.lorvirel.appstore.newUI.CommodityActivity) variable);
                break;
            case 18 :
                setViewModel((com.lorvirel.appstore.viewmodel.CommodityViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
