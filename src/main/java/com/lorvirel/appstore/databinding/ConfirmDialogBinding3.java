/*
 * Binds a confirm dialog layout with an icon over a rounded layer image, title, tip and a second
 * text line, plus positive and negative buttons, and holds no data variables. The constructor
 * chain maps the root and seven id-tagged views into eight slots, casts them in the base class's
 * parameter order and requests a first bind. The dirty flag is the only state and is read and
 * written under the binding's lock.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class ConfirmDialogBinding3 extends ConfirmDialogBinding3Base  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run 1 to 7 in layout order; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.layer, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_tip, 4);
        sViewsWithIds.put(R.id.text_sarft_num, 5);
        sViewsWithIds.put(R.id.button_positive, 6);
        sViewsWithIds.put(R.id.button_negative, 7);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ConfirmDialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The negative button, slot 7, is passed before the positive button, slot 6, and the texts
        // go from slot 5 down to 3, so swapping two ids in the map would silently swap the views
        // the base fields point to.
        super(bindingComponent, root, 0
            , (FocusButton) bindings[7]
            , (FocusButton) bindings[6]
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 1 and asks for a rebind, so at least one executeBindings pass
        // clears it.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
