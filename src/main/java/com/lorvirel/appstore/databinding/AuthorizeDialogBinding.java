/*
 * Binds the authorize dialog layout to its view fields and holds no data variables. The public
 * constructor maps the root view tree into an 18-slot array, and the private constructor passes
 * each slot, cast to its widget type, up to the base class. The static id table decides which slot
 * each view with an id lands in, and slot 0 is the root. With nothing to bind, executeBindings
 * only clears the dirty flag that invalidateAll sets, and setVariable accepts every id.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class AuthorizeDialogBinding extends AuthorizeDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the bindings array, and these numbers must match the
        // indexes the private constructor reads. For example, button_positive goes to slot 17 and
        // is passed as the second FocusButton.
        sViewsWithIds.put(R.id.tv_authorze_agree, 1);
        sViewsWithIds.put(R.id.lin_agree, 2);
        sViewsWithIds.put(R.id.tv_agreement_one, 3);
        sViewsWithIds.put(R.id.tv_agreement_two, 4);
        sViewsWithIds.put(R.id.tv_agreement_three, 5);
        sViewsWithIds.put(R.id.tv_agreement_five, 6);
        sViewsWithIds.put(R.id.tv_agreement_four, 7);
        sViewsWithIds.put(R.id.layout_check_user_info, 8);
        sViewsWithIds.put(R.id.iv_check_user_phone, 9);
        sViewsWithIds.put(R.id.layout_check_user_phone, 10);
        sViewsWithIds.put(R.id.iv_user_icon, 11);
        sViewsWithIds.put(R.id.tv_user_phone, 12);
        sViewsWithIds.put(R.id.iv_app_icon, 13);
        sViewsWithIds.put(R.id.tv_app_name, 14);
        sViewsWithIds.put(R.id.text_authorize_bottom_tip, 15);
        sViewsWithIds.put(R.id.button_negative, 16);
        sViewsWithIds.put(R.id.button_positive, 17);
    }

    /**
     * Starts with all bits set, so a new binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AuthorizeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root at slot 0 plus the 17 views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass; after
            // it, hasPendingBindings returns false.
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
            // Any nonzero value works, because executeBindings tests no individual bits.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing, since this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    private AuthorizeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FocusButton) bindings[16]
                , (FocusButton) bindings[17]
                , (RoundedImageView) bindings[13]
                , (ImageView) bindings[9]
                , (RoundedImageView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
        );
        // Clears the marker tag the root carried for mapping, so it doesn't stay on the view;
        // setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind pass.
        invalidateAll();
    }

}
