/*
 * Holds one final reference to the AdView in its layout, set once by the constructor after the
 * base binding is initialised.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;

public abstract class AdBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  protected AdBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }
}
