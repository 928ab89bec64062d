/*
 * DialogFragment base class whose view comes from a data-binding layout that the subclass picks
 * through setLayoutId. The fragment lifecycle drives it in order. onCreate applies a no-title
 * style with the theme from getDialogTheme, and onCreateView inflates the layout into the
 * container without attaching it and stores the binding. onViewCreated then hands over to the
 * subclass's initData, and onDestroy unbinds. All access to the binding goes through
 * requireDataBinding, which throws when nothing is stored, so the binding is usable from
 * onCreateView until onDestroy.
 */
package com.lorvirel.appstore.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.lanbefen.appstore.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialogFragment extends DialogFragment {
    private final int theme;
    public ViewDataBinding mDataBinding;
    private int mLayoutId;

    /**
     * Throws Kotlin's uninitialized-property exception before any binding is set, so the null
     * return is never reached.
     */
    public final ViewDataBinding requireDataBinding() {
        ViewDataBinding viewDataBinding = this.mDataBinding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        return null;
    }

    public BaseBindingDialogFragment() {
        this.theme = R.style.GeneralDialog;
    }

    public int getDialogTheme() {
        return this.theme;
    }

    @Override
    public void dismiss() {
        // Any Throwable from the base dismiss is printed and not rethrown, so callers never see a
        // failed dismiss.
        try {
            super.dismiss();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public final void setDataBinding(ViewDataBinding viewDataBinding) {
        this.mDataBinding = viewDataBinding;
    }

    protected final ViewDataBinding getDataBinding() {
        return requireDataBinding();
    }

    public int getLayoutId() {
        return this.mLayoutId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme comes from getDialogTheme, so subclasses can replace it.
        setStyle(STYLE_NO_TITLE, getDialogTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The container is passed only for layout parameters; the fragment machinery attaches the
        // returned root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        setDataBinding(binding);
        return requireDataBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base teardown; a fragment whose view was never created has no
        // binding, and this call then throws.
        requireDataBinding().unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initData();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData();
    }
}
