/*
 * Horizontal grid that, under an at-most width constraint, shrinks to the width its items need
 * instead of filling the space offered. onMeasure estimates that width from the adapter's item
 * count. An observer registered in setAdapter requests a new layout when the adapter reports
 * changes, so the estimate follows the data.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import com.lanbefen.appstore.R;

public class WrapHorizontalGridView extends HorizontalGridView  {

    public WrapHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Both callbacks only request layout, which reruns onMeasure with the current item count.
     */
    private AdapterDataObserver adapterObserver = new AdapterDataObserver() {


        @Override
        public void onChanged() {
            super.onChanged();
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            requestLayout();
        }
    };

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super measures first so getMeasuredHeight is valid. Exact and unspecified widths keep
        // the base result unchanged.
        super.onMeasure(widthSpec, heightSpec);

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);

        if (widthMode == MeasureSpec.AT_MOST) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                int itemCount = layoutManager.getItemCount();
                int recyclerViewWidth = 0;
                for (int i = 0; i < itemCount; i++) {

                    // item 的宽度
                    int width = getResources().getDimensionPixelSize(R.dimen.dp_217);
                    recyclerViewWidth += width;

                }
                // Every item counts as dp_217 wide whatever its real size, and spacing is added
                // once per item. With 3 items of width W, spacing 10 and padding 16 on each side,
                // this gives 3W + 32 + 30, which Math.min then caps at the space offered.
                recyclerViewWidth += getPaddingLeft() + getPaddingRight() + getHorizontalSpacing()

                        * itemCount;

                // 如果item的宽度小于recycleview的宽度，则使用 item的总宽度， 否则使用recycleview Size
                recyclerViewWidth = Math.min(recyclerViewWidth, widthSize);
                setMeasuredDimension((recyclerViewWidth), getMeasuredHeight());
            }
        }

    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapterObserver != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }
}
