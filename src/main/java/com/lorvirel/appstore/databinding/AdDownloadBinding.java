/*
 * Keeps five final view references from one inflated layout, an AdView, a FocusButton, an image, a
 * progress bar and a text view, for code that updates them directly. The protected constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then assigns
 * each view exactly once.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.FocusButton;

public abstract class AdDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FocusButton downloadButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  protected AdDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FocusButton downloadButton, ImageView iconImage, ProgressBar progressBar,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.nameText = nameText;
  }
}
