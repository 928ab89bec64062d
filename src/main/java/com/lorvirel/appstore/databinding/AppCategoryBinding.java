package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.subscribe.AppCategoryModel;

/**
 * Base of AppCategoryBinding2 (3 views, 1 variable).
 */
public abstract class AppCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView nameText;

    @Nullable
    protected AppCategoryModel appCategory;

    protected AppCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , LinearLayout container
            , TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.nameText = nameText;
    }

    @Nullable
    public AppCategoryModel getAppCategory() {
        return appCategory;
    }
}
