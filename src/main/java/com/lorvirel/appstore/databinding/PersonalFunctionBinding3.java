package com.lorvirel.appstore.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;
import com.lorvirel.appstore.json.model.PersonalFunctionModel;
import com.owen.tvrecyclerview.widget.TvGridLayout;

/**
 * Base of PersonalFunctionBinding4 (2 views, 1 variable).
 */
public abstract class PersonalFunctionBinding3 extends ViewDataBinding {

    @NonNull
    public final TvGridLayout functionView;

    @NonNull
    public final RowHeaderView textTitle;

    @Nullable
    protected PersonalFunctionModel personalFunction;

    protected PersonalFunctionBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TvGridLayout functionView
            , RowHeaderView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.functionView = functionView;
        this.textTitle = textTitle;
    }

    @Nullable
    public PersonalFunctionModel getPersonalFunction() {
        return personalFunction;
    }
}
