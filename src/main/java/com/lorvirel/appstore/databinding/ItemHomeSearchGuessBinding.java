package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

/**
 * Base of PlateSearchGuessBindingImpl (item_home_search_guess). No variables.
 */
public abstract class ItemHomeSearchGuessBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalGridView guessList;

    protected ItemHomeSearchGuessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalGridView guessList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guessList = guessList;
    }
}
