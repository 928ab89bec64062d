package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.widget.SwitchButton;
import com.lorvirel.widget.round.RoundFrameLayout;

/**
 * Base of ReadableSettingBinding (6 views, 0 variables).
 */
public abstract class ReadableSettingBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundFrameLayout readableContainer;

    @NonNull
    public final RoundFrameLayout tipContainer;

    @NonNull
    public final SwitchButton switchReadable;

    @NonNull
    public final SwitchButton switchTip;

    @NonNull
    public final TextView textReadable;

    @NonNull
    public final TextView textTitle;

    protected ReadableSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundFrameLayout readableContainer
            , RoundFrameLayout tipContainer
            , SwitchButton switchReadable
            , SwitchButton switchTip
            , TextView textReadable
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readableContainer = readableContainer;
        this.tipContainer = tipContainer;
        this.switchReadable = switchReadable;
        this.switchTip = switchTip;
        this.textReadable = textReadable;
        this.textTitle = textTitle;
    }
}
