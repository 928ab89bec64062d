/*
 * Shows an HtmlTextModel's HTML as styled text in one TextView by passing getHtml() through
 * Html.fromHtml. setContent stores the model in itemState and sets bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings converts and sets the text only when one of those bits was pending.
 */
package com.lorvirel.appstore.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public class HtmlTextBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view itself is the only bound view, taken from slot 0.
     */
    @NonNull
    private final TextView mText;

    private long mDirtyFlags = -1L;

    static {
        // There are no includes and no id-only views, so mapBindings fills just the one root slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HtmlTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HtmlTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mText = (TextView) bindings[0];
        mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setContent((HtmlTextModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable HtmlTextModel Content) {
        // The model is kept in the base class field itemState, which executeBindings reads back.
        this.itemState = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentHtmlTextString = null;
        java.lang.CharSequence contentHtmlTextFromHtml0 = null;
        HtmlTextModel content = this.itemState;

        // A null model leaves the string null, and that null is still passed to Html.fromHtml. The
        // conversion runs again on every pass where a bit is set, for example after invalidateAll,
        // even if the model is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (content != null) {
                        // read content.htmlText
                        contentHtmlTextString = content.getHtml();
                    }

                    contentHtmlTextFromHtml0 = Html.fromHtml(contentHtmlTextString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mText, contentHtmlTextFromHtml0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x2 makes the next pass rebuild the text even if setContent was never called.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
