/*
 * Binds a ConstraintLayout root holding a TextView, a VerticalGridView, a LinearLayout and an
 * ImageView to the parent binding, and takes two variables: a DownloadViewModel and a
 * DownloadActivity. Views are mapped by id into a five-slot array and passed to the parent in an
 * order different from their slots, and the constructor then requests a first rebind. dirtyFlags,
 * guarded by this object's lock, marks that rebind as pending until executeBindings resets it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.DownloadActivity;
import com.lorvirel.appstore.viewmodel.DownloadViewModel;

public class DownloadBinding3 extends DownloadBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold tv_title, verticalGridView, layout_empty and iv_cover; slot 0 is taken
        // by the root.
        sViewsWithIds.put(com.lanbefen.appstore.R.id.tv_title, 1);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.verticalGridView, 2);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.layout_empty, 3);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.iv_cover, 4);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DownloadBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Keep these casts in step with the parent's parameter order: the image from slot 4, the
        // LinearLayout from 3, the TextView from 1, then the grid from 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.leanback.widget.VerticalGridView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L replaces the starting -1L, and any nonzero value makes hasPendingBindings
                // return true.
                dirtyFlags = 0x4L;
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
        // Id 18 goes to setViewModel and id 9 to setActivity; other ids return false. Each value
        // is cast, so a wrong type throws ClassCastException, while null passes the cast.
        if (18 == variableId) {
            setViewModel((DownloadViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((DownloadActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable DownloadActivity Activity) {
        // Only stores the reference in the inherited field; dirtyFlags stays as it is.
        this.activity = Activity;
    }
    @Override
    public void setViewModel(@Nullable DownloadViewModel ViewModel) {
        // Works like setActivity: the view model is stored and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass only resets the flags to 0.
            this.dirtyFlags = 0;
        }
    }
}
