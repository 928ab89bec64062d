package com.lorvirel.widget.clean;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One line of the cleaner: what it cleans on the left, its state on the right. startScan runs
 * the ClearDetail's scan and clean on a worker thread; clearFinish shows the freed size and
 * reports the total.
 */
public class ClearDetailItemView extends LinearLayout {
    private final TextView describeView;
    private final TextView statusView;
    private ClearDetail<Object> clearDetail;
    private float itemsClearedSize;

    public ClearDetailItemView(Context context) {
        this(context, null);
    }

    public ClearDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        describeView = new TextView(context);
        describeView.setTextColor(Color.WHITE);
        addView(describeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        statusView = new TextView(context);
        statusView.setTextColor(0xB3FFFFFF);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDiscribeText(String text) {
        describeView.setText(text);
    }

    @SuppressWarnings("unchecked")
    public void setClearDeatil(ClearDetail<?> clearDetail) {
        this.clearDetail = (ClearDetail<Object>) clearDetail;
    }

    public void startScan() {
        final ClearDetail<Object> detail = clearDetail;
        if (detail == null) {
            return;
        }
        statusView.setText("正在扫描…");
        new Thread(() -> {
            float sum = 0f;
            try {
                ArrayList<Object> items = detail.startScan(this);
                if (items != null) {
                    post(() -> statusView.setText("正在清理…"));
                    for (Object item : items) {
                        try {
                            sum += detail.clearItem(this, item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemsClearedSize = sum;
            detail.lastClear(this);
        }, "clear-" + getId()).start();
    }

    public void clearFinish(float clearSize) {
        clearFinish(clearSize, false);
    }

    /**
     * Ends this line with clearSize bytes freed on top of its items. post forces the report onto
     * the main thread's queue even when called there.
     */
    public void clearFinish(float clearSize, boolean post) {
        final float total = itemsClearedSize + clearSize;
        Runnable finish = () -> {
            statusView.setText("已清理 " + Formatter.formatShortFileSize(getContext(), (long) total));
            if (clearDetail != null) {
                clearDetail.clearFinish(this, total);
            }
        };
        if (post || Looper.myLooper() != Looper.getMainLooper()) {
            post(finish);
        } else {
            finish.run();
        }
    }
}
