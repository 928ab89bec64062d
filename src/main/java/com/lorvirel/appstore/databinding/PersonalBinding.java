/*
 * Binds a PersonalJsViewModel to a root LinearLayout that holds a RowHeaderView. The header shows
 * the model's name and is hidden when that name is null or empty. setModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings later takes and clears the
 * flags and, if either bit was set, applies the text and visibility. Every method that reads or
 * writes the dirtyFlags field does so inside synchronized(this).
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PersonalBinding extends PersonalJsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Set to null, so mapBindings fills only the two tagged slots the constructor reads.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    public PersonalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two slots: slot 0 becomes the container and slot 1 becomes the
        // header view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private PersonalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.leanback.widget.RowHeaderView) bindings[1]
            );
        // Clears the lookup tags on the mapped views, links the root back to this binding, then
        // schedules the first full bind.
        this.container.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.lorvirel.appstore.json.model.PersonalJsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next bind then sets the header text to null and hides the header.
     */
    public void setModel(@Nullable com.lorvirel.appstore.json.model.PersonalJsViewModel Model) {
        this.personalJs = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, which wipes a pending 0x1. Nothing is lost,
                // because the 0x3 test covers both bits and runs the same branch.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and clearing them under the lock means a setModel that arrives
        // mid-bind sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.PersonalJsViewModel Model = this.personalJs;
        java.lang.String ModelName = null;
        boolean BooleanModelNameJavaLangObjectNull1 = false;
        boolean BooleanModelNameJavaLangObjectNullModelNameEmpty2 = false;
        boolean ModelName34 = false;
        int BooleanModelNameJavaLangObjectNullModelNameEmpty2ViewGONEViewVISIBLE4 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, which hides the header.
                if (Model != null) {
                    // read Model.name
                    ModelName = Model.getName();
                }


                // read (ModelName) != null
                BooleanModelNameJavaLangObjectNull1 = (ModelName) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(BooleanModelNameJavaLangObjectNull1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read "".equals(ModelName)
                BooleanModelNameJavaLangObjectNullModelNameEmpty2 = "".equals(ModelName);

                // read !"".equals(ModelName)
                ModelName34 = !BooleanModelNameJavaLangObjectNullModelNameEmpty2;

                // read ((ModelName) != null) && (!"".equals(ModelName))
                BooleanModelNameJavaLangObjectNullModelNameEmpty2ViewGONEViewVISIBLE4 = ((BooleanModelNameJavaLangObjectNull1) && (ModelName34)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked cases: a name of "Me" shows "Me" with VISIBLE. A name of "" sets empty text with
        // GONE. A null model or null name calls setText with null and sets GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, ModelName);
                this.headerView.setVisibility(BooleanModelNameJavaLangObjectNullModelNameEmpty2ViewGONEViewVISIBLE4);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
