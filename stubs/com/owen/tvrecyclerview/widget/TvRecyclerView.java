// Stand-in for TvRecyclerView of the TvRecyclerView library (com.owen.tvrecyclerview), which no
// registry serves: a RecyclerView for the D-pad. It reports items losing and gaining focus and
// OK-key clicks, keeps a selected position that focus returns to, reports D-pad keys at its
// borders and asks for more data near its end (LoadMoreRecyclerView).
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.LoadMoreRecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TvRecyclerView extends RecyclerView implements LoadMoreRecyclerView {

    public interface OnItemListener {
        /** The item lost focus. */
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        /** The item gained focus. */
        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        /** A D-pad key would move focus out of the list; true consumes it. */
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener itemListener;
    private OnInBorderKeyEventListener borderListener;
    private int selectedPosition = NO_POSITION;
    private final Trigger trigger = new Trigger(this);

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher = (oldFocus, newFocus) -> {
        View oldItem = itemOf(oldFocus);
        View newItem = itemOf(newFocus);
        if (oldItem == newItem) {
            return;
        }
        if (oldItem != null && itemListener != null) {
            itemListener.onItemPreSelected(this, oldItem, getChildAdapterPosition(oldItem));
        }
        if (newItem != null) {
            selectedPosition = getChildAdapterPosition(newItem);
            if (itemListener != null) {
                itemListener.onItemSelected(this, newItem, selectedPosition);
            }
            LayoutManager lm = getLayoutManager();
            trigger.onSelected(selectedPosition, getItemCount(),
                    lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1);
        }
    };

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        this.borderListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getItemCount() {
        Adapter<?> adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int getFirstVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(0));
    }

    /** While false (focus is outside the list, a dialog is open), a relayout does not pull focus back. */
    public void setUpdateList(boolean update) {
        setPreserveFocusAfterLayout(update);
    }

    /** Selects the item; it takes focus only if the list has focus now. */
    public void setSelection(int position) {
        setSelection(position, 0, false);
    }

    public void setSelection(int position, boolean requestFocus) {
        setSelection(position, 0, requestFocus);
    }

    /** Selects the item, scrolling it in at offset pixels from the start when it is not laid out. */
    public void setSelection(int position, int offset, boolean requestFocus) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        selectedPosition = position;
        boolean focus = requestFocus || hasFocus();
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            if (focus) {
                holder.itemView.requestFocus();
            }
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, offset);
        } else {
            scrollToPosition(position);
        }
        if (focus) {
            post(() -> {
                ViewHolder h = findViewHolderForAdapterPosition(position);
                if (h != null) {
                    h.itemView.requestFocus();
                }
            });
        }
    }

    /** The next focusable view inside this list in the given direction, or null. */
    public View findNextFocus(int direction) {
        View focused = findFocus();
        return focused == null ? null : FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View item = itemOf(findFocus());
        if (item != null && event.getAction() == KeyEvent.ACTION_DOWN && borderListener != null) {
            int direction = direction(event.getKeyCode());
            if (direction != 0 && findNextFocus(direction) == null && !canScroll(direction)
                    && borderListener.onInBorderKeyEvent(direction, findFocus())) {
                return true;
            }
        }
        boolean handled = super.dispatchKeyEvent(event);
        if (item != null && itemListener != null && event.getAction() == KeyEvent.ACTION_UP
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            itemListener.onItemClick(this, item, getChildAdapterPosition(item));
            return true;
        }
        return handled;
    }

    /** Focus entering from outside goes to the selected item when it is laid out. */
    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        ViewHolder holder = hasFocus() ? null : selectedHolder();
        if (holder != null && holder.itemView.isFocusable() && holder.itemView.getVisibility() == VISIBLE) {
            views.add(holder.itemView);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        ViewHolder holder = selectedHolder();
        if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public void setLoadMoreListener(OnLoadMoreListener listener) {
        trigger.setListener(listener);
    }

    @Override
    public void notifyMoreLoaded(int delayMillis) {
        trigger.moreLoaded(delayMillis);
    }

    @Override
    public void notifyCompleteLoaded() {
        trigger.completeLoaded();
    }

    @Override
    public void resetLoadMoreState() {
        trigger.reset();
    }

    private ViewHolder selectedHolder() {
        return selectedPosition < 0 ? null : findViewHolderForAdapterPosition(selectedPosition);
    }

    /** The direct child of this list that holds the view, or null. */
    private View itemOf(View view) {
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent == this) {
                return view;
            }
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private boolean canScroll(int direction) {
        switch (direction) {
            case FOCUS_UP:
                return canScrollVertically(-1);
            case FOCUS_DOWN:
                return canScrollVertically(1);
            case FOCUS_LEFT:
                return canScrollHorizontally(-1);
            default:
                return canScrollHorizontally(1);
        }
    }

    static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            default:
                return 0;
        }
    }
}
