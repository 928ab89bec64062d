/*
 * Binds a confirm dialog layout that has a tip text and negative and positive FocusButtons under a
 * RoundConstraintLayout root. Two StartupDialog handlers can be set, either through setVariable
 * (id 17 for negative, 9 for positive) or through their setters. Each setter only stores its
 * handler and marks nothing dirty. executeBindings clears the flag invalidateAll sets and does not
 * touch the views.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.appstore.widget.dialog.StartupDialog;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class DialogConfirmBinding extends UpgradeAllTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 here must line up with the casts in the private constructor: the text at 1,
        // the negative button at 2, the positive button at 3.
        sViewsWithIds.put(R.id.text_tip, 1);
        sViewsWithIds.put(R.id.btn_negative, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
    }

    @NonNull
    private final RoundConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both ids take a StartupDialog, so passing any other type under them fails at the cast.
        // Ids other than 17 and 9 return false.
        if (17 == variableId) {
            setNegativeHandler((StartupDialog) variable);
        } else if (9 == variableId) {
            setPositiveHandler((StartupDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the handler; no rebind is requested, and no view reads it here.
     */
    public void setPositiveHandler(@Nullable StartupDialog PositiveHandler) {
        this.positiveHandler = PositiveHandler;
    }

    public void setNegativeHandler(@Nullable StartupDialog NegativeHandler) {
        this.negativeHandler = NegativeHandler;
    }

    @Override
    protected void executeBindings() {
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
            // 4 is only a nonzero marker, because executeBindings checks no bits.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FocusButton) bindings[2]
                , (FocusButton) bindings[3]
                , (TextView) bindings[1]
        );
        // The root from slot 0 is kept here, since the base constructor takes only the three child
        // views.
        mRootLayout = (RoundConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
