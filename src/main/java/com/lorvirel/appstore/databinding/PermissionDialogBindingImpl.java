/*
 * Concrete PermissionDialogBinding for a ConstraintLayout dialog holding a layer view, title and
 * message texts and four buttons. The constructor maps those views into an eight-slot array, hands
 * them typed to the superclass, tags the root and calls invalidateAll. The rebind this requests
 * runs executeBindings, which only clears the dirty flags because no variables are bound.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class PermissionDialogBindingImpl extends PermissionDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slot indices in the bindings array, 1 to 7, with slot 0 kept for the root; the
    // count 8 passed to mapBindings depends on this.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layer, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.text_message, 3);
    sViewsWithIds.put(R.id.btn_read_permission, 4);
    sViewsWithIds.put(R.id.btn_read_private, 5);
    sViewsWithIds.put(R.id.btn_positive, 6);
    sViewsWithIds.put(R.id.btn_negative, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order: the four buttons come first as slots 7,
    // 6, 4 and 5, then the image at slot 1 and the texts at slots 3 and 2.
    super(bindingComponent, root, 0
        , (FocusButton) bindings[7]
        , (FocusButton) bindings[6]
        , (FocusButton) bindings[4]
        , (FocusButton) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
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
    // No observable fields are registered, since the local count is 0, so no field change ever
    // marks this binding dirty.
    return false;
  }
}
