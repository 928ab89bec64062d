/*
 * Wraps a screen built around one vertical load-more grid, with protected slots for its view model
 * and hosting activity that subclasses fill in. The constructor stores only the grid.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.newUI.AuthorizeManagerActivity;
import com.lorvirel.appstore.viewmodel.AuthorizeViewModel;

public abstract class AuthorizeManagerBinding extends ViewDataBinding {
  @NonNull
  public final VerticalLoadMoreGridView gridView;

  protected AuthorizeViewModel viewModel;

  protected AuthorizeManagerActivity activity;

  protected AuthorizeManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalLoadMoreGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }
}
