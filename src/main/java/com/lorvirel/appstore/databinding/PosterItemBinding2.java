/*
 * Builds a poster card binding with an included focus layout but binds no data of its own.
 * setVariable accepts every id without storing anything, and executeBindings only clears the dirty
 * flags and runs the included binding. The views found by id are passed to the parent class for
 * direct use.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class PosterItemBinding2 extends ItemCardBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@Nullable
	private final com.lorvirel.appstore.databinding.ShimmerBaseBinding mboundView01;
	@NonNull
	private final com.lorvirel.widget.round.RoundConstraintLayout mboundView0;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{1}, new int[]{R.layout.layout_focus_view});
		sViewsWithIds = new SparseIntArray();
		// These ids fill slots 2 to 6; the root is at 0 and the include fills slot 1.
		sViewsWithIds.put(R.id.iv_poster, 2);
		sViewsWithIds.put(R.id.iv_bg_bottom, 3);
		sViewsWithIds.put(R.id.img_app, 4);
		sViewsWithIds.put(R.id.text_app_name, 5);
		sViewsWithIds.put(R.id.text_category, 6);
	}


	public PosterItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private PosterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields, so nothing calls back into onFieldChange.
		super(bindingComponent, root, 0
			, (com.lorvirel.widget.round.RoundedImageView) bindings[4]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			);
		this.mboundView01 = (com.lorvirel.appstore.databinding.ShimmerBaseBinding) bindings[1];
		// The include's binding becomes a child of this one, and its own pending work counts
		// toward hasPendingBindings.
		setContainedBinding(mboundView01);
		this.mboundView0 = (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		if (mboundView01.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single bit 1, which executeBindings clears without testing it.
				mDirtyFlags = 1L;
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
		// Reports every id as accepted without storing the value.
		return true;
	}

	@Override
	protected void executeBindings() {
		// No flag is checked here, so after any pass, hasPendingBindings depends only on the
		// included binding until invalidateAll sets the bit again.
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// The included binding's pending bindings are the only view work done on a pass.
		ViewDataBinding.executeBindingsOn(mboundView01);
	}
}
