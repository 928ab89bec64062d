package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.widget.span.SpanTextView;

/**
 * Base of AdBackBinding (3 views, 0 variables).
 */
public abstract class AdBackBindingBase extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final TextView textBackImage;

    @NonNull
    public final SpanTextView textBackVideo;

    protected AdBackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AdView adView
            , TextView textBackImage
            , SpanTextView textBackVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.textBackImage = textBackImage;
        this.textBackVideo = textBackVideo;
    }
}
