/*
 * Exposes one TvRecyclerView and two bindable variables, a GridContentFragment and a
 * CategoryModel2. How each variable is stored and how it affects the layout is left to a
 * subclass's implementation of the abstract setters.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.detail.GridContentFragment;
import com.lorvirel.appstore.viewmodel.CategoryModel2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class RecyclerGridBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recyclerGrid;

  protected GridContentFragment gridViewModel;

  protected CategoryModel2 gridPresenter;

  protected RecyclerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGrid = recyclerGrid;
  }

  public abstract void setGridViewModel(@Nullable GridContentFragment gridViewModel);

  public abstract void setGridPresenter(@Nullable CategoryModel2 gridPresenter);
}
