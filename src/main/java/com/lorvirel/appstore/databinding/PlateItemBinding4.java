/*
 * Binds a PlateData to a tile showing an icon, the app name, and a subtitle with size and
 * downloads. It also passes the whole tile to ImageLoader.bindPlate and drives an included focus
 * layout and two ViewStub overlays. setPlateData sets dirty bit 0x1, and invalidateAll sets 0x2
 * and invalidates the included binding. executeBindings takes the bits and derives the title and
 * the subtitle's visibility from whether the name is empty. It writes the views, then runs the
 * included binding and any inflated stub bindings. An empty name shows the "more" string as the
 * title and hides the subtitle.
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

import com.lorvirel.appstore.json.model.contentPage.PlateData;
import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;

public class PlateItemBinding4 extends PlateItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RoundConstraintLayout mRootView;
    @Nullable
    private final ShimmerBinding mFocusBinding;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Eight slots: the root at 0, the written views at 1 to 3, the include at 4, the stubs at
        // 5 and 6, and text_description at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root slot 0 holds one include, tagged "layout_focus_view", and its binding lands in
        // slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{4}, new int[]{com.lanbefen.appstore.R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_install, 5);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.stub_subscript, 6);
        sViewsWithIds.put(com.lanbefen.appstore.R.id.text_description, 7);
    }

    public PlateItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
              // Only variable id 5 is accepted; any other id returns false.
              if (5 == variableId) {
            setPlateData((PlateData) variable);
        } else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setPlateData(@Nullable PlateData PlateData) {
        this.plateData = PlateData;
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
        int plateDataSize = 0;
        int plateDataDownloadcnt = 0;
        String plateDataAppname = null;
        String plateDataIcon = null;
        boolean plateDataAppnameEmpty = false;
        int plateDataAppnameEmptyVisibility = 0;
        String plateDataAppnameEmptyText = null;
        final PlateData plateData = this.plateData;

        if ((dirtyFlags & 0x3L) != 0) {
                if (plateData != null) {
                    // read plateData.size
                    plateDataSize = plateData.getSize();
                    // read plateData.downloadcnt
                    plateDataDownloadcnt = plateData.getDownloadcnt();
                    // read plateData.appname
                    plateDataAppname = plateData.getAppname();
                    // read plateData.icon
                    plateDataIcon = plateData.getIcon();
                }


                // A null name leaves the empty test false, so it is treated as non-empty. For
                // example, a null appname gives a visible subtitle and a null title, while an
                // appname of "" gives the more string and an invisible subtitle.
                if (plateDataAppname != null) {
                    // read plateData.appname.isEmpty()
                    plateDataAppnameEmpty = plateDataAppname.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These extra bits mark, in the local copy, which branch of the two conditionals
                // below applies: 0x8 and 0x20 for an empty name, 0x4 and 0x10 otherwise. The 0x3
                // mask checks below do not look at them.
                if(plateDataAppnameEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read plateData.appname.isEmpty() ? View.INVISIBLE : View.VISIBLE
                plateDataAppnameEmptyVisibility = plateDataAppnameEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read plateData.appname.isEmpty() ? @string/more : plateData.appname
                plateDataAppnameEmptyText = plateDataAppnameEmpty ? this.titleText.getResources().getString(com.lanbefen.appstore.R.string.more) : plateDataAppname;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.image, plateDataIcon);
            ImageLoader.bindPlate(this.mRootView, plateData);
            TextViewBindingAdapter.setText(this.titleText, plateDataAppnameEmptyText);
            this.subtitleText.setVisibility(plateDataAppnameEmptyVisibility);
            // The size-and-downloads text is written even while the subtitle is hidden.
            ImageLoader.setSizeAndDownloads(this.subtitleText, plateDataSize, plateDataDownloadcnt);
        }
        // Sits outside the mask check, so the focus layout flushes its own changes even when the
        // plate data is unchanged.
        ViewDataBinding.executeBindingsOn(this.mFocusBinding);
        // Each stub's binding exists only after that stub has been inflated; until then it is
        // skipped.
        if (this.stubTop.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubTop.getBinding());
        }
        if (this.stubBottom.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubBottom.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included focus layout still counts as pending here.
        if (mFocusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mFocusBinding.invalidateAll();
        requestRebind();
    }

    private PlateItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // stubTop wraps stub_install in slot 5 and stubBottom wraps stub_subscript in slot 6,
        // matching the order in which the superclass takes them.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[6])
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.image.setTag(null);
        this.mRootView = (RoundConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Must be assigned before invalidateAll below, which calls mFocusBinding.invalidateAll.
        this.mFocusBinding = (ShimmerBinding) bindings[4];
        setContainedBinding(mFocusBinding);
        this.stubTop.setContainingBinding(this);
        this.stubBottom.setContainingBinding(this);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
