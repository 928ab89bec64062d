/*
 * Binds an observable CategoryModel to a card with an icon, a name and a credit subscript badge
 * whose text and background color depend on whether the model has credit. setModel registers the
 * model as observed field 0. Later change notifications come back through onFieldChange and
 * onModelChanged, which set dirty bit 0x1 for a whole-model change or 0x2 for field 6.
 * executeBindings turns those bits into view updates and adds local bits from 0x8 to 0x40 to
 * record which credit branch it took. An included focus layout binding runs at the end of each
 * pass.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbefen.appstore.R;

public class CategoryItemBinding5 extends CategoryItemBinding4 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@Nullable
	private final com.lorvirel.appstore.databinding.ShimmerBaseBinding mboundView01;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	/**
	 * 0x1 is the model, 0x2 is model field 6 and 0x4 is a full rebind. Bits 0x8 to 0x40 are only
	 * ever set on the local copy inside executeBindings.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		// The include sits under view index 1 (the card), not under the root, and its binding
		// lands in slot 5.
		sIncludes.setIncludes(1, new String[]{"layout_focus_view"}, new int[]{5}, new int[]{R.layout.layout_focus_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btn_download, 6);
	}


	public CategoryItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private CategoryItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed field slot, used by the model registration in setModel.
		super(bindingComponent, root, 1
			, (com.lorvirel.widget.ProgressButton) bindings[6]
			, (com.lorvirel.widget.round.RoundConstraintLayout) bindings[1]
			, (com.lorvirel.widget.round.RoundedImageView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (com.lorvirel.widget.subscript.SubscriptTextView) bindings[4]
			);
		this.layoutCard.setTag(null);
		this.picIv.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView01 = (com.lorvirel.appstore.databinding.ShimmerBaseBinding) bindings[5];
		setContainedBinding(mboundView01);
		this.title.setTag(null);
		this.tvSubscript.setTag(null);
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
				// 0x4 falls inside both masks, 0x5 and 0x7, so every view is rebound.
				mDirtyFlags = 4L;
		}
		mboundView01.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId
) {
		switch (localFieldId) {
			case 0 :
				return onModelChanged((com.lorvirel.appstore.json.model.CategoryModel) object, fieldId);
		}
		return false;
	}
	private boolean onModelChanged(com.lorvirel.appstore.json.model.CategoryModel Model, int fieldId) {
		// 0 means the whole model changed
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 6) {
			// Field 6 only affects the credit badge. Bit 0x2 is inside mask 0x7 but outside 0x5,
			// so the icon and name are left alone.
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		// Changes to any other field are reported as not handled and set no bits.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (5 == variableId) {
			setModel((com.lorvirel.appstore.json.model.CategoryModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable com.lorvirel.appstore.json.model.CategoryModel Model) {
		// Moves the change observer from any earlier model to this one, or drops it on null,
		// before the model is stored.
		updateRegistration(0, Model);
		this.categoryModel = Model;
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
		java.lang.String iconUrlModelIcon = null;
		java.lang.String appnameModelAppname = null;
		com.lorvirel.appstore.json.model.CategoryModel Model = categoryModel;
		java.lang.String stringValueOfModelGetCreditsDisplay = null;
		// Defaults to false, so a null model shows the no-credit text and color.
		boolean hasCreditModelHasCredit = false;
		java.lang.String subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasColorSubscriptTextAndroidStringCreditNoneColor = null;

		if ((dirtyFlags & 0x7L) != 0) {
				if (Model != null) {
						hasCreditModelHasCredit = Model.getHasCredit();
				}
			if((dirtyFlags & 0x7L) != 0) {
				if(hasCreditModelHasCredit) {
						// Credit sets local bits 0x10 and 0x40, and no credit sets 0x8 and 0x20.
						// Only 0x10 is tested later, to gate the formatted credit string.
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
			}
				// The color string is read from resources on every credit-related change; for
				// example, hasCredit true picks credit_has_color.
				subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasColorSubscriptTextAndroidStringCreditNoneColor = tvSubscript.getResources().getString(hasCreditModelHasCredit ? R.string.credit_has_color: R.string.credit_none_color);
				// The icon and name depend only on the whole model, so a field-6 change skips
				// them: 0x2 & 0x5 = 0.
				if ((dirtyFlags & 0x5L) != 0) {
								if (Model != null) {
										appnameModelAppname = Model.getAppname();
										iconUrlModelIcon = Model.getIcon();
								}
				}
		}

		java.lang.String subscriptTextAndroidStringCreditHasStringFormatSubscriptTextAndroidStringCreditHasStringFormatString = null;
		// Runs only when the model has credit. It formats credit_has with the display value, and a
		// null model never reaches this block because hasCredit is then false.
		if ((dirtyFlags & 0x10L) != 0) {

				if (Model != null) {
						stringValueOfModelGetCreditsDisplay = Model.getCreditsDisplay();
				}
				subscriptTextAndroidStringCreditHasStringFormatSubscriptTextAndroidStringCreditHasStringFormatString = String.format(tvSubscript.getResources().getString(R.string.credit_has), stringValueOfModelGetCreditsDisplay);
		}
		java.lang.String subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasStringFormatSubscriptTextAndroidStringCreditNone = null;
		// Chooses the formatted credit text or the plain credit_none string.
		if ((dirtyFlags & 0x7L) != 0) {
			if(hasCreditModelHasCredit) {
					subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasStringFormatSubscriptTextAndroidStringCreditNone = subscriptTextAndroidStringCreditHasStringFormatSubscriptTextAndroidStringCreditHasStringFormatString;
			}
			else {
					subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasStringFormatSubscriptTextAndroidStringCreditNone = tvSubscript.getResources().getString(R.string.credit_none);
			}
		}
		if ((dirtyFlags & 0x5L) != 0) {
				com.lorvirel.appstore.binding.adapter.ImageLoader.loadIcon(picIv, iconUrlModelIcon);
				TextViewBindingAdapter.setText(title, appnameModelAppname);
		}
		if ((dirtyFlags & 0x7L) != 0) {
				// Both badge properties update on any of the three bits, so a field-6 change
				// refreshes the color and the text together.
				tvSubscript.setBackColor(subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasColorSubscriptTextAndroidStringCreditNoneColor);
				TextViewBindingAdapter.setText(tvSubscript, subscriptTextAndroidStringCreditNoneSubscriptTextAndroidStringCreditHasCreditHasStringFormatSubscriptTextAndroidStringCreditNone);
		}
		// The included focus layout's bindings run on every pass, whatever this binding's own
		// flags are.
		ViewDataBinding.executeBindingsOn(mboundView01);
	}
}
