/*
 * Gives typed access to a video ad layout: an image, a LinearLayout, an AdView, a SpanTextView, a
 * title TextView, a FrameLayout container and a PlayerView. No model is declared. The constructor
 * stores each view in a final field and forwards the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.video.PlayerView;
import com.lorvirel.widget.span.SpanTextView;

public abstract class VideoAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final AdView adView;
    @NonNull
    public final SpanTextView spanText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PlayerView playerView;

    /**
     * spanText and titleText are distinct types, but the image, layout and container must still be
     * passed in this exact order.
     */
    protected VideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout layout, AdView adView, SpanTextView spanText, TextView titleText, FrameLayout container, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.adView = adView;
        this.spanText = spanText;
        this.titleText = titleText;
        this.container = container;
        this.playerView = playerView;
    }

}
