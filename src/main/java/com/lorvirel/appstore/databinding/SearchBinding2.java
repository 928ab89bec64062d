/*
 * Binds the search page layout by resolving 30 child views plus the root through mapBindings and
 * handing all of them to SearchPageBinding. The views include a SearchView, layouts named for
 * error, empty and failed states, hot-key and search-key grids, ad containers, app and video tabs
 * with indicators, and a result grid. The constructor tags the root and calls invalidateAll, and
 * executeBindings only clears the dirty flag. No variables are declared.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalLoadMoreGridView;

import com.lorvirel.appstore.ad.widget.AdView;
import com.lorvirel.appstore.widget.SearchView;
import com.lanbefen.appstore.R;

public class SearchBinding2 extends SearchPageBinding {
  @Nullable
  private static final SparseIntArray sViewIds;

  @Nullable
  private static final IncludedLayouts sIncludes =null;

  static {
    // Slot numbers run from 1 to 30 with no gaps. Adding a view means a new slot here, a larger
    // array size in the public constructor and a matching argument in the private one.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.view_search, 1);
    sViewIds.put(R.id.layout_error, 2);
    sViewIds.put(R.id.iv_status_empty_img, 3);
    sViewIds.put(R.id.tv_status_empty_content, 4);
    sViewIds.put(R.id.bt_status_empty_click, 5);
    sViewIds.put(R.id.layout_hotkey, 6);
    sViewIds.put(R.id.verticalHotKey, 7);
    sViewIds.put(R.id.verticalSearchKey, 8);
    sViewIds.put(R.id.ad_right_container, 9);
    sViewIds.put(R.id.ad_recommend, 10);
    sViewIds.put(R.id.right_container, 11);
    sViewIds.put(R.id.lin_hotkey_title, 12);
    sViewIds.put(R.id.iv_hotkey_left_sign, 13);
    sViewIds.put(R.id.tv_hotkey_title, 14);
    sViewIds.put(R.id.layout_search_failed, 15);
    sViewIds.put(R.id.layout_guess_failed, 16);
    sViewIds.put(R.id.layout_guess_tip, 17);
    sViewIds.put(R.id.iv_right_sign, 18);
    sViewIds.put(R.id.tv_guess_key, 19);
    sViewIds.put(R.id.tv_search_empty, 20);
    sViewIds.put(R.id.lin_tab, 21);
    sViewIds.put(R.id.item_app, 22);
    sViewIds.put(R.id.text_tab_app, 23);
    sViewIds.put(R.id.indicator_app, 24);
    sViewIds.put(R.id.item_video, 25);
    sViewIds.put(R.id.text_tab_video, 26);
    sViewIds.put(R.id.indicator_video, 27);
    sViewIds.put(R.id.frame_app_title, 28);
    // The content id comes from another package's R class, not the app's.
    sViewIds.put(tv.huan.iot.R.id.content, 29);
    sViewIds.put(R.id.verticalGridView, 30);
  }

  private long mDirtyFlags;

  public SearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 slots: the root at 0 and the 30 ids above. The size must stay one more than the highest
    // slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewIds));
  }

  private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each of slots 0 to 30 is passed exactly once, ordered by the superclass parameters. For
    // example, verticalGridView maps to slot 30, so mapBindings puts that view at bindings[30],
    // which is cast to VerticalLoadMoreGridView and becomes the 28th view argument. The root at
    // slot 0 is cast to LinearLayout.
    super(bindingComponent, root, 0
        , (AdView) bindings[10]
        , (FrameLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[29]
        , (FrameLayout) bindings[28]
        , (View) bindings[24]
        , (View) bindings[27]
        , (ConstraintLayout) bindings[22]
        , (ConstraintLayout) bindings[25]
        , (ImageView) bindings[13]
        , (ImageView) bindings[18]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (FrameLayout) bindings[6]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[19]
        , (TextView) bindings[14]
        , (TextView) bindings[20]
        , (TextView) bindings[4]
        , (VerticalLoadMoreGridView) bindings[30]
        , (VerticalLoadMoreGridView) bindings[7]
        , (VerticalLoadMoreGridView) bindings[8]
        , (SearchView) bindings[1]
        );
    // All bits stay set until invalidateAll, a few lines below, replaces the value with 1.
    this.mDirtyFlags = -1;
    // The root, bindings[0], reaches the super class as titleLayout, so this class keeps no
    // separate root field. Its lookup tag is cleared here.
    this.titleLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; none of the 31 views is written during the pass.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings use for writing.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Requests the pass that runs executeBindings.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // With no observed fields, every change notification returns false.
      default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id counts as handled; the variable is discarded.
    return true;
  }
}
