/*
 * Wraps a single TvRecyclerView and keeps two variables, a CategoryModel2 and a DetailPresenter,
 * in protected fields. The two abstract setters leave storing those values, and any rebind, to
 * each concrete subclass.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.detail.DetailPresenter;
import com.lorvirel.appstore.viewmodel.CategoryModel2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  protected CategoryModel2 category;

  protected DetailPresenter detail;

  @NonNull
  public final TvRecyclerView recyclerView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDetail(@Nullable DetailPresenter detail);

  public abstract void setCategory(@Nullable CategoryModel2 category);
}
