/*
 * Looks up eighteen views of a video player screen by id and hands them to the base binding,
 * keeping the root FrameLayout for itself. mapBindings fills a 19-slot array: slot 0 is the root,
 * and the static id map places each other view in slots 1 to 18. The layout has no variables, so a
 * binding pass only clears the dirty flag.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;

public class VideoPlayerBinding2 extends VideoPlayerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot must be unique and below the count of 19 given to mapBindings. Adding a view
        // means a new slot here, a larger count and a new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_voice_bg, 3);
        sViewsWithIds.put(R.id.player_list_container, 4);
        sViewsWithIds.put(R.id.text_setting, 5);
        sViewsWithIds.put(R.id.view_setting, 6);
        sViewsWithIds.put(R.id.tv_replay, 7);
        sViewsWithIds.put(R.id.tv_replay_status, 8);
        sViewsWithIds.put(R.id.switch_replay, 9);
        sViewsWithIds.put(R.id.text_player_list, 10);
        sViewsWithIds.put(R.id.recycler_player_list, 11);
        sViewsWithIds.put(R.id.linear_empty, 12);
        sViewsWithIds.put(R.id.tv_empty_tip, 13);
        sViewsWithIds.put(R.id.iv_empty_key, 14);
        sViewsWithIds.put(R.id.layout_over, 15);
        sViewsWithIds.put(R.id.iv_over, 16);
        sViewsWithIds.put(R.id.tv_tip_over, 17);
        sViewsWithIds.put(R.id.lin_over, 18);
    }
    @NonNull
    private final android.widget.FrameLayout videoContainer;

    private long mDirtyFlags = -1;

    public VideoPlayerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not the slot order. For
        // example, iv_empty_key from slot 14 comes first and view_setting from slot 6 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (com.lorvirel.appstore.widget.video.PlayerView) bindings[2]
            , (com.lorvirel.widget.round.RoundConstraintLayout) bindings[6]
            );
        // This root FrameLayout in slot 0 is a different view from the video_container FrameLayout
        // in slot 1, which is passed to the base.
        this.videoContainer = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, since the children were found by id.
        this.videoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass. hasPendingBindings then returns false until
        // invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
