package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.widget.span.SpanTextView;

/**
 * Base of TextMessageBinding (2 views, 0 variables).
 */
public abstract class TextMessageBindingBase extends ViewDataBinding {

    @NonNull
    public final SpanTextView message;

    @NonNull
    public final TextView textTitle;

    protected TextMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , SpanTextView message
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.textTitle = textTitle;
    }
}
