/*
 * Builds a class-to-presenter map for the personal page's rows once, in its constructor.
 * PersonalAccountModel rows go to a presenter that receives the lifecycle owner and fragment. The
 * list row types get ConfigurableListRowPresenter instances that share the click listener and one
 * RowHeaderPaddingPresenter on layout_personal_row_header. Apart from the plain ListRow presenter,
 * these switch off shadow, selection effect and child foreground, and they differ in spacing
 * arguments and in one case in the presenter class.
 */
package com.lorvirel.appstore.widget.presenter;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.SingleListRow;
import androidx.lifecycle.LifecycleOwner;

import com.lorvirel.appstore.json.model.ExtendListRow;
import com.lorvirel.appstore.json.model.FunctionListRow;
import com.lorvirel.appstore.json.model.LocalAppListRow;
import com.lorvirel.appstore.json.model.PersonalAccountModel;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.appstore.widget.plate.RowHeaderPaddingPresenter;
import com.lanbefen.appstore.R;

public final class PersonalRowPresenterSelector extends PresenterMapSelector {
    private Fragment fragment;
    private LifecycleOwner lifecycleOwner;
    private BaseOnItemViewClickedListener<Object> itemClickListener;

    /**
     * This changes only the field; presenters built in the constructor keep the listener object
     * passed to them at that time.
     */
    public final void setItemClickListener(
        BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener) {
        this.itemClickListener = baseOnItemViewClickedListener;
    }

    public PersonalRowPresenterSelector(Fragment fragment, LifecycleOwner lifecycleOwner, BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener) {
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
        this.itemClickListener = baseOnItemViewClickedListener;
        // One header presenter instance is shared by every row presenter set up below.
        RowHeaderPaddingPresenter rowHeaderPaddingPresenter = new RowHeaderPaddingPresenter(R.layout.layout_personal_row_header, 0, 2, null);
        // The lifecycle owner and fragment stored above are handed to the account presenter here.
        addPresenter(PersonalAccountModel.class, new PersonalAccountPresenter(this.lifecycleOwner, this.fragment));
        addPresenter(FunctionListRow.class, new PersonalFunctionPresenter());
        addPresenter(LocalAppListRow.class, new PersonalAppListPresenter());
        // Only the click listener is passed; the selection and child-selection slots are null.
        ConfigurableListRowPresenter listRowPresenter = new ConfigurableListRowPresenter(this.itemClickListener, null, null, false, 0, 1, 0, 0, false, null, 990, null);
        listRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        addPresenter(ListRow.class, listRowPresenter);
        // Where the ListRow presenter passes 0, this one passes the dp_20 dimension truncated to
        // an int.
        ConfigurableListRowPresenter functionRowPresenter = new ConfigurableListRowPresenter(this.itemClickListener, null, null, false, 0, 1, (int) ContextWrapperKt.getResources(this).getDimension(com.lorvirel.widget.R.dimen.dp_20), 0, false, null, 926, null);
        functionRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        functionRowPresenter.setShadowEnabled(false);
        functionRowPresenter.setSelectEffectEnabled(false);
        functionRowPresenter.setKeepChildForeground(false);
        addPresenter(FunctionListRow.class, functionRowPresenter);
        // ConfigurableListRowPresenter2 takes one extra int argument; dp_27 and dp_1 fill slots
        // that the other presenters leave at 0.
        ConfigurableListRowPresenter2 localAppRowPresenter = new ConfigurableListRowPresenter2(this.itemClickListener, null, null, false, 0, 1, (int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_27), (int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_1), 0, false, null, 1822, null);
        localAppRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        localAppRowPresenter.setShadowEnabled(false);
        localAppRowPresenter.setSelectEffectEnabled(false);
        localAppRowPresenter.setKeepChildForeground(false);
        // Local app rows get a fixed height of dp_170, truncated to whole pixels.
        localAppRowPresenter.setRowHeight((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_170));
        addPresenter(LocalAppListRow.class, localAppRowPresenter);
        ConfigurableListRowPresenter extendRowPresenter = new ConfigurableListRowPresenter(this.itemClickListener, null, null, false, 0, 1, 0, 0, false, null, 990, null);
        extendRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        extendRowPresenter.setShadowEnabled(false);
        extendRowPresenter.setSelectEffectEnabled(false);
        extendRowPresenter.setKeepChildForeground(false);
        addPresenter(ExtendListRow.class, extendRowPresenter);
        // This matches the ListRow setup except that the fifth argument is 4 instead of 0, and the
        // row effects are switched off.
        ConfigurableListRowPresenter singleRowPresenter = new ConfigurableListRowPresenter(this.itemClickListener, null, null, false, 4, 1, 0, 0, false, null, 974, null);
        singleRowPresenter.setHeaderPresenter(rowHeaderPaddingPresenter);
        singleRowPresenter.setShadowEnabled(false);
        singleRowPresenter.setSelectEffectEnabled(false);
        singleRowPresenter.setKeepChildForeground(false);
        addPresenter(SingleListRow.class, singleRowPresenter);
    }
}
