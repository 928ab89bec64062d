package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorvirel.appstore.json.model.CategoryModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

/**
 * Base of CategoryItemBinding3 (6 views, 1 variable).
 */
public abstract class CategoryItemBindingBase extends ViewDataBinding {

    @NonNull
    public final RoundedImageView bannerImage;

    @NonNull
    public final RoundedImageView iconImage;

    @NonNull
    public final RoundConstraintLayout layoutApp;

    @NonNull
    public final RoundConstraintLayout layoutIcon;

    @NonNull
    public final TextView paidTag;

    @NonNull
    public final TextView nameView;

    @Nullable
    protected CategoryModel categoryModel;

    protected CategoryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RoundedImageView bannerImage
            , RoundedImageView iconImage
            , RoundConstraintLayout layoutApp
            , RoundConstraintLayout layoutIcon
            , TextView paidTag
            , TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.layoutApp = layoutApp;
        this.layoutIcon = layoutIcon;
        this.paidTag = paidTag;
        this.nameView = nameView;
    }

    @Nullable
    public CategoryModel getCategoryModel() {
        return categoryModel;
    }
}
