/*
 * Binds a player layout whose FrameLayout root holds eleven id-mapped views, all passed up to
 * HomeShelfBinding. mapBindings fills a twelve-slot array: slot 0 is the root, and slots 1 to 11
 * follow the ids in the static block. The private constructor casts each slot to the type the
 * parent expects. No variables exist, so dirtyFlags only marks a pending rebind, set to 1 by
 * invalidateAll and cleared by executeBindings without touching a view.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.lanbefen.appstore.R;

public class PlayerLayoutBinding extends HomeShelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    // views
    @NonNull
    private final FrameLayout rootLayout;

    // dirty flags
    private long dirtyFlags = -1;


    static {
        // Slot numbers here differ from the parent's argument order. For example,
        // recycler_player_list takes slot 11 yet is the eighth view the constructor passes, cast
        // to HorizontalGridView.
        viewIds.put(R.id.cover, 1);
        viewIds.put(R.id.linear_empty, 2);
        viewIds.put(R.id.tv_empty_tip, 3);
        viewIds.put(R.id.iv_empty_key, 4);
        viewIds.put(R.id.layout_over, 5);
        viewIds.put(R.id.iv_over, 6);
        viewIds.put(R.id.tv_tip_over, 7);
        viewIds.put(R.id.lin_over, 8);
        viewIds.put(R.id.player_list_container, 9);
        viewIds.put(R.id.text_player_list, 10);
        viewIds.put(R.id.recycler_player_list, 11);
    }

    public PlayerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids above, so adding an id means raising this count and
        // adding its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private PlayerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type at that slot's id, or building the binding
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (HorizontalGridView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );

        // views
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id reads as accepted although nothing is stored.
        return true;
    }

}
