/*
 * Holds final references to the views of a download screen: two buttons, a progress bar, a cover
 * image, a span-capable text view, two plain text views, three dividers and the root
 * ConstraintLayout. A subclass passes them once through the constructor. With no variables or
 * binding expressions, nothing in this class changes the views after construction.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;
import com.lorvirel.widget.span.SpanTextView;

public abstract class DownloadBinding4 extends ViewDataBinding {
  @NonNull
  public final FocusButton buttonPrimary;

  @NonNull
  public final FocusButton buttonSecondary;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final SpanTextView textSpan;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Typed as a plain View, so only generic View calls such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * Order matters here: the three dividers share the View type, so passing them out of order
   * compiles but attaches each name to the wrong view.
   */
  protected DownloadBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FocusButton buttonPrimary, FocusButton buttonSecondary, ConstraintLayout layoutRoot,
      ProgressBar progressBar, ImageView imageCover, SpanTextView textSpan, TextView textFirst,
      TextView textSecond, View dividerFirst, View dividerSecond, View dividerThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.imageCover = imageCover;
    this.textSpan = textSpan;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
  }
}
