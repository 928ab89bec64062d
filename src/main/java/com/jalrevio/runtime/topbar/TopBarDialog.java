/*
 * Full-window dialog with a transparent background that shows one horizontal row of TopBarItem
 * entries over a dimmed screen. onCreate sets up the window and builds the views. onStart slides
 * the row down from 500 px above, dismiss slides it back up before the real close, and dismissNow
 * closes at once. D-pad down closes the bar, clicks go to the OnItemClickListener, and updateBadge
 * rebinds the upgrade item when its badge no longer matches. CHECK_UPGRADE is left out of the row
 * when upgrades are disabled.
 */
package com.jalrevio.runtime.topbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sunrain.toolkit.utils.log.L;
import com.tencent.extend.TVFocusScaleExcuter;
import com.tencent.extend.anim.FastOutLinearInInterpolator;
import com.tencent.mtt.hippy.utils.PixelUtil;

import dradelor.sdk.core.R;
import dradelor.sdk.core.config.RuntimeConfig;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopBarDialog extends Dialog implements DialogInterface.OnKeyListener {
    /**
     * The target of both slide animators; it is assigned in initView, which runs from onCreate.
     */
    private View recyclerView;
    private OnItemClickListener listener;
    /**
     * Assigned in initView; updateBadge reads it, so the dialog must have been created before a
     * badge refresh.
     */
    private BaseListAdapter<TopBarItem> adapter;

    public TopBarDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Called once from onCreate. The root is a FrameLayout with the bar background, 400 dp tall,
     * holding a horizontal RecyclerView.
     */
    private void initView() {
        setOnKeyListener(this);
        FrameLayout frm = new FrameLayout(getContext());
        frm.setBackgroundResource(R.drawable.dradelor_pic_topbar);
        RecyclerView recyclerView = new RecyclerView(getContext());
        frm.addView(recyclerView);
        this.recyclerView = recyclerView;
        setContentView(frm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) PixelUtil.dp2px(400)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Every item sits 50 dp below the top. The first is inset 90 dp and each later one 20 dp
        // from its neighbour, so six items use 90 + 5 × 20 = 190 dp of gaps.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                outRect.top = (int) PixelUtil.dp2px(50);
                outRect.left = (int) PixelUtil.dp2px(pos == 0 ? 90 : 20);
            }
        });
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
        // would throw.
        List<TopBarItem> items = new ArrayList<>(Arrays.asList(TopBarItem.values()));
        if (!RuntimeConfig.isUpgradeEnabled()) {
            // Removes by index, which is CHECK_UPGRADE's ordinal 0 because it is declared first;
            // after removal, list positions no longer match ordinals.
            items.remove(TopBarItem.CHECK_UPGRADE.ordinal());
        }
        recyclerView.setAdapter(this.adapter = new BaseListAdapter<TopBarItem>(items, recyclerView) {
            @Override
            protected View onCreateItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.dradelor_item_topbar, parent, false);
            }

            @Override
            protected void onBindItem(BaseViewHolder holder, int position, TopBarItem data) {
                ((ImageView) holder.findView(R.id.dradelor_topbar_icon)).setImageResource((data.getIconRes()));
                ((TextView) holder.findView(R.id.dradelor_topbar_title)).setText(data.getTitle());
                // The badge is visible only while the item has a pending update, which in practice
                // means CHECK_UPGRADE.
                holder.findView(R.id.dradelor_topbar_badge).setVisibility(data.hasUpdate() ? View.VISIBLE : View.GONE);
            }

            // The boolean passed in drives both effects: icon and title are enabled when it is
            // false, and the item scales to 1.1 when it is true.
            @Override
            protected void onItemFocusChanged(BaseViewHolder holder, int position, boolean isItemViewTypeChanged, TopBarItem data) {
                holder.findView(R.id.dradelor_topbar_icon).setEnabled(!isItemViewTypeChanged);
                holder.findView(R.id.dradelor_topbar_title).setEnabled(!isItemViewTypeChanged);
                scaleOnFocus(holder.itemView, isItemViewTypeChanged);
            }

            @Override
            protected void onItemClick(BaseViewHolder holder, int position, TopBarItem data) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }

            private void scaleOnFocus(View view, boolean hasFocus) {
                TVFocusScaleExcuter.handleOnFocusChange(view, hasFocus, 1.1f, 1.1f, TVFocusScaleExcuter.DEFAULT_DURATION);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * isShowing stays true, and onDismiss waits, until the 200 ms slide-out to translationY -500
     * ends; a second call in that window starts another animation.
     */
    @Override
    public void dismiss() {
        // slide the bar out before the dialog actually closes
        ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "translationY", -500);
        animator.setDuration(200);
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog.dismiss directly, bypassing this override so the close does not
                // start another animation.
                TopBarDialog.super.dismiss();
            }
        });
        animator.start();

    }

    /**
     * Closes at once, without the slide-out, e.g. when the host activity is destroyed.
     */
    public void dismissNow() {
        super.dismiss();
    }

    /**
     * Uses CHECK_UPGRADE's ordinal, 0, both as a data index and as a child index of the
     * RecyclerView, and returns when no laid-out child is there. The child's tag is cast to
     * BaseViewHolder. The item is rebound only when the badge visibility differs from hasUpdate.
     */
    public void updateBadge() {
        L.logIF("notifyUpgradeBadge");
        TopBarItem item = TopBarItem.CHECK_UPGRADE;
        int index = item.ordinal();
        if (index < adapter.getDataCount()) {
            View itemView = adapter.getRecyclerView().getChildAt(index);
            if (itemView == null) return;
            BaseViewHolder holder = (BaseViewHolder) itemView.getTag();
            View badge = holder.findView(R.id.dradelor_topbar_badge);
            int visibility = item.hasUpdate() ? View.VISIBLE : View.GONE;
            if (badge.getVisibility() != visibility) {
                // Rebinding runs onBindItem, which sets the badge visibility from hasUpdate.
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before initView calls setContentView, because Android rejects
        // window features requested after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        initView();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().dimAmount = 0.8f; // 背景透明度
        // Window animations are zeroed in the attributes and again through setWindowAnimations, so
        // the slide animators are the only motion.
        getWindow().getAttributes().windowAnimations = 0;
        getWindow().setWindowAnimations(0);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.recyclerView, "translationY", -500, 0);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Receives the clicked item; ESTopBarManager implements it.
     */
    public interface OnItemClickListener {
        void onItemClick(TopBarItem item);
    }
}
