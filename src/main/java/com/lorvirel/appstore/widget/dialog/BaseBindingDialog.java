/*
 * Dialog base class that builds its content from a data-binding layout. A subclass sets the layout
 * id before the dialog is first shown. onCreate then inflates that layout with no parent, stores
 * the binding, makes its root the content view and calls initViews last, so subclass setup can
 * already read the binding. dismiss unbinds after the window closes, so the binding can be used
 * from onCreate until dismiss.
 */
package com.lorvirel.appstore.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialog extends Dialog {
    private final int theme;
    public ViewDataBinding mDataBinding;
    private int mLayoutId;

    public abstract void initViews();

    public BaseBindingDialog(Context context) {
        this(context, R.style.GeneralDialog);
    }

    protected final ViewDataBinding getDataBinding() {
        return requireDataBinding();
    }

    public int getLayoutId() {
        return this.mLayoutId;
    }

    /**
     * When no binding is stored, this throws Kotlin's uninitialized-property exception, so the
     * null return after the call is never reached.
     */
    public final ViewDataBinding requireDataBinding() {
        ViewDataBinding viewDataBinding = this.mDataBinding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // If onCreate never ran, no binding is stored and this call throws.
        requireDataBinding().unbind();
    }

    public void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public final void setDataBinding(ViewDataBinding viewDataBinding) {
        this.mDataBinding = viewDataBinding;
    }

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.theme = R.style.GeneralDialog;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLayoutId is read here, so setLayoutId has to be called before the first show.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setDataBinding(binding);
        setContentView(requireDataBinding().getRoot());
        initViews();
    }
}
