/*
 * Binds a cloud app view model's app-list LiveData to a TV recycler view and hands two activity
 * references on to the list adapter. Three setters each store a variable, set their own dirty bit
 * (0x2 selection activity, 0x4 manager activity, 0x8 view model) and request a rebind, and
 * invalidateAll sets 0x10. executeBindings re-registers the LiveData as observed field 0, so a new
 * list value reaches onListChanged, sets 0x1 and triggers another pass. No layout is included, so
 * pending work comes only from this binding's own flags.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class CloudAppManagerBinding2 extends CloudAppManagerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The four id-matched views, plus the root at 0 and the list at slot 1, fill the six
		// slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.text_title, 2);
		sViewsWithIds.put(R.id.tv_total, 3);
		sViewsWithIds.put(R.id.layout_menu_tip, 4);
		sViewsWithIds.put(R.id.layout_empty, 5);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	private long mDirtyFlags = -1L;

	public CloudAppManagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private CloudAppManagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed field slot, for the app-list LiveData.
		super(bindingComponent, root, 1
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.LinearLayout) bindings[4]
			, (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.containerList.setTag(null);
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
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 sits inside mask 0x1f, so the list is bound again.
				mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId
) {
		switch (localFieldId) {
			case 0 :
				return onListChanged((androidx.lifecycle.MutableLiveData<java.util.List<tv.huan.cloud.entity.HPackageInfo>>) object, fieldId);
		}
		return false;
	}
	private boolean onListChanged(androidx.lifecycle.MutableLiveData<java.util.List<tv.huan.cloud.entity.HPackageInfo>> List, int fieldId) {
		// 0 means the whole value changed
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			// A new value on the LiveData sets 0x1, which is inside both 0x1f and 0x19, so the
			// list is bound again with the current value.
			return true;
		}
		// Other field ids are not handled.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 10, 8 and 18 set the selection activity, the manager activity and the view model;
		// any other id returns false.
		if (10 == variableId) {
			setSelectionActivity((com.lorvirel.appstore.newUI.CloudAppManagerActivity) variable);
		}
		else if (8 == variableId) {
			setManagerActivity((com.lorvirel.appstore.newUI.CloudAppManagerActivity) variable);
		}
		else if (18 == variableId) {
			setCloudAppViewModel((com.lorvirel.appstore.viewmodel.CloudAppViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setManagerActivity(@Nullable com.lorvirel.appstore.newUI.CloudAppManagerActivity ManagerActivity) {
		this.managerActivity = ManagerActivity;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}
	@Override
	public void setSelectionActivity(@Nullable com.lorvirel.appstore.newUI.CloudAppManagerActivity SelectionActivity) {
		this.selectionActivity = SelectionActivity;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	@Override
	public void setCloudAppViewModel(@Nullable com.lorvirel.appstore.viewmodel.CloudAppViewModel CloudAppViewModel) {
		this.cloudAppViewModel = CloudAppViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.lorvirel.appstore.newUI.CloudAppManagerActivity selectionActivity = this.selectionActivity;
		com.lorvirel.appstore.newUI.CloudAppManagerActivity managerActivity = this.managerActivity;
		// Stays null when the view model is null, and the registration below then drops any
		// earlier LiveData observer.
		androidx.lifecycle.MutableLiveData<java.util.List<tv.huan.cloud.entity.HPackageInfo>> cloudAppViewModelAppListGetValue = null;
		java.util.List<tv.huan.cloud.entity.HPackageInfo> cloudAppViewModelAppListGetValueInt0 = null;
		com.lorvirel.appstore.viewmodel.CloudAppViewModel cloudAppViewModel = this.cloudAppViewModel;

		if ((dirtyFlags & 0x1fL) != 0) {
				if (cloudAppViewModel != null) {
						cloudAppViewModelAppListGetValue = cloudAppViewModel.getAppList();
				}
				// Runs whenever any bit is set, so replacing the view model moves the observer to
				// the new LiveData.
				updateLiveDataRegistration(0, cloudAppViewModelAppListGetValue);

				// The list value is read only for bits in 0x19 (list, view model, full rebind),
				// and bindItems below is handed the LiveData, not this value.
				if ((dirtyFlags & 0x19L) != 0) {
						if (cloudAppViewModelAppListGetValue != null) {
								cloudAppViewModelAppListGetValueInt0 = cloudAppViewModelAppListGetValue.getValue();
						}
				}
		}
		if ((dirtyFlags & 0x1fL) != 0) {
				// Any of the five bits rebinds the list, with item_cloud_app as the item layout
				// and both activities passed through. For example, setManagerActivity alone (0x4)
				// still calls bindItems.
				com.lorvirel.appstore.binding.adapter.ListBindingAdapters.bindItems(containerList, cloudAppViewModelAppListGetValue, R.layout.item_cloud_app, null, managerActivity, selectionActivity, true);
		}
	}
}
