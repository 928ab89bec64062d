/*
 * Binds a video item layout with two groups of views, one named for long video and one for short
 * video, plus a progress area with a tip, a progress text and a ProgressBar. The twelve child
 * views are passed to ProgressItemBinding. The constructor maps views through sViewIds into 13
 * slots, tags the root and calls invalidateAll, and the later pass clears mDirtyFlags only. The
 * class declares no variables and observes no fields.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class VideoItemBinding2 extends ProgressItemBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    // Slots 1 to 5 hold the long-video views, 6 to 8 the short-video views and 9 to 12 the
    // progress views.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.layout_longv, 1);
    sViewIds.put(R.id.iv_longv, 2);
    sViewIds.put(R.id.tv_longv_title, 3);
    sViewIds.put(R.id.tv_longv_type, 4);
    sViewIds.put(R.id.tv_longv_des, 5);
    sViewIds.put(R.id.layout_shortv, 6);
    sViewIds.put(R.id.iv_shortv, 7);
    sViewIds.put(R.id.tv_shortv_des, 8);
    sViewIds.put(R.id.layout_progress, 9);
    sViewIds.put(R.id.text_down_tip, 10);
    sViewIds.put(R.id.text_progress, 11);
    sViewIds.put(R.id.progressbar, 12);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mRoot;

  public VideoItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root at 0, then 1 to 12 from sViewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewIds));
  }

  private VideoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters grouped by type: the two images (slots 2 and 7),
    // three layouts (1, 9, 6), the ProgressBar (12) and six TextViews (10, 11, 5, 3, 4, 8).
    // Same-type arguments compile in any order, so each position must match its parameter.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (RoundedImageView) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[6]
        , (ProgressBar) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        );
    // Replaced with 1 once invalidateAll runs at the end of the constructor.
    this.mDirtyFlags = -1;
    this.mRoot = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag after mapping; setRootTag then records this binding on the root.
    this.mRoot.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets pending work without updating any view.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first binding pass.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock so that a concurrent executeBindings cannot interleave with it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so every notification is reported as unhandled.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled and stores nothing.
    return true;
  }
}
