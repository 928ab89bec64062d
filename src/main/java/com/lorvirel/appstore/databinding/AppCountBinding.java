/*
 * Binds a layout whose root LinearLayout holds a count TextView and a VerticalLoadMoreGridView,
 * and hands both views to GridPageBinding. The constructor maps views by id into an array, keeps
 * the root, and calls invalidateAll, which sets a dirty flag and requests a rebind.
 * executeBindings later only clears that flag. setVariable routes two variable ids to setters that
 * store the objects in inherited fields without requesting a rebind.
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
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.newUI.detail.CategoryFragment;
import com.lorvirel.appstore.viewmodel.CategoryViewModel;
import com.lanbefen.appstore.R;

public class AppCountBinding extends GridPageBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
    // the root, so ids start at 1.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.text_app_count, 1);
    sViewIds.put(R.id.verticalGridView, 2);
  }

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout mRoot;

  public AppCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 must be one more than the highest slot in sViewIds, here 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
  }

  private AppCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (VerticalLoadMoreGridView) bindings[2]
        );
    this.mDirtyFlags = -1;
    this.mRoot = (LinearLayout) bindings[0];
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
        mDirtyFlags = 4;
    }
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
    switch(variableId) {
      // Id 3 expects a CategoryFragment and id 18 a CategoryViewModel; each cast throws
      // ClassCastException on another type. Any other id falls through and returns false.
      case 3 :
        setItemModel((CategoryFragment) variable);
        return true;
      case 18 :
        setPresenter((CategoryViewModel) variable);
        return true;
    }
    return false;
  }

  public void setItemModel(@Nullable com.lorvirel.appstore.newUI.detail.CategoryFragment ItemModel) {
      // Stores into the inherited presenter field only; no dirty bit is set and no rebind is
      // requested.
      this.presenter = ItemModel;
  }

  public void setPresenter(@Nullable com.lorvirel.appstore.viewmodel.CategoryViewModel Presenter) {
      this.viewModel = Presenter;
  }
}
