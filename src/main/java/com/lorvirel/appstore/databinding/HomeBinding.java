/*
 * Binds the home layout: a ConstraintLayout root with a container, a ViewStub for a top floor, a
 * TitleBar and a ViewPager2, all passed to TitleBarPagerBinding. The stub is wrapped in a
 * ViewStubProxy linked to this binding, so a layout inflated from it later can have its binding
 * run from this one's executeBindings. The binding pass clears the dirty flag and, only once the
 * stub has been inflated with a binding, executes that nested binding immediately.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirel.appstore.widget.TitleBar;
import com.lanbefen.appstore.R;

public class HomeBinding extends TitleBarPagerBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.stub_top_floor, 1);
    // This id comes from another package's R class, not the app's own R.
    sViewIds.put(tv.huan.iot.R.id.container, 2);
    sViewIds.put(R.id.title_bar, 3);
    sViewIds.put(R.id.viewPager, 4);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mRoot;

  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the ids above at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[1])
        , (TitleBar) bindings[3]
        , (ViewPager2) bindings[4]
        );
    this.mDirtyFlags = -1;
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    // Links the proxy to this binding before the first rebind is requested, so that a binding from
    // an inflated stub is tied to this one.
    this.stub.setContainingBinding(this);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // getBinding stays null until the stub inflates a bound layout, and this check skips the
    // nested pass until then.
    if (stub.getBinding() != null) {
      executeBindingsOn(stub.getBinding());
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
        // A nonzero flag makes hasPendingBindings report true until the next pass.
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
    // Reports any variable id as handled without storing it.
    return true;
  }
}
