/*
 * Abstract data-binding base for a layout rooted in a RoundConstraintLayout, holding a protected
 * DetailDescriptionModel for a subclass to bind. The constructor forwards the component, root and
 * local field count to ViewDataBinding and keeps the layout reference as given.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.DetailDescriptionModel;
import com.lorvirel.widget.round.RoundConstraintLayout;

/**
 * Base class for DetailDescription binding classes.
 */
public abstract class DetailDescriptionBinding3 extends ViewDataBinding {

    // variables
    protected DetailDescriptionModel descriptionModel;

    // views
    @NonNull
    public final RoundConstraintLayout rootLayout;

    protected DetailDescriptionBinding3(Object bindingComponent, View root, int localFieldCount
            , RoundConstraintLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.rootLayout = rootLayout;
    }

}
