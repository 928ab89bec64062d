/*
 * Holds final references to a progress bar, a scroll view, a SpanTextView named contentView and a
 * TextView named emptyView, all fixed by the constructor. No variables or binding expressions are
 * declared here.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.widget.span.SpanTextView;

public abstract class ScrollableTextBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SpanTextView contentView;

  @NonNull
  public final TextView emptyView;

  /**
   * Passes the first three arguments to ViewDataBinding unchanged before storing the four views.
   */
  protected ScrollableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ScrollView scrollView, SpanTextView contentView,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.emptyView = emptyView;
  }
}
