/*
 * Holds the views of the uninstall page for direct access: a title, an uninstall button, count and
 * storage texts, a progress bar and a vertical grid. No variables are bound. setVariable,
 * onFieldChange and executeBindings do no view work, and the dirty flag only tracks the first pass
 * that the constructor's invalidateAll schedules. The views are found by id into slots 1 to 6 and
 * handed to the base class constructor.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class UninstallPageBinding extends DownloadProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * The map is created in the field initializer so the static block below can fill it; the
     * initializer runs first because it appears earlier in the class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public UninstallPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are seven slots: the root layout at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }


    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.btn_uninstall, 2);
        sViewsWithIds.put(R.id.text_uninstall_count, 3);
        sViewsWithIds.put(R.id.text_storage, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.verticalGridView, 6);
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
    private UninstallPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base class constructor, not slot order. For
        // example, the button at slot 2 is passed before the progress bar at slot 5.
        super(bindingComponent, root, 0
                , (FocusButton) bindings[2]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (VerticalGridView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
