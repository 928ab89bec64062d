/*
 * Base binding for a layout that holds one ad view, with a protected slot for the task content
 * model a subclass binds into it.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;

public abstract class AdTaskBinding4 extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass does.
   */
  protected AdTaskContentModel adTaskContent;

  protected AdTaskBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }
}
