/*
 * Concrete TitleGridBinding for a ConstraintLayout root holding a title text and a
 * VerticalGridView. Construction maps them with the root into a three-slot array, passes the two
 * children typed to the superclass, tags the root and calls invalidateAll. The rebind this
 * requests runs executeBindings, which just resets the dirty flags.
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
import androidx.leanback.widget.VerticalGridView;

import com.lanbefen.appstore.R;

public class TitleGridBindingImpl extends TitleGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title is slot 1 and the grid slot 2, with slot 0 for the root, hence the count 3 given
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.verticalGridView, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TitleGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (VerticalGridView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This narrows the all-ones starting value down to 1. hasPendingBindings treats any
        // non-zero value as pending, so the exact bit makes no difference to it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
