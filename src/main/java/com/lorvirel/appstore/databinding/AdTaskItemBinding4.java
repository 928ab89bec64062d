/*
 * Binds an ad-task content model to an ad view in a layout that also includes a focus layout, and
 * that included layout's binding runs as a child of this one. setModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 and invalidates the child
 * too. executeBindings takes and clears the bits under the instance lock. When either bit is set
 * it passes the model to the ad view through an image-loader adapter, and it then runs the child's
 * bindings.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class AdTaskItemBinding4 extends AdTaskBinding6 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@Nullable
	private final com.lorvirel.appstore.databinding.ShimmerBaseBinding mboundView01;
	/**
	 * Starts with every bit set, so a new instance reports pending work. Bit 0x1 is the model and
	 * 0x2 is a full rebind.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(2);
		// The root view (index 0) includes layout_focus_view, and that binding lands in slot 1 of
		// the two-slot bindings array.
		sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{1}, new int[]{R.layout.layout_focus_view});
		sViewsWithIds = null;
	}


	public AdTaskItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private AdTaskItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields: the model is a plain variable, so nothing calls back into
		// onFieldChange.
		super(bindingComponent, root, 0
			, (com.lorvirel.appstore.ad.widget.AdView) bindings[0]
			);
		this.mboundView01 = (com.lorvirel.appstore.databinding.ShimmerBaseBinding) bindings[1];
		setContainedBinding(mboundView01);
		this.adView.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first pass binds the ad view even if setModel is never
		// called, using a null model in that case.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		// Pending work is checked in this binding's own flags first, then in the included binding.
		if (mboundView01.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs. 0x2 alone is enough because executeBindings tests
				// the combined mask 0x3.
				mDirtyFlags = 2L;
		}
		mboundView01.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId
) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 5 is the model; any other id returns false.
		if (5 == variableId) {
			setModel((com.lorvirel.appstore.ad.model.AdTaskContentModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable com.lorvirel.appstore.ad.model.AdTaskContentModel Model) {
		this.adTaskContent = Model;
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
			// Snapshotting and clearing under the lock means a setModel arriving during the pass
			// sets fresh bits for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.lorvirel.appstore.ad.model.AdTaskContentModel Model = adTaskContent;

		// For example, after setModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the ad view
		// is rebound.
		if ((dirtyFlags & 0x3L) != 0) {
				com.lorvirel.appstore.binding.adapter.ImageLoader.bindAdContent(adView, Model);
		}
		// The included layout's bindings run on every pass, whatever this binding's own flags are.
		ViewDataBinding.executeBindingsOn(mboundView01);
	}
}
