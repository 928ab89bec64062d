/*
 * Exposes a TextView and a leanback VerticalGridView from one layout as final fields set by the
 * constructor. The class has no variables or binding expressions.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

public abstract class VerticalGridBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final VerticalGridView verticalGrid;

  /**
   * Arguments are assigned in order after the base constructor runs.
   */
  protected VerticalGridBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, VerticalGridView verticalGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.verticalGrid = verticalGrid;
  }
}
