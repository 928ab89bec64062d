package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.common.model.HtmlTextModel;

/**
 * Base of HtmlTextBinding2 (0 views, 1 variable).
 */
public abstract class ItemBinding extends ViewDataBinding {


    @Nullable
    protected HtmlTextModel textModel;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public HtmlTextModel getTextModel() {
        return textModel;
    }
}
