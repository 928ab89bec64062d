/*
 * Base for Leanback grid screens that links one vertical grid's scrolling to image loading and to
 * the home screen's title bar and tab. initView runs setupScrollListener, which binds the
 * activity's tab layout to the grid and attaches one listener. That listener pauses Glide requests
 * during long scrolls, resumes them when idle, and toggles the title bar and tab as the list
 * moves. onDestroyView detaches all of this. Subclasses supply the grid and its row adapter, and
 * notifyVisibleItems walks that adapter over the on-screen range. getGridView2 must return a grid
 * by initView, or no listener is attached.
 */
package com.lorvirel.appstore.newUI.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.TabVerticalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.appstore.base.BaseViewModel;
import com.lorvirel.appstore.base.StatusLayoutHelper;
import com.lorvirel.appstore.newUI.HomeActivity;
import com.lorvirel.appstore.utils.EventBusHolder;
import com.lorvirel.appstore.utils.eventBus.event.NetworkEvent;
import com.lorvirel.common.ext.LogExtKt;
import com.lorvirel.common.glide.GlideLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * VerticalGridView 列表基类
 *
 * @param <VM> extends BaseViewModel
 */
public abstract class BaseGridFragment<VM extends BaseViewModel> extends StatusLayoutHelper<VM> {

    /**
     * Listener built in setupScrollListener. It is kept so onDestroyView can remove the same
     * instance from the grid.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Reused two-slot buffer for getLocationOnScreen, so scroll events avoid allocating a new
     * array each time. It is allocated on the first upward scroll near the top and dropped in
     * onDestroyView.
     */
    private int[] scrollOffsets;
    /**
     * Written only by setPaused and read only by isPaused; nothing in this class acts on it.
     */
    private boolean paused;
    /**
     * Minimum screen y, in pixels, of the top row before an upward scroll shows the title bar.
     * Subclasses can change it by overriding getScrollThreshold.
     */
    private int scrollThreshold = 80;

    /**
     * True from a non-idle scroll state until the state goes idle or the 300 ms check in
     * onScrolled fires. It makes the pause happen at most once per state change.
     */
    private boolean scrolling;
    /**
     * Time of the latest non-idle state change, or 0 when idle. A value of 0 also stops onScrolled
     * from pausing requests.
     */
    private long lastScrollTime;


    private final MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    @Override
    public void initView() {
        setupScrollListener();
    }

    /**
     * 回到顶部
     */
    public void backToTop() {
        VerticalGridView verticalGridView = getGridView2();
        if (null == verticalGridView) {
            return;
        }
        // Skips the scroll when the selected row is already 0. Posting defers the jump until after
        // any pending layout pass.
        if (verticalGridView.getSelectedPosition() != 0) {
            verticalGridView.post(() -> {
                verticalGridView.scrollToPosition(0);
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollOffsets = null;
        VerticalGridView tabGridView = getGridView2();
        // Unbinds the activity's tab layout so the grid no longer refers to it after the view is
        // gone.
        if (tabGridView instanceof TabVerticalGridView) {
            ((TabVerticalGridView) tabGridView).setTabView(null);
        }
        // Removes the exact instance that setupScrollListener added. Without this the grid would
        // keep calling into a fragment that has no view.
        RecyclerView.OnScrollListener listener = scrollListener;
        if (listener != null) {
            RecyclerView gridView = getGridView2();
            if (gridView != null) {
                gridView.removeOnScrollListener(listener);
            }
        }
        scrollListener = null;

        // Detaching the adapter lets the grid drop its bound row views.
        BaseGridView gridView = getGridView2();
        if (gridView != null) {
            gridView.setAdapter(null);
        }

        lowMemory(getGridView2());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation is tied to the view lifecycle, so it stops in onDestroyView and starts again
        // with each new view. Every event whose status is not -1001 calls onNetworkRetry, which
        // does nothing unless a subclass overrides it.
        EventBusHolder.get().channel(NetworkEvent.class).observe(getViewLifecycleOwner(), event -> {
            if (event.getStatus() != -1001) {
                onNetworkRetry();
            }
        });
    }


    /**
     * By default no key is consumed; subclasses return true to take one.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public void onNetworkRetry() {
    }

    /**
     * The scroll listener calls this with true on downward scrolls and with false on upward
     * scrolls near the top. It is empty here.
     */
    public void setTabVisible(boolean visible) {
    }


    /**
     * @return The gridview of the content
     */
    public abstract VerticalGridView getGridView2();

    /**
     * To get the data adapter
     *
     * @return
     */
    public abstract ArrayObjectAdapter getRowAdapter();


    public int getScrollThreshold() {
        return scrollThreshold;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Invoke the callback for each visible row, extended by two rows in the scroll direction
     * when indentationBar is set
     *
     * @param callback
     */
    public final void notifyVisibleItems(boolean indentationBar, Function2<Object, ? super Integer, Unit> callback) {
        // Returns without any callback if the callback, adapter or grid is missing. It also does
        // nothing for a grid that is not a TabVerticalGridView.
        if (callback == null) {
            return;
        }
        ArrayObjectAdapter pAdapter = getRowAdapter();

        if (pAdapter == null) {
            return;
        }

        BaseGridView baseGridView = getGridView2();
        if (null == baseGridView) {
            return;
        }

        if (baseGridView instanceof TabVerticalGridView) {
            int offset = 0;
            // With indentationBar set, the range grows by two rows on the side the list is moving
            // toward: before the first row when scrolling up, after the last row otherwise.
            if (indentationBar)
                offset = 2;
            int visibilityPosition = 0;
            int endPosition = 0;
            TabVerticalGridView verticalGridView = (TabVerticalGridView) baseGridView;

            visibilityPosition = verticalGridView.findFirstVisibleItemPosition();
            if (verticalGridView.isScrollUp()) {
                visibilityPosition -= offset;

                if (visibilityPosition < 0)
                    visibilityPosition = 0;
            }

            endPosition = verticalGridView.findLastVisibleItemPosition();
            if (!verticalGridView.isScrollUp()) {
                endPosition += offset;
                // Example: first visible 5, last visible 9, adapter size 11, indentationBar set.
                // Scrolling up gives rows 3 to 9; scrolling down gives 5 to 11, which is clamped
                // to 10.
                if (endPosition > (pAdapter.size() - 1))
                    endPosition = (pAdapter.size() - 1);
            }

            LogExtKt.logOf(this, "notifyItemStatus",
                    "firstVisibilityPosition:" + visibilityPosition + "  " + endPosition);
            // Stops if either bound is still -1 after the adjustment, as when the grid reports no
            // visible item and no clamp lifted it.
            if (visibilityPosition == -1 || endPosition == -1) {
                return;
            }

            for (int i = visibilityPosition; i <= endPosition; i++) {
                // Each call gets the adapter item and its index, in ascending order.
                Object data = pAdapter.get(i);
                callback.invoke(data, i);
            }
        }
    }

    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
    }

    /**
     * 初始化滑动监听
     */
    public final void setupScrollListener() {
        VerticalGridView gridView = getGridView2();


        // The tab layout is bound only when the host is HomeActivity; otherwise the grid keeps
        // whatever tab view it already has.
        if (getActivity() instanceof HomeActivity && gridView instanceof TabVerticalGridView) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            ((TabVerticalGridView) gridView).setTabView(
                    homeActivity != null ? homeActivity.getTabLayoutFromBinding() : null
            );
        }

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Idle resumes Glide requests for this fragment and clears the timer.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrolling = false;
                        lastScrollTime = 0;
                        GlideLoader.INSTANCE.resumeRequests(BaseGridFragment.this);
                        break;
                    // Dragging and settling both restart the timer, so the 300 ms check is
                    // measured from the latest state change.
                    default:
                        scrolling = true;
                        lastScrollTime = System.currentTimeMillis();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrolling && lastScrollTime != 0) {
                    // Example: state change at t=1000 ms and a scroll callback at t=1350 ms gives
                    // 350 > 300, so requests pause. scrolling is then false, so later callbacks
                    // skip this until the next state change.
                    if (System.currentTimeMillis() - lastScrollTime > 300) {
                        scrolling = false;
                        GlideLoader.INSTANCE.pauseRequests(BaseGridFragment.this);
                    }

                }

                // A downward move of more than 5 px hides the title bar and calls
                // setTabVisible(true). Moves from -5 to 5 px change nothing.
                if (dy > 5) {
                    setTabVisible(true);
                    if (getActivity() instanceof HomeActivity) {
                        HomeActivity activity = (HomeActivity) BaseGridFragment.this.getActivity();
                        if (activity != null) activity.setTitleBarVisible(false);
                    }
                    return;
                }

                if (dy < -5) {
                    VerticalGridView resGridView = getGridView2();
                    if (resGridView == null) {
                        return;
                    }
                    // Acts only when the first attached child is adapter row 0, meaning the top of
                    // the list is in view.
                    if (resGridView.getChildCount() > 0 && resGridView.getChildAdapterPosition(resGridView.getChildAt(0)) == 0) {
                        // The search screen snaps straight to row 0 and shows the title bar
                        // without checking the threshold.
                        if (BaseGridFragment.this instanceof SearchHomeFragment) {
                            //让recycleview滑到最上面
                            resGridView.scrollToPosition(0);
                            if (BaseGridFragment.this.getActivity() instanceof HomeActivity) {
                                HomeActivity activity = (HomeActivity) BaseGridFragment.this.getActivity();
                                if (activity != null) activity.setTitleBarVisible(true);
                            }
                        } else {
                            //显示tab
                            View itemAt = resGridView.getChildAt(0);
                            if (scrollOffsets == null) {
                                scrollOffsets = new int[2];
                            }
                            itemAt.getLocationOnScreen(scrollOffsets);
                            // Example: with the top row at screen y 120 and the default threshold
                            // of 80, the tab is hidden and the title bar is shown. At y 40 nothing
                            // changes.
                            if (scrollOffsets[1] >= getScrollThreshold()) {
                                setTabVisible(false);
                                if (BaseGridFragment.this.getActivity() instanceof HomeActivity) {
                                    HomeActivity activity = (HomeActivity) BaseGridFragment.this.getActivity();
                                    if (activity != null) activity.setTitleBarVisible(true);
                                }
                            }
                        }

                    }

                }
            }
        };

        // If the grid is null here, the listener is built but never attached, and onDestroyView
        // has nothing to remove.
        RecyclerView rvContainer = getGridView2();
        if (rvContainer != null) {
            rvContainer.addOnScrollListener(scrollListener);
        }

    }


}
