/*
 * Binds a layout with a title TextView and a SpanTextView message under a ConstraintLayout root.
 * Both are mapped by id into a three-slot array and passed to the base class. The bind pass only
 * clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class TextMessageBinding extends TextMessageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The title and message ids come from two different R classes. Both must be defined for this
     * class to compile, and together with the root they fill slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(tv.huan.iot.R.id.message, 2);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public TextMessageBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and the empty pass runs when requestRebind
            // schedules it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TextMessageBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // The message from slot 2 is passed before the title from slot 1, to match the base
        // constructor.
        super(bindingComponent, root, 0,
                (com.lorvirel.widget.span.SpanTextView) obj[2], (android.widget.TextView) obj[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        // The binding is stored on the root view before the first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }
}
