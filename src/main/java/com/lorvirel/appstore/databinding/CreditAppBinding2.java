/*
 * Locates the title text and the load-more grid under a frame layout root and hands them to
 * CreditAppBinding, tracking pending work with a dirty flag. invalidateAll marks work pending and
 * requests a rebind. executeBindings only clears the flag, because no expression reads the
 * activity or view model stored through setVariable.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.newUI.CreditAppActivity;
import com.lorvirel.appstore.viewmodel.AppViewModel;
import com.lanbefen.appstore.R;

public class CreditAppBinding2 extends CreditAppBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.recycler_common, 2);
  }

  // views
  @NonNull
  private final FrameLayout mRootLayout;

  public CreditAppBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The static block puts the title at index 1 and the grid at index 2, and index 0 is the root,
    // which is why mapBindings is asked for 3 slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CreditAppBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (VerticalLoadMoreGridView) bindings[2]
        , (TextView) bindings[1]
        );
    // Slot 0 is the root; clearing its tag and then calling setRootTag ties this binding to root.
    this.mRootLayout = (FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // The dirty flag's field initializer runs before this body, so invalidateAll replaces it with
    // 0x4, and hasPendingBindings stays true until executeBindings resets the flag to 0.
    invalidateAll();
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 9 and 18 route to setActivity and setViewModel; any other id returns false so the caller
    // knows it was not taken.
    if (9 == variableId) {
      setActivity((CreditAppActivity) variable);
    }
    else if (18 == variableId) {
      setViewModel((AppViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value; no rebind is requested.
   */
  public void setActivity(@Nullable CreditAppActivity activity) {
    this.mActivity = activity;
  }
  public void setViewModel(@Nullable AppViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
