/*
 * Binds an App model to a rounded list item: the root layout goes to an image-loader adapter and
 * the title view gets the app's title. The binding also owns an included focus layout binding and
 * a view stub, and the stub's inflated binding, if there is one, runs after this one. setApp sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings consumes these bits under the instance
 * lock before it updates the views.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbefen.appstore.R;

public class AppItemBinding16 extends AppItemBinding15 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	private final com.lorvirel.widget.round.RoundConstraintLayout mboundView0;
	@Nullable
	private final com.lorvirel.appstore.databinding.ShimmerBaseBinding mboundView01;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		// The include under the root fills slot 2. imageView, stub_subscript and text_description
		// are found by id, and tvAppName (slot 1) is found by tag.
		sIncludes.setIncludes(0, new String[]{"layout_focus_view"}, new int[]{2}, new int[]{R.layout.layout_focus_view});
		sViewsWithIds = new SparseIntArray();
		// The id-matched views take slots 3 to 5, and with the root at 0, the title at 1 and the
		// include at 2 they fill all six slots.
		sViewsWithIds.put(R.id.imageView, 3);
		sViewsWithIds.put(R.id.stub_subscript, 4);
		sViewsWithIds.put(R.id.text_description, 5);
	}


	public AppItemBinding16(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private AppItemBinding16(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order follows the map above: 3 is the image, 4 the stub, 1 the title and 5 the
		// description. The stub is wrapped in a ViewStubProxy because it is inflated later, if at
		// all.
		super(bindingComponent, root, 0
			, (com.lorvirel.widget.round.RoundedImageView) bindings[3]
			, new ViewStubProxy((android.view.ViewStub) bindings[4])
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[5]
			);
		this.mboundView0 = (com.lorvirel.widget.round.RoundConstraintLayout) bindings[0];
		// Clears the tag that was used to find this view while the bindings were mapped.
		this.mboundView0.setTag(null);
		this.mboundView01 = (com.lorvirel.appstore.databinding.ShimmerBaseBinding) bindings[2];
		setContainedBinding(mboundView01);
		// Once the stub inflates, its binding can link back to this binding as its container.
		this.stubCover.setContainingBinding(this);
		this.tvAppName.setTag(null);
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
				// 0x2 alone is enough because both blocks in executeBindings test the mask 0x3.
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
		// Variable id 5 is the app; other ids return false.
		if (5 == variableId) {
			setApp((com.lorvirel.appstore.json.model.App) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setApp(@Nullable com.lorvirel.appstore.json.model.App app) {
		this.appModel = app;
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
		com.lorvirel.appstore.json.model.App app = appModel;
		// Stays null when app is null, so the title is set to null instead of keeping an earlier
		// item's text.
		java.lang.String stringValueOfAppGetTitle = null;
		if ((dirtyFlags & 0x3L) != 0) {

				if (app != null) {
						stringValueOfAppGetTitle = app.getTitle();
				}
		}
		// The same 0x3 mask is used here, so flags of 0x2 from invalidateAll still rebind the root
		// and title with the current app.
		if ((dirtyFlags & 0x3L) != 0) {
				// bindApp receives the whole root view and the app, which may be null.
				com.lorvirel.appstore.binding.adapter.ImageLoader.bindApp(mboundView0, app);
				TextViewBindingAdapter.setText(tvAppName, stringValueOfAppGetTitle);
		}
		ViewDataBinding.executeBindingsOn(mboundView01);
		// The stub has a binding only after it is inflated, so that binding is run only when
		// present.
		if (stubCover.getBinding() != null) {
			ViewDataBinding.executeBindingsOn(stubCover.getBinding());
		}
	}
}
