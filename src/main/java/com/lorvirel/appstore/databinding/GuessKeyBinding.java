/*
 * Binds a layout holding one keyword text view and carries no data variables, so a rebind only
 * clears its pending flag. The root LinearLayout sits in slot 0, and the text view is found by id
 * in slot 1 and handed to the parent class.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class GuessKeyBinding extends TextOnlyBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The keyword view is looked up by id into slot 1, and mapBindings is sized to 2 slots to
        // cover it and the root.
        viewIdMap.put(R.id.tv_guesskey, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public GuessKeyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private GuessKeyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root reached mapping through a tag, so only its tag is reset.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flag under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L requests a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
