/*
 * Keeps a FrameLayout container and a leanback TabVerticalGridView from one layout as final
 * fields. The protected constructor initializes ViewDataBinding with its first three arguments and
 * then stores both views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.TabVerticalGridView;

public abstract class TabGridBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabVerticalGridView tabGrid;

  protected TabGridBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TabVerticalGridView tabGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabGrid = tabGrid;
  }
}
