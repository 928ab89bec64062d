/*
 * Holds a VerticalLoadMoreGridView and a title view, plus protected CreditAppActivity and
 * AppViewModel slots that the constructor leaves at null for subclasses to fill.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.newUI.CreditAppActivity;
import com.lorvirel.appstore.viewmodel.AppViewModel;

public abstract class CreditAppBinding extends ViewDataBinding {
  @NonNull
  public final VerticalLoadMoreGridView gridView;

  @NonNull
  public final TextView titleView;

  protected CreditAppActivity mActivity;

  protected AppViewModel mViewModel;

  /**
   * Stores only the two views; mActivity and mViewModel keep their null defaults.
   */
  protected CreditAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalLoadMoreGridView gridView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.titleView = titleView;
  }
}
