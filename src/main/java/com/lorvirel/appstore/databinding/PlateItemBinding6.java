/*
 * Binds a PlateData app entry to a tile that has an icon, a title, a size-and-downloads line, the
 * shared focus-view layout and two ViewStubs that may be inflated later. setModel stores the
 * plate, sets dirty bit 0x1 and requests a rebind. executeBindings reads size, download count,
 * name and icon, picks the title text and hands the rest to ImageLoader. After its own views it
 * runs the focus binding, and then the binding of each stub that has been inflated with one.
 * invalidateAll sets bit 0x2 to force the first pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.contentPage.PlateData;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateItemBinding6 extends PlateItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ShimmerBinding mLayoutFocusView;

    public PlateItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are seven slots: 0 is the root, 1 to 3 are the icon and two texts, 4 is the
        // included focus binding, and 5 and 6 are the two ViewStubs found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is inside the root at slot 0, and its binding is stored at slot 4.
        sIncludes.setIncludes(0,
                new String[]{"layout_focus_view"},
                new int[]{4},
                new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_install, 5);
        sViewsWithIds.put(R.id.stub_subscript, 6);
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
            setModel((PlateData) object);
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
        java.lang.String modelAppnameJavaLangStringIsEmptyStringMoreModelAppname = null;
        // With a null model, size and download count stay 0 and the name and icon stay null.
        int modelDownloadcnt = 0;
        java.lang.String modelIcon = null;
        int modelSize = 0;
        PlateData modelVal = plate;
        java.lang.String modelAppname = null;
        boolean modelAppnameJavaLangStringIsEmpty = false;
        long modelLongFlag = (dirtyFlags & 3);
        // The title falls back to the string resource more only when the name is an empty string.
        // For a null name, or a null model, isEmpty is treated as false and the title is set to
        // null.
        if (modelLongFlag != 0) {
            if (modelVal != null) {
                // read model.size
                modelSize = modelVal.getSize();
                // read model.downloadcnt
                modelDownloadcnt = modelVal.getDownloadcnt();
                // read model.appname
                modelAppname = modelVal.getAppname();
                // read model.icon
                modelIcon = modelVal.getIcon();
            }
            // read model.appname.isEmpty()
            modelAppnameJavaLangStringIsEmpty = (modelAppname) != null ? modelAppname.isEmpty() : false;
            if (modelLongFlag != 0) {
                if (modelAppnameJavaLangStringIsEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read model.appname.isEmpty() ? @string/more : model.appname
            modelAppnameJavaLangStringIsEmptyStringMoreModelAppname = modelAppnameJavaLangStringIsEmpty
                    ? this.titleText.getResources().getString(R.string.more) : modelAppname;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageLoader.loadIcon(this.coverImage, modelIcon);
            TextViewBindingAdapter.setText(this.titleText, modelAppnameJavaLangStringIsEmptyStringMoreModelAppname);
            // The subtitle text comes from ImageLoader.setSizeAndDownloads, which is given both
            // numbers; with a null model it receives 0 and 0.
            ImageLoader.setSizeAndDownloads(this.subtitleText, modelSize, modelDownloadcnt);
        }
        executeBindingsOn(mLayoutFocusView);
        // A stub has a binding only after it has been inflated with a binding layout, so these
        // checks skip stubs that are not yet inflated.
        if (leftView.getBinding() != null) {
            executeBindingsOn(leftView.getBinding());
        }
        if (rightView.getBinding() != null) {
            executeBindingsOn(rightView.getBinding());
        }
    }

    /*参数变量外部调用 */
    public void setModel(@Nullable PlateData plate) {
        //赋值
        super.plate = plate;
        //更改状态参数，进行view状态更新
        synchronized(this) {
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
    private PlateItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stubs are wrapped in ViewStubProxy so that, once a stub is inflated, the binding of
        // its layout can be reached through getBinding.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[5])
                , new ViewStubProxy((ViewStub) bindings[6])
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mLayoutFocusView = (ShimmerBinding) bindings[4];
        setContainedBinding(this.mLayoutFocusView);
        // Gives each stub proxy this binding as its parent, which the proxy uses when its stub
        // inflates.
        this.leftView.setContainingBinding(this);
        this.rightView.setContainingBinding(this);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass and invalidates the included focus binding. Bindings inside the
        // stubs are not invalidated here.
        invalidateAll();
    }
}
