/*
 * Binds an AdTaskContentModel to an AdView item that also embeds the shared focus-view layout.
 * setModel, or setVariable with id 5, stores the model in the inherited adTask field, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later reads the bits, passes the model to
 * ImageLoader.bindAdTask and then runs the embedded ShimmerBinding. invalidateAll sets bit 0x2, so
 * the first pass binds even when no model has been set.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lanbefen.appstore.R;

public class AdTaskItemBinding2 extends AdTaskBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll sets it
     * to 2. Bit 0x1 means the model changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final ShimmerBinding mLayout_focus_view;

    public AdTaskItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots are mapped: slot 0 is the root AdView and slot 1 is the binding of the
        // included focus layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include lives inside the view at slot 0, and its binding is stored at slot 1, which
        // matches the casts in the private constructor.
        sIncludes.setIncludes(0,
                new String[]{"layout_focus_view"},
                new int[]{1},
                new int[]{R.layout.layout_focus_view});
        sViewsWithIds = null;
    }

    /*注意onFieldChange的重写方法类型*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /*根据变量id设置对应参数*/
    @Override
    public boolean setVariable(int variableId,@Nullable Object object) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((AdTaskContentModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /*绑定清除，数据变动，重设对应参数*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setModel that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdTaskContentModel modelAdTask = adTask;
        // Either bit starts a bind. After setModel the flags are 1, and 1 & 3 = 1. After
        // invalidateAll they are 2, and 2 & 3 = 2.
        long modelAdTaskLongFlag = (dirtyFlags & 3);
        if (modelAdTaskLongFlag != 0) {
            ImageLoader.bindAdTask(this.adView, modelAdTask);
        }
        executeBindingsOn(mLayout_focus_view);
    }

    /*参数变量外部调用 */
    public void setModel(@Nullable AdTaskContentModel AdTask) {
        //赋值
        super.adTask = AdTask;
        //更改状态参数，进行view状态更新
        synchronized(this) {
            // The model is never registered as observable, so onFieldChange never fires for it.
            // Only another setModel call marks it dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /*创建时调用数据操作*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        mLayout_focus_view.invalidateAll();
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
        if (mLayout_focus_view.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /*初始化相应的参数，顺序更注意第一个参数的传值和bindings参数的下标*/
    private AdTaskItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AdView) bindings[0]);
        this.mLayout_focus_view = (ShimmerBinding) bindings[1];
        setContainedBinding(this.mLayout_focus_view);
        this.adView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass and passes the invalidation on to the included focus
        // binding.
        invalidateAll();
    }
}
