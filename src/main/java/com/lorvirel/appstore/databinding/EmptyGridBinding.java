/*
 * Binds a grid screen that has an empty-state group and a progress bar. Views are mapped by id
 * into a six-slot array and handed to the base class, which also receives the root FrameLayout
 * directly. The bind pass only clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class EmptyGridBinding extends EmptyGridBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * All five non-root views come from ids in slots 1 to 5, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalGridView, 1);
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.iv_status_empty_img, 3);
        sViewsWithIds.put(R.id.tv_status_empty_content, 4);
        sViewsWithIds.put(R.id.procress, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public EmptyGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            // Any non-zero value marks the binding pending, and the empty pass then runs when
            // requestRebind schedules it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private EmptyGridBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Here the root in slot 0 goes to the base constructor as a FrameLayout instead of to a
        // field declared in this class.
        super(bindingComponent, root, 0, (android.widget.ImageView) obj[3],
                (android.widget.LinearLayout) obj[2],
                (android.widget.FrameLayout) obj[0],
                (android.widget.ProgressBar) obj[5],
                (android.widget.TextView) obj[4],
                (androidx.leanback.widget.VerticalLoadMoreGridView) obj[1]);
        // mRoot is not declared in this class, so the inherited field is the one whose tag is
        // cleared.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Queues the first pass only after the root tag is set, so the binding can be found from
        // the root by then.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
