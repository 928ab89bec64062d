package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;
import com.lorvirel.appstore.json.model.PersonalJsViewModel;

/**
 * Base of PersonalBinding (2 views, 1 variable).
 */
public abstract class PersonalJsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RowHeaderView headerView;

    @Nullable
    protected PersonalJsViewModel personalJs;

    protected PersonalJsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , RowHeaderView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerView = headerView;
    }

    @Nullable
    public PersonalJsViewModel getPersonalJs() {
        return personalJs;
    }
}
