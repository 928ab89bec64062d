/*
 * Abstract data-binding base for a scrolling detail page with content and description texts, a
 * loading bar, a retry button and the ScrollView, with no variables. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores the five views.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

/**
 * Base class for ScrollDetail binding classes.
 */
public abstract class ScrollDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FocusButton retryButton;
    @NonNull
    public final ScrollView scrollView;

    /**
     * The retry button and loading bar come first here, unlike the fields. contentText and
     * descriptionText share a type, so their relative order must be kept.
     */
    protected ScrollDetailBinding(Object bindingComponent, View root, int localFieldCount
            , FocusButton retryButton
            , ProgressBar loadingBar
            , ScrollView scrollView
            , TextView contentText
            , TextView descriptionText
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.contentText = contentText;
        this.descriptionText = descriptionText;
        this.loadingBar = loadingBar;
        this.retryButton = retryButton;
        this.scrollView = scrollView;
    }

}
