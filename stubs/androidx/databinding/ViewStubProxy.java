// Stand-in for androidx.databinding.ViewStubProxy of the data-binding runtime (no registry serves it here).
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/** Wraps a ViewStub of a binding: once it inflates, binds the inflated layout and rebinds the owner. */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewStub.OnInflateListener mOnInflateListener;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener(this::onInflate);
    }

    private void onInflate(ViewStub stub, View inflated) {
        mRoot = inflated;
        mViewDataBinding = DataBindingUtil.bind(
                mContainingBinding == null ? null : mContainingBinding.mBindingComponent, inflated,
                stub.getLayoutResource());
        mViewStub = null;
        if (mOnInflateListener != null) {
            mOnInflateListener.onInflate(stub, inflated);
            mOnInflateListener = null;
        }
        if (mContainingBinding != null) {
            mContainingBinding.invalidateAll();
            mContainingBinding.forceExecuteBindings();
        }
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    /** The inflated root, null until the stub inflates. */
    public View getRoot() {
        return mRoot;
    }

    /** The inflated layout's binding, null until the stub inflates (or when that layout has none). */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub, null once it has inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** Also told of the inflation; ignored once the stub has inflated. */
    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}
