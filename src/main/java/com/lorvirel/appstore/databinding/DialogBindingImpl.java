/*
 * Concrete binding for a dialog layout whose root is a ConstraintLayout. It maps seven id'd views
 * into one array, passes them typed to ActivityRecommendUninstallBinding, and runs the dirty-flag
 * cycle with no variables. Construction maps the views, tags the root and then calls
 * invalidateAll, which schedules executeBindings to clear the flags; hasPendingBindings reads the
 * same flags under the same lock.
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
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class DialogBindingImpl extends ActivityRecommendUninstallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the values
    // run from 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layer, 1);
    sViewsWithIds.put(R.id.img_icon, 2);
    sViewsWithIds.put(R.id.text_title, 3);
    sViewsWithIds.put(R.id.text_tip, 4);
    sViewsWithIds.put(R.id.button_positive, 5);
    sViewsWithIds.put(R.id.text_cloud_tip, 6);
    sViewsWithIds.put(R.id.button_negative, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 sizes the array as the root plus the seven entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the order the superclass constructor takes them, not in slot order: slot 7
    // (button_negative) comes first, so swapping lines here would put views into the wrong fields.
    super(bindingComponent, root, 0
        , (FocusButton) bindings[7]
        , (FocusButton) bindings[5]
        , (RoundedImageView) bindings[2]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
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
    return false;
  }
}
