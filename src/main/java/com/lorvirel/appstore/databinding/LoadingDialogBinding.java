/*
 * Binds a loading dialog layout: a ConstraintLayout root holding a rounded image layer, title and
 * uri text views, a ProgressBar, a container FrameLayout and a positive FocusButton, all handed to
 * DownloadButtonBinding. mapBindings resolves the views from sViewIds into seven slots, then the
 * root is tagged and invalidateAll requests a first pass. That pass only clears mDirtyFlags; the
 * class declares no variables and observes no fields.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class LoadingDialogBinding extends DownloadButtonBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.layer, 1);
    sViewIds.put(R.id.text_title, 2);
    sViewIds.put(R.id.text_uri, 3);
    sViewIds.put(R.id.loading, 4);
    // The container id comes from another package's R class, not the app's.
    sViewIds.put(tv.huan.iot.R.id.container, 5);
    sViewIds.put(R.id.btn_positive, 6);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mRoot;

  public LoadingDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 7 covers the root at slot 0 plus slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
  }

  private LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 (btn_positive) goes first and slot 5 (container) second, following the superclass
    // parameters rather than slot order. Each cast throws ClassCastException if the inflated view
    // has another type.
    super(bindingComponent, root, 0
        , (FocusButton) bindings[6]
        , (FrameLayout) bindings[5]
        , (RoundedImageView) bindings[1]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Overwritten with 1 by the invalidateAll call at the end of this constructor.
    this.mDirtyFlags = -1;
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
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
        // True from construction until the first executeBindings has run.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Schedules the pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }
}
