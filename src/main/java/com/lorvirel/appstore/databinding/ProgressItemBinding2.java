/*
 * Base binding for an item that shows a rounded image, a ProgressTextView, a SpanTextView and
 * three plain TextViews, each final and set in the constructor.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.progress.ProgressTextView;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.span.SpanTextView;

public abstract class ProgressItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ProgressTextView progressText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final RoundedImageView roundImage;

  @NonNull
  public final SpanTextView spanText;

  /**
   * The three TextView parameters come last, in first, second, third order. Because they share a
   * type, passing them in the wrong order compiles and binds the wrong views.
   */
  protected ProgressItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundImage, ProgressTextView progressText, SpanTextView spanText,
      TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.progressText = progressText;
    this.spanText = spanText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
