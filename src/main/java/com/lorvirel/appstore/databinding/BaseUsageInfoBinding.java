package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of UsageInfoBinding (5 views, 0 variables).
 */
public abstract class BaseUsageInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView validityText;

    protected BaseUsageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , TextView codeText
            , TextView descText
            , TextView subtitleText
            , TextView validityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.descText = descText;
        this.subtitleText = subtitleText;
        this.validityText = validityText;
    }
}
