package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SearchHomeGuessBindingImpl (item_search_home_guesskey). No variables.
 */
public abstract class ItemSearchHomeGuesskeyBinding extends ViewDataBinding {

    @NonNull
    public final View keyView;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    protected ItemSearchHomeGuesskeyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View keyView
            , TextView label
            , ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyView = keyView;
        this.label = label;
        this.icon = icon;
    }
}
