/*
 * Shows the html string of an HtmlTextModel as styled text in a layout made of one TextView.
 * setTextModel stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2. Once either
 * bit is set, executeBindings converts the string with Html.fromHtml and writes the result to the
 * view.
 */
package com.lorvirel.appstore.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.common.model.HtmlTextModel;

public class HtmlTextBinding2 extends ItemBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mTextView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // No view is looked up by id; the root TextView is the only slot.
        sViewsWithIds = null;
    }

    public HtmlTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView, which is also the view that gets written.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
              // Only variable id 5 is accepted; any other id returns false.
              if (5 == variableId) {
            setTextModel((HtmlTextModel) variable);
        } else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setTextModel(@Nullable HtmlTextModel HtmlTextModel) {
        this.textModel = HtmlTextModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field / fields
        String htmlTextModelHtml = null;
        CharSequence htmlTextModelHtmlFromHtml = null;
        final HtmlTextModel htmlTextModel = this.textModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the html string null.
                if (htmlTextModel != null) {
                    // read htmlTextModel.html
                    htmlTextModelHtml = htmlTextModel.getHtml();
                }


                // read Html.fromHtml(htmlTextModel.html)
                htmlTextModelHtmlFromHtml = Html.fromHtml(htmlTextModelHtml);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the converted CharSequence with its spans rather than the raw string, so
            // the markup appears as formatting.
            TextViewBindingAdapter.setText(this.mTextView, htmlTextModelHtmlFromHtml);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private HtmlTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ItemBinding receives no view fields, so this class keeps the root view itself in
        // mTextView.
        super(bindingComponent, root, 0
            );
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
