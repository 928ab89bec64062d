/*
 * Binds a PlateDetail to a detail card by writing its config's scene title into titleText and its
 * recommend content into descText. Two ViewStubs, held as ViewStubProxy fields, are rebound only
 * after they are inflated. setPlateDetail and invalidateAll set bits 0x1 and 0x2 and request a
 * rebind; executeBindings reads and clears them under the lock, sets both texts when either bit
 * was set, then runs any inflated stub bindings. The remaining views, such as the ListPlayerView,
 * progress bar and images, are only located here and passed to the base class.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lorvirel.appstore.json.model.contentPage.PlateDetail;
import com.lorvirel.appstore.json.model.contentPage.PlateDetailConfig;
import com.lorvirel.appstore.widget.video.list.ListPlayerView;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class PlateDetailBinding2 extends PlateDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RoundConstraintLayout mRoot;

    /**
     * 0x1 marks a new PlateDetail and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Eight views are found by id alone and fill slots 3 to 10; slot 0 is the root, and slots
        // 1 and 2 are the two text views found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_player, 3);
        sViewsWithIds.put(R.id.player, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.prepared_progressbar, 6);
        sViewsWithIds.put(R.id.bottom_container, 7);
        sViewsWithIds.put(R.id.img_app, 8);
        sViewsWithIds.put(R.id.stub_subscript, 9);
        sViewsWithIds.put(R.id.focus_stub, 10);
    }

    public PlateDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in total: the root, two tagged text views and eight id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlateDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStubs in slots 9 and 10 are wrapped in ViewStubProxy, so their layouts can be
        // inflated later and their bindings picked up then.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], new ViewStubProxy((ViewStub) bindings[10]), (RoundedImageView) bindings[5], (RoundedImageView) bindings[8], (ConstraintLayout) bindings[3], (ListPlayerView) bindings[4], (ImageView) bindings[6], new ViewStubProxy((ViewStub) bindings[9]), (TextView) bindings[1], (TextView) bindings[2]);
        // Linking the proxy to this binding ties any binding inflated from the stub to this one,
        // and executeBindings reaches that binding through getBinding.
        this.playerContainer.setContainingBinding(this);
        mRoot = (RoundConstraintLayout) bindings[0];
        mRoot.setTag(null);
        this.detailContainer.setContainingBinding(this);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setPlateDetail((PlateDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlateDetail(@Nullable PlateDetail PlateDetail) {
        this.plateDetail = PlateDetail;
        // The lock keeps this update from racing with executeBindings copying and clearing the
        // flags.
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
        java.lang.String plateDetailConfigRecommendContent = null;
        PlateDetailConfig plateDetailConfig = null;
        java.lang.String plateDetailConfigSceneTitle = null;
        PlateDetail plateDetail = this.plateDetail;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each level is null-guarded: a null detail or a null config leaves both strings
                // null, so both text views receive null.
                if (plateDetail != null) {
                    // read plateDetail.config
                    plateDetailConfig = plateDetail.getConfig();
                }

                if (plateDetailConfig != null) {
                    // read plateDetail.config.recommendContent
                    plateDetailConfigRecommendContent = plateDetailConfig.getRecommendContent();
                    // read plateDetail.config.sceneTitle
                    plateDetailConfigSceneTitle = plateDetailConfig.getSceneTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, plateDetailConfigSceneTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, plateDetailConfigRecommendContent);
        }
        // A stub that has not been inflated has no binding and is skipped; once inflated, its
        // binding runs on every pass of this one.
        if (this.playerContainer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.playerContainer.getBinding());
        }
        if (this.detailContainer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.detailContainer.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the next pass set both texts even if setPlateDetail was never called.
            mDirtyFlags = 0x2L;
        }
super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
}
