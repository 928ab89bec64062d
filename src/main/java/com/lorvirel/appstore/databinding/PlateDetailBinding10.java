/*
 * Binds a PlateDetail to a split plate: the config's posterTitle goes to titleText, subPosterTitle
 * to subtitleText, and the detail itself goes to ImageLoader.bindItem for the root. Two
 * ViewStubProxy members, built from the focus_stub and stub_subscript stubs, are passed to super
 * as leftContent and rightContent, and their bindings are executed only once they have been
 * inflated. setDetail sets bit 0x1 and requests a rebind, and hasPendingBindings looks only at
 * this binding's own flags.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateDetailBinding10 extends PlateDetailSplitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Indices 3 to 6 are found by id, and the two ViewStub slots become proxies in the
        // constructor; indices 1 and 2 are the title texts located through binding tags.
        viewsWithIds.put(R.id.imageView, 3);
        viewsWithIds.put(R.id.bottom_layer, 4);
        viewsWithIds.put(R.id.stub_subscript, 5);
        viewsWithIds.put(R.id.focus_stub, 6);
    }
    private long dirtyFlags = -1L;
    public PlateDetailBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setDetail((PlateDetail) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDetail(@Nullable PlateDetail detail) {
        // Stored before the dirty bit is set so the scheduled pass reads it.
        this.plateDetail = detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically so that an update arriving mid-pass is
            // kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvirel.appstore.json.model.contentPage.PlateDetail detail = plateDetail;
        java.lang.String detailConfigSubPosterTitle = null;
        com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig detailConfig = null;
        java.lang.String detailConfigPosterTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // Two levels of null check: a null detail or a null config leaves both titles null,
            // blanking the texts.
            if (detail != null) {
                // read detail.config
                detailConfig = detail.getConfig();
            }


            if (detailConfig != null) {
                // read detail.config.subPosterTitle
                detailConfigSubPosterTitle = detailConfig.getSubPosterTitle();
                // read detail.config.posterTitle
                detailConfigPosterTitle = detailConfig.getPosterTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The detail is passed even when null, and the call runs whenever bit 0x1 or bit 0x2
            // is set.
            ImageLoader.bindItem(this.root, detail);
            TextViewBindingAdapter.setText(this.subtitleText, detailConfigSubPosterTitle);
            TextViewBindingAdapter.setText(this.titleText, detailConfigPosterTitle);
        }
        // A stub proxy has no binding until it is inflated, so each nested pass is skipped until
        // then.
        if ((this.leftContent.getBinding()) != null) {
            ViewDataBinding.executeBindingsOn(this.leftContent.getBinding());
        }
        if ((this.rightContent.getBinding()) != null) {
            ViewDataBinding.executeBindingsOn(this.rightContent.getBinding());
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's bits are checked; pending work inside inflated stub bindings is
            // not reported here.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still passes the 0x3 check.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PlateDetailBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The raw ViewStub slots are wrapped in ViewStubProxy objects before super receives them.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RoundConstraintLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[6])
            , (RoundedImageView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root.setTag(null);
        // Both proxies get this binding as container before any inflation can happen.
        leftContent.setContainingBinding(this);
        rightContent.setContainingBinding(this);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // Leaves a full first pass pending once all fields are set.
        invalidateAll();
    }

    
}
