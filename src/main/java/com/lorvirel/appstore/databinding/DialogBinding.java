/*
 * Binds a dialog layout with a ConstraintLayout root, a rounded content container, two text views
 * and positive and negative FocusButtons, and passes the five child views to FocusButtonsBinding.
 * The constructor resolves them through mapBindings using sViewIds, tags the root and schedules a
 * first pass via invalidateAll. That pass only resets the dirty flag, and executeBindings writes
 * nothing to the views.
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

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lanbefen.appstore.R;

public class DialogBinding extends FocusButtonsBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.layout_content, 1);
    sViewIds.put(R.id.tv_content, 2);
    sViewIds.put(R.id.tv_tip, 3);
    sViewIds.put(R.id.btn_positive, 4);
    sViewIds.put(R.id.btn_negative, 5);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mRoot;

  public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five ids above at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
  }

  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 5 (btn_negative) comes
    // first, then slot 4 (btn_positive), then slots 1 to 3.
    super(bindingComponent, root, 0
        , (FocusButton) bindings[5]
        , (FocusButton) bindings[4]
        , (RoundConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // All bits stay set until invalidateAll, at the end of this constructor, replaces the value
    // with 1.
    this.mDirtyFlags = -1;
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock pairs with invalidateAll, which may set the flag from another
        // thread.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No local field is observed, so every change notification is reported as not handled.
      default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as handled and nothing is stored.
    return true;
  }
}
