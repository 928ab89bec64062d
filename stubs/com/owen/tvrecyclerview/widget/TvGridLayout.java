// Stand-in for TvGridLayout of the TvRecyclerView library (com.owen.tvrecyclerview), which no
// registry serves: a GridLayout of focusable cells (position = child index) that reports cells
// losing and gaining focus and OK-key clicks, and keeps a selected cell that focus enters at.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;

public class TvGridLayout extends GridLayout {

    public interface OnItemListener {
        /** The cell lost focus. */
        void onItemPreSelected(TvGridLayout parent, View view, int position);

        /** The cell gained focus. */
        void onItemSelected(TvGridLayout parent, View view, int position);

        void onItemClick(TvGridLayout parent, View view, int position);
    }

    private OnItemListener itemListener;
    private int selection;

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher = (oldFocus, newFocus) -> {
        View oldCell = cellOf(oldFocus);
        View newCell = cellOf(newFocus);
        if (oldCell == newCell) {
            return;
        }
        if (oldCell != null && itemListener != null) {
            itemListener.onItemPreSelected(this, oldCell, indexOfChild(oldCell));
        }
        if (newCell != null) {
            selection = indexOfChild(newCell);
            if (itemListener != null) {
                itemListener.onItemSelected(this, newCell, selection);
            }
        }
    };

    public TvGridLayout(Context context) {
        super(context);
    }

    public TvGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    /** Selects the cell; it takes focus now if the grid has focus, else when focus enters the grid. */
    public void setSelection(int position) {
        selection = position;
        View cell = getChildAt(position);
        if (cell != null && hasFocus()) {
            cell.requestFocus();
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View cell = getChildAt(selection);
        if (cell != null && cell.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View cell = cellOf(findFocus());
        boolean handled = super.dispatchKeyEvent(event);
        if (cell != null && itemListener != null && event.getAction() == KeyEvent.ACTION_UP
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            itemListener.onItemClick(this, cell, indexOfChild(cell));
            return true;
        }
        return handled;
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

    /** The child of this grid that holds the view, or null. */
    private View cellOf(View view) {
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent == this) {
                return view;
            }
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
