/*
 * Binds a credit record list page: a LinearLayout root holding a title text and a TV recycler
 * view. Setting the view model or the activity stores it, marks a dirty bit and requests a rebind.
 * executeBindings then reads the view model's data LiveData, registers it in observed slot 0, and
 * hands it with the activity to ListBindingAdapters.bindItems using the item_credit_record row
 * layout. Later emissions of that LiveData come back through onFieldChange, set bit 0x1 and
 * trigger another pass, so the list follows the data without further setter calls.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.json.model.credit.CreditRecordsModel;
import com.lorvirel.appstore.newUI.CreditRecordActivity;
import com.lorvirel.appstore.binding.adapter.ListBindingAdapters;
import com.lorvirel.appstore.viewmodel.CreditRecordViewModel;
import com.lanbefen.appstore.R;

import java.util.List;

public class CreditRecordBinding3 extends CreditRecordBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the title needs an id entry; the recycler in slot 1 carries a binding tag, which
        // the constructor clears after mapping.
        viewsWithIds.put(com.lanbefen.appstore.R.id.text_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bits: 0x1 LiveData value changed, 0x2 view model replaced, 0x4 activity replaced, 0x8 full
     * refresh from invalidateAll.
     */
    private long dirtyFlags = -1;
    public CreditRecordBinding3(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
    }
    private CreditRecordBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot used in
        // executeBindings.
        super(_bindingComponent, _root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 selects the view model and id 9 the activity; any other id returns false.
        if (18 == variableId) {
            setCreditRecordViewModel((CreditRecordViewModel) variable);
        }
        else if (9 == variableId) {
            setCreditRecordActivity((CreditRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditRecordActivity(@Nullable CreditRecordActivity CreditRecordPresenter) {
        this.creditRecordActivity = CreditRecordPresenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCreditRecordViewModel(@Nullable CreditRecordViewModel CreditRecordViewModel) {
        this.creditRecordViewModel = CreditRecordViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; notices for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditRecordViewModelDataLiveData((MutableLiveData<List<CreditRecordsModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreditRecordViewModelDataLiveData(MutableLiveData<List<CreditRecordsModel>> CreditRecordViewModelDataLiveData, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditRecordViewModel creditRecordViewModel = this.creditRecordViewModel;
        CreditRecordActivity creditRecordPresenter = this.creditRecordActivity;
        MutableLiveData<List<CreditRecordsModel>> creditRecordViewModelDataLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (creditRecordViewModel != null) {
                    // read creditRecordViewModel.dataLiveData
                    creditRecordViewModelDataLiveData = creditRecordViewModel.getDataLiveData();
                }
                // Registers again on every pass, so a replaced view model moves the observer to
                // its new LiveData. With a null view model, the null argument drops the earlier
                // registration.
                updateLiveDataRegistration(0, creditRecordViewModelDataLiveData);
                // Mask 0xb is 0x1|0x2|0x8 and leaves out the activity bit 0x4, so changing only
                // the activity does not read the list value again.
                if ((dirtyFlags & 0xbL) != 0 && creditRecordViewModelDataLiveData != null) {
                    // read creditRecordViewModel.dataLiveData.getValue()
                    List<CreditRecordsModel> creditRecords = creditRecordViewModelDataLiveData.getValue();
                }
        }
        // Mask 0xf fires for any bit. For example, after setCreditRecordActivity alone the flags
        // are 0x4, and the adapter is still called again with the same LiveData and the new
        // activity.
        if ((dirtyFlags & 0xfL) != 0) {
            ListBindingAdapters.bindItems(this.recyclerView, creditRecordViewModelDataLiveData, R.layout.item_credit_record, null, creditRecordPresenter, null, true);
        }
    }
}
