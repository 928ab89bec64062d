/*
 * Binds a category tile: a CategoryModel supplies the icon and the app name, and an included
 * layout is bound as a child binding. The constructor maps the inflated views into a seven-slot
 * array, hands them to the base class and calls invalidateAll, which sets the full-refresh bit 0x2
 * and schedules a rebind. setModel, or a whole-object change of the registered model, sets bit
 * 0x1. executeBindings takes and clears the flags under the lock, reapplies icon and text when
 * either bit is set, then runs the included binding's pending work.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class CategoryItemBinding3 extends CategoryItemBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Seven binding slots: the included layout sits inside the view at slot 1, and its binding
        // is stored at slot 3.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1
            , new String[] {"layout_focus_view"}
            , new int[] {3}
            , new int[] {com.lanbefen.appstore.R.layout.layout_focus_view});
    }
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views found by id land in slots 4 to 6 of the bindings array, which the constructor
        // casts into the base class's fields.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.iv_app, 4);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.iv_app_icon, 5);
        VIEWS_WITH_IDS.put(com.lanbefen.appstore.R.id.subscriptTextView, 6);
    }
    // views
    @androidx.annotation.Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding mboundView1;

    // dirty flag
    private  long dirtyFlags = -1;
    public CategoryItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private CategoryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model registered in setModel.
        super(bindingComponent, root, 1
            , (com.lorvirel.widget.round.RoundedImageView) bindings[4]
            , (com.lorvirel.widget.round.RoundedImageView) bindings[5]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutApp.setTag(null);
        this.layoutIcon.setTag(null);
        this.mboundView1 = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[3];
        // Attaches the included binding to this one as its parent binding.
        setContainedBinding(this.mboundView1);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh replaces any partial bits; the
                // included binding is invalidated as well.
                dirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.CategoryModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.lorvirel.appstore.json.model.CategoryModel Model) {
        // Registers the new model in observable slot 0 in place of the old one, so the model's
        // change notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.categoryModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lorvirel.appstore.json.model.CategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lorvirel.appstore.json.model.CategoryModel Model, int fieldId) {
        // Field id 0 means every property changed; only that sets 0x1 and returns true to request
        // a rebind, while other field ids return false.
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelGetAppname = null;
        com.lorvirel.appstore.json.model.CategoryModel model = this.categoryModel;

        // 0x3 covers a model change (0x1) and a full refresh (0x2); with a null model the name
        // stays null and the icon adapter receives a null model.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.getAppname()
                    modelGetAppname = model.getAppname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorvirel.appstore.binding.adapter.ImageLoader.bindCategoryIcon(this.layoutIcon, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelGetAppname);
        }
        // Runs after this binding's own views have been updated.
        executeBindingsOn(mboundView1);
    }
}
