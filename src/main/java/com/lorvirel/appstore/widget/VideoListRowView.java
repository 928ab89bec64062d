/*
 * Row view that inflates the layout from getLayout into itself at construction and exposes the
 * btn_detail FocusButton found in it. getDetailButton returns null if the layout has no view with
 * that id.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.lanbefen.appstore.R;

/**
 *  视频列表行视图
 *  (leanback's ListRowView is final, so this row inflates its own layout into a LinearLayout.)
 */
public final class VideoListRowView extends LinearLayout {

    private FocusButton detailButton;

    public VideoListRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before findViewById, which searches the children just added.
        inflate(context, getLayout(), this);
        detailButton = findViewById(R.id.btn_detail);
    }

    public FocusButton getDetailButton() {
        return detailButton;
    }

    protected int getLayout() {
        return R.layout.layout_video_list_row;
    }
}
