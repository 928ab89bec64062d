/*
 * Exposes a leanback TabVerticalGridView and a PersonalViewModel variable whose abstract setter a
 * subclass implements.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.TabVerticalGridView;

import com.lorvirel.appstore.viewmodel.PersonalViewModel;

public abstract class TabGridBinding5 extends ViewDataBinding {
  @NonNull
  public final TabVerticalGridView tabGrid;

  /**
   * Not assigned in this class. It holds whatever a subclass's setTabPresenter stores, which may
   * be null.
   */
  protected PersonalViewModel tabPresenter;

  protected TabGridBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TabVerticalGridView tabGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGrid = tabGrid;
  }

  public abstract void setTabPresenter(@Nullable PersonalViewModel tabPresenter);
}
