/*
 * Renders the markup of an HtmlTextModel as styled text in a single TextView. setModel stores the
 * model in the inherited presenter field, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads getHtml, parses it with Html.fromHtml and sets the result on the
 * description view. invalidateAll sets bit 0x2 so the first pass runs even without a model.
 */
package com.lorvirel.appstore.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public class HtmlTextBinding3 extends PresenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView mDescription;

    public HtmlTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Only slot 0, the root TextView, is mapped. It is held privately as mDescription because
        // the base class constructor receives no views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }


    static {
        sIncludes =  null;
        sViewsWithIds =  null;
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
            setModel((HtmlTextModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /*参数变量外部调用*/
    public void setModel(@Nullable HtmlTextModel model) {
        //赋值
        super.presenter = model;
        //更改状态参数，进行view状态更新
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /*绑定清除，数据变动，重设对应参数*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HtmlTextModel modelVal = presenter;
        Spanned htmlFromHtmlModelHtml = null;
        java.lang.String modelHtml = null;
        // Either bit starts parsing: 1 & 3 after setModel, or 2 & 3 after invalidateAll.
        long modelLongFlag = (dirtyFlags & 3);
        if (modelLongFlag != 0) {
            if (modelVal != null) {
                // read model.getHtml()
                modelHtml = modelVal.getHtml();
            }
            // read Html.fromHtml(model.getHtml())
            htmlFromHtmlModelHtml = Html.fromHtml(modelHtml);
        }
        if (modelLongFlag != 0) {
            // A Spanned is passed rather than a String, so the styling from the HTML tags reaches
            // the view.
            TextViewBindingAdapter.setText(this.mDescription, htmlFromHtmlModelHtml);
        }
    }

    /*创建时调用数据操作*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    private HtmlTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the model is not observed. Edits inside it show only
        // after setModel is called again.
        super(bindingComponent, root, 0);
        this.mDescription = (TextView) bindings[0];
        this.mDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
