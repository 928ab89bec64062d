/*
 * Binds a ranking-item layout to typed fields: a select image, an app icon, a name, a rounded
 * poster frame with its image, and a ranking label. Views are mapped by id into a seven-slot array
 * and passed to the base class, and the bind pass only clears the dirty flag.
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

public class RankItemBinding extends RankItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The six ids fill slots 1 to 6 and the root takes slot 0, so mapBindings is given a size of
     * 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.layout_poster, 4);
        sViewsWithIds.put(R.id.iv_poster, 5);
        sViewsWithIds.put(R.id.tv_ranking, 6);
    }

    /**
     * Every bit is set at construction, so the binding is pending until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public RankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // Non-zero marks the binding pending, and requestRebind schedules the pass instead of
            // running it here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Views are passed in the base constructor's order, not slot order: icon (2), poster (5),
        // select image (1), poster frame (4), name (3), ranking (6).
        super(bindingComponent, root, 0,
                (com.lorvirel.widget.round.RoundedImageView) obj[2],
                (android.widget.ImageView) obj[5],
                (android.widget.ImageView) obj[1],
                (com.lorvirel.widget.round.RoundConstraintLayout) obj[4],
                (android.widget.TextView) obj[3],
                (android.widget.TextView) obj[6]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) obj[0];
        this.mRoot.setTag(null);
        // setRootTag lets the binding be found from its root view, and invalidateAll queues the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because no field holds a variable.
        return true;
    }
}
