/*
 * Holds the views of a component section: a title group with title and tip texts, a container
 * frame and a component recycler view, all found by id rather than through binding expressions. No
 * view is written from data, because executeBindings only clears the dirty bits. setComponent
 * stores the value on the inherited field without marking anything dirty or requesting a rebind.
 * invalidateAll still sets bit 2 and requests a rebind, which runs that empty pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.component.ComponentRecyclerView;
import com.lorvirel.appstore.component.model.ComponentData;
import com.lanbefen.appstore.R;

public class ComponentBinding extends ComponentListBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 5 of the 6-slot array; slot 0 is the root linear layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_group, 1);
        sViewsWithIds.put(R.id.text_component_title, 2);
        sViewsWithIds.put(R.id.text_component_tip, 3);
        sViewsWithIds.put(tv.huan.iot.R.id.container, 4);
        sViewsWithIds.put(R.id.component_item, 5);
    }

    public ComponentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setComponent((ComponentData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponent(@Nullable ComponentData component) {
        this.component = component;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ComponentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The superclass views are passed from the highest slot down, matching that constructor's
        // parameter order.
        super(bindingComponent, root, 0
                , (ComponentRecyclerView) bindings[5]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the bits under the lock, so hasPendingBindings returns false afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
