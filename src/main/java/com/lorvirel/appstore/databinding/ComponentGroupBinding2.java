/*
 * Binds a layout whose root FrameLayout wraps one ComponentGroupView, which is passed to
 * ComponentGroupBinding. Construction maps the views by id, clears the root's tag, records this
 * binding on the root and calls invalidateAll. The binding pass that follows clears the dirty flag
 * without touching any view, and the class declares no variables or observed fields.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.binding.component.ComponentGroupView;
import com.lanbefen.appstore.R;

public class ComponentGroupBinding2 extends ComponentGroupBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.component_group, 1);
  }

  private long mDirtyFlags;

  @NonNull
  private final FrameLayout mContainer;

  public ComponentGroupBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the view with id
    // component_group.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
  }

  private ComponentGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComponentGroupView) bindings[1]
        );
    this.mDirtyFlags = -1;
    this.mContainer = (FrameLayout) bindings[0];
    // The root's plain tag is cleared once the view has been mapped. setRootTag then ties this
    // binding to the root.
    this.mContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The lock pairs with invalidateAll, which sets the same flag under the same monitor.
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
      default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled but stores nothing, so setting a variable leaves the
    // views unchanged.
    return true;
  }
}
