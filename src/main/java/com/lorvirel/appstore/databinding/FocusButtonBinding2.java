/*
 * Wraps a layout whose only view is a FocusButton and exposes it through the base class's button
 * field, with no data to bind. The variable and field-change hooks do nothing, and executeBindings
 * only clears the dirty flag. hasPendingBindings reports true until the first pass after
 * invalidateAll has run.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.widget.FocusButton;

public class FocusButtonBinding2 extends FocusButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    public FocusButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // A single slot maps the root FocusButton. No includes or id lookups are needed, so both
        // tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /*注意onFieldChange的重写方法类型*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /*没有可设置的变量，始终返回true*/
    @Override
    public boolean setVariable(int variableId,@Nullable Object object) {
        return true;
    }

    /*绑定清除，数据变动，重设对应参数*/
    @Override
    protected void executeBindings() {

            // There are no views to update, so a pass only resets the flag that invalidateAll set
            // to 1.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }

    /*创建时调用数据操作*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /*是否有变化：数据和子类*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*初始化相应的参数，顺序更注意第一个参数的传值和bindings参数的下标*/
    private FocusButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FocusButton) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        // Schedules the single pass that clears the initial flag.
        invalidateAll();
    }
}
