// Stand-in for MetroGridLayoutManager of the TvRecyclerView library (com.owen.tvrecyclerview),
// which no registry serves: a GridLayoutManager whose items say in their LayoutParams how many
// columns they take (colSpan). Spans are learnt when an item is laid out and applied from then on.
// rowSpan is kept for callers; every row is one cell high.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MetroGridLayoutManager extends GridLayoutManager {
    private final SparseIntArray spans = new SparseIntArray();

    public MetroGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MetroGridLayoutManager(Context context, int columns) {
        super(context, columns);
        init();
    }

    private void init() {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.max(1, Math.min(spans.get(position, 1), getSpanCount()));
            }
        });
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int position = getPosition(child);
        if (lp instanceof LayoutParams && position >= 0 && spans.get(position, 1) != ((LayoutParams) lp).colSpan) {
            spans.put(position, ((LayoutParams) lp).colSpan);
            getSpanSizeLookup().invalidateSpanIndexCache();
            child.post(this::requestLayout);
        }
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public int colSpan = 1;
        public int rowSpan = 1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
