/*
 * Binds a PersonalFunctionModel to a menu row: its resource id sets the icon through
 * ImageLoader.loadImageRes, its title fills labelText, and its position decides whether the
 * divider shows, after which an included focus layout is rebound. setPersonalFunction and
 * invalidateAll set bits 0x1 and 0x2 and request a rebind. executeBindings reads and clears them
 * under the lock and updates the three views only when one was set.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.PersonalFunctionModel;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class PersonalFunctionBinding2 extends PersonalFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ShimmerBinding mIncludeFocus;

    /**
     * 0x1 marks a new model and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The focus include is attached directly under the root at slot 0, and its binding takes
        // slot 4 of five.
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{4}, new int[]{R.layout.layout_focus_view});
        sViewsWithIds = null;
    }

    public PersonalFunctionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PersonalFunctionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots run root 0, icon 1, label 2, divider 3; the base class takes them in the order
        // root, icon, divider, label.
        super(bindingComponent, root, 0, (RoundConstraintLayout) bindings[0], (ImageView) bindings[1], (View) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.divider.setTag(null);
        mIncludeFocus = (ShimmerBinding) bindings[4];
        setContainedBinding(mIncludeFocus);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setPersonalFunction((PersonalFunctionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPersonalFunction(@Nullable PersonalFunctionModel PersonalFunction) {
        this.personalFunction = PersonalFunction;
        // The lock keeps this update from racing with executeBindings copying and clearing the
        // flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer personalFunctionPosition = null;
        java.lang.Integer personalFunctionResId = null;
        java.lang.String personalFunctionTitle = null;
        boolean positionInteger1 = false;
        com.lorvirel.appstore.json.model.PersonalFunctionModel personalFunction = this.personalFunction;
        int personalFunctionResIdInt0Value = 0;
        int personalFunctionPositionInt0Integer1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (personalFunction != null) {
                    // read personalFunction.position
                    personalFunctionPosition = personalFunction.getPosition();
                    // read personalFunction.resId
                    personalFunctionResId = personalFunction.getResId();
                    // read personalFunction.title
                    personalFunctionTitle = personalFunction.getTitle();
                }

            // safeUnbox turns a null Integer into 0, so a missing model or resId passes resource 0
            // to loadImageRes.
            personalFunctionResIdInt0Value = ViewDataBinding.safeUnbox(personalFunctionResId);

                // A null position also unboxes to 0, so only an explicit position of 1 counts:
                // position 1 gives true, while position 2 or null gives false.
                positionInteger1 = ViewDataBinding.safeUnbox(personalFunctionPosition) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 or 0x4 is set on the local flags to record which branch the position test
                // took.
                if(positionInteger1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the divider shows only at position 1
                personalFunctionPositionInt0Integer1 = ((ViewDataBinding.safeUnbox(personalFunctionPosition) == 1) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImageRes(this.iconImage, personalFunctionResIdInt0Value);
            // Example: position 1 gives VISIBLE, while position 0, 2 or null gives GONE, which
            // removes the divider from layout rather than leaving blank space.
            this.divider.setVisibility(personalFunctionPositionInt0Integer1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, personalFunctionTitle);
        }
        // The focus layout is rebound on every pass, even when no flag was set.
        ViewDataBinding.executeBindingsOn(mIncludeFocus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included focus binding also counts as pending here.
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
        // The include is invalidated too, so both bindings rebind fully on the next pass.
        mIncludeFocus.invalidateAll();
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
