/*
 * Exposes one TvRecyclerView plus two bindable variables, a ListViewModel and an AppViewModel.
 * They are held in protected fields that the abstract setters below are declared to set.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.newUI.detail.ListViewModel;
import com.lorvirel.appstore.viewmodel.AppViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recyclerList;

  protected ListViewModel listViewModel;

  protected AppViewModel listPresenter;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  public abstract void setListViewModel(@Nullable ListViewModel listViewModel);

  public abstract void setListPresenter(@Nullable AppViewModel listPresenter);
}
