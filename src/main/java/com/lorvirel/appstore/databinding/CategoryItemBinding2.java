/*
 * Binds a CategoryModel to a rounded category card whose bottom layout embeds the shared
 * focus-view layout. setModel registers the model as observable field 0, so a change it reports
 * comes back through onFieldChange and onChangeModel, sets dirty bit 0x1 and triggers a rebind.
 * executeBindings hands the model to ImageLoader.bindCategory, shows its app name in the subtitle
 * and then runs the embedded ShimmerBinding. invalidateAll uses bit 0x2 to force the first pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.CategoryModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class CategoryItemBinding2 extends CategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @Nullable
    private final ShimmerBinding mLayoutFocusView;

    public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are seven slots: 0 to 2 are tagged views, 3 is the included focus binding, and 4
        // to 6 are the views looked up by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 1, the bottom layout, and its binding goes to
        // slot 3.
        sIncludes.setIncludes(1,
                new String[]{"layout_focus_view"},
                new int[]{3},
                new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app, 4);
        sViewsWithIds.put(R.id.iv_app_icon, 5);
        sViewsWithIds.put(R.id.subscriptTextView, 6);
    }

    /*根据变量id设置对应参数*/
    @Override
    public boolean setVariable(int variableId,@Nullable Object object) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((CategoryModel) object);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /*绑定清除，数据变动，重设对应参数*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model = null;
        CategoryModel modelVal = category;
        // With a null model the app name stays null, so the subtitle is set to null rather than
        // keeping the text of a previous item.
        long modelLongFlag = (dirtyFlags & 3);
        if (modelLongFlag != 0) {
            if (modelVal != null) {
                model = modelVal.getAppname();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageLoader.bindCategory(this.bottomLayout, modelVal);
            TextViewBindingAdapter.setText(this.subtitleText, model);
        }
        executeBindingsOn(mLayoutFocusView);
    }

    /*创建时调用数据操作*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        mLayoutFocusView.invalidateAll();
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
        if (mLayoutFocusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /*初始化相应的参数，顺序更注意第一个参数的传值和bindings参数的下标*/
    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observable slot, which updateRegistration(0, ...) in
        // setModel uses. The bindings indexes must match the slot layout set up by mapBindings.
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[4]
                , (RoundedImageView) bindings[5]
                , (RoundConstraintLayout) bindings[0]
                , (RoundConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]);
        // The layout's tags only serve to find views during mapBindings, so they are cleared once
        // the slots are filled.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mLayoutFocusView = (ShimmerBinding) bindings[3];
        setContainedBinding(this.mLayoutFocusView);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /*孩子布局根据model类判断参数类型进行对应调用*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is handled, which is the model registered in setModel; any
                // other id reports no change.
                return onChangeModel((CategoryModel) object, fieldId);
        }
        return false;
    }

/*      根据model赋值更新*/
    private boolean onChangeModel(CategoryModel model, int fieldId) {
        // Only a notification with field id 0 marks the model dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /*参数变量外部调用*/
    public void setModel(@Nullable CategoryModel Model) {
        //更新旧数据并赋值
        updateRegistration(0, Model);
        // The registration call just above moves the change listener from the previous model to
        // this one before the model is stored.
        super.category = Model;
        //更改状态参数，进行view状态更新
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
