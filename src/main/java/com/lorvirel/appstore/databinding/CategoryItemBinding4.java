/*
 * Holds the five views of a category card, a ProgressButton, a rounded card layout, a picture, a
 * title and a SubscriptTextView, plus a protected CategoryModel field for the model a subclass
 * binds. The base ViewDataBinding is set up first, then each view is stored in its final public
 * field.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.CategoryModel;
import com.lorvirel.widget.ProgressButton;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lorvirel.widget.subscript.SubscriptTextView;

public abstract class CategoryItemBinding4 extends ViewDataBinding {

    protected CategoryModel categoryModel;

    @NonNull
    public final ProgressButton btn;

    @NonNull
    public final RoundConstraintLayout layoutCard;

    @NonNull
    public final RoundedImageView picIv;

    @NonNull
    public final TextView title;

    @NonNull
    public final SubscriptTextView tvSubscript;
    /**
     * Views are passed in alphabetical order of their field names.
     */
    protected CategoryItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressButton btn
        , RoundConstraintLayout layoutCard
        , RoundedImageView picIv
        , TextView title
        , SubscriptTextView tvSubscript
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.layoutCard = layoutCard;
        this.picIv = picIv;
        this.title = title;
        this.tvSubscript = tvSubscript;
    }
}
