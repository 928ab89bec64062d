/*
 * Concrete binding for a readable-setting layout with two rounded containers, two switch buttons
 * and two labels. Each container hosts an included shimmer focus view that is bound as a child
 * binding. The layout binds no variables, so this class mainly forwards work. invalidateAll,
 * executeBindings and hasPendingBindings each act on this binding first and then on both child
 * bindings, which keeps the included views in step with the parent.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class ReadableSettingBinding extends ReadableSettingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total: the includes nested in the views at slots 1 and 2 are placed at
        // slots 3 and 4, both inflated from R.layout.layout_focus_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_focus_view"},new int[]{3}, new int[]{R.layout.layout_focus_view});
        sIncludes.setIncludes(2, new String[]{"layout_focus_view"},new int[]{4}, new int[]{R.layout.layout_focus_view});
        // Slots 5 to 8 are found by id; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.switch_tip, 6);
        sViewsWithIds.put(R.id.text_readable, 7);
        sViewsWithIds.put(R.id.switch_readable, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ShimmerBinding focusViewFirst;
    @Nullable
    private final ShimmerBinding focusViewSecond;

    public ReadableSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReadableSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both containers are reached by tag rather than by id, which is why their tags are
        // cleared just after.
        super(bindingComponent, root, 0
            , (com.lorvirel.widget.round.RoundFrameLayout) bindings[2]
            , (com.lorvirel.widget.round.RoundFrameLayout) bindings[1]
            , (com.lorvirel.widget.SwitchButton) bindings[8]
            , (com.lorvirel.widget.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.tipContainer.setTag(null);
        this.readableContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding is registered as contained in this one, so it is treated as part
        // of this binding rather than as a separate root.
        this.focusViewFirst = (ShimmerBinding) bindings[3];
        setContainedBinding(this.focusViewFirst);
        this.focusViewSecond = (ShimmerBinding) bindings[4];
        setContainedBinding(this.focusViewSecond);
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Clears its own flags, then runs pending bindings on both included layouts at once, so they
     * are current whenever the parent is.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(focusViewFirst);
        ViewDataBinding.executeBindingsOn(focusViewSecond);
    }

    /**
     * Checks its own flags first and then each child; a pending child makes the parent report
     * pending as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (focusViewFirst.hasPendingBindings()) {
            return true;
        }
        if (focusViewSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting 0x1 and invalidating both children before requestRebind means the next pass rebinds
     * the parent and both includes together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        focusViewFirst.invalidateAll();
        focusViewSecond.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every id and value without storing anything and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }
}
