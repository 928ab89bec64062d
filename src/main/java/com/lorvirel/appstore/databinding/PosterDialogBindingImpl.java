/*
 * Concrete PosterDialogBinding for a dialog whose root is a LinearLayout holding a background,
 * title and tip texts, a poster image, two more linear layouts and two buttons. The constructor
 * maps these into a nine-slot array, passes them typed to the superclass, tags the root and calls
 * invalidateAll. The scheduled executeBindings only clears the dirty flags, as no variables are
 * bound.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PosterDialogBindingImpl extends PosterDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot indices run from 1 to 8, with slot 0 reserved for the root, which is why mapBindings
    // below is given 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lin_bg, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.text_tip, 3);
    sViewsWithIds.put(R.id.iv_poster, 4);
    sViewsWithIds.put(R.id.lin_active, 5);
    sViewsWithIds.put(R.id.lin_app, 6);
    sViewsWithIds.put(R.id.button_negative, 7);
    sViewsWithIds.put(R.id.button_positive, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // Non-zero while a rebind is pending.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PosterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PosterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass constructor: the negative button (slot 7) before the
    // positive one (slot 8), then the poster at 4, the two layouts at 5 and 6, the background at
    // 1, the tip at 3 and the title at 2.
    super(bindingComponent, root, 0
        , (FocusButton) bindings[7]
        , (FocusButton) bindings[8]
        , (RoundedImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root, which must be a LinearLayout or this cast fails.
    this.rootLayout = (LinearLayout) bindings[0];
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
