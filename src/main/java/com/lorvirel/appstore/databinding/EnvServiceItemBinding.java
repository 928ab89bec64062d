/*
 * Binds an observable EnvServiceModel to a row with a status label, an editable text field and a
 * submit button, two-way for the name. setModel registers the model under local field 0, so
 * property changes come back through onFieldChange and set dirty bits. executeBindings then
 * updates only the views those bits cover. Edits in the text field flow back through
 * mModelNameListener into model.setName. mDirtyFlags, guarded by synchronized(this), is the state
 * shared by all these paths.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.json.model.EnvServiceModel;

public class EnvServiceItemBinding extends EnvSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all four slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    public EnvServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EnvServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the model that setModel registers.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.buttonSubmit.setTag(null);
        this.editInput.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0: model changed, bit 1: model name changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((EnvServiceModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChange(EnvServiceModel model, int fieldId) {
        // Field ids 0 and 11 each set a different dirty bit. Any other property change returns
        // false, so no rebind is requested for it.
        switch (fieldId) {
            // 0 means every property changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Only bit 1 is set here. executeBindings then refreshes the edit text but not the
            // button or the label.
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((EnvServiceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable EnvServiceModel model) {
        // Registration comes first, so the binding listens to the new model in place of the old
        // one before the field is replaced.
        updateRegistration(0, model);
        this.envService = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnvServiceModel model = envService;
        boolean modelArrayResTypeInt3 = false;
        int buttonSubmitVisibility = 0;
        String modelTypeName = null;
        int modelArrayResType = 0;
        String modelName = null;

        // Example: after setModel the flags are 0x1, so the type-dependent views and the name are
        // both refreshed. After a name-only change the flags are 0x2, so only the name branch
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    if (model != null) {
                        // read model.arrayResType
                        modelArrayResType = model.getArrayResType();
                        // read model.typeName
                        modelTypeName = model.getTypeName();
                    }
                    // read model.arrayResType == 3
                    modelArrayResTypeInt3 = modelArrayResType == 3;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelArrayResTypeInt3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // the submit button is hidden when model.arrayResType == 3
                    buttonSubmitVisibility = modelArrayResTypeInt3 ? View.GONE : View.VISIBLE;
            }
                // The name is read for any of the three bits, because the edit text is set
                // whenever the model, the name or everything changed.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonSubmit.setVisibility(buttonSubmitVisibility);
            // The field is focusable only when arrayResType is 3, the same case that hides the
            // button. With a null model, arrayResType stays 0, so the button shows and the field
            // cannot take focus.
            this.editInput.setFocusable(modelArrayResTypeInt3);
            TextViewBindingAdapter.setText(this.textStatus, modelTypeName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.editInput, modelName);
        }
        // The text watcher is attached only on a full invalidate, so it is installed once rather
        // than on every rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editInput, null, null, null, mModelNameListener);
        }
    }
    /**
     * Reads the current text and writes it into whichever model is bound at that moment. With no
     * model bound, the edit is dropped.
     */
    private InverseBindingListener mModelNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name: writes the edited text back into the model
            String editInputText = TextViewBindingAdapter.getTextString(editInput);
            EnvServiceModel model = envService;
            if (model != null) {
                model.setName(editInputText);
            }
        }
    };
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 covers everything: masks 0x5 and 0x7 both include it, and it alone enables the
            // watcher setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
