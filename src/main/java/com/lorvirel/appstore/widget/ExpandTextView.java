/*
 * Shows a text cut to maxLines lines, with a more button that forwards clicks to a caller-supplied
 * listener. initViews inflates layout_expand into this layout and looks up the text view and the
 * button. showExpandableText sets the full text, then after a 150 ms delay reads the laid-out
 * lines to decide whether to shorten the text and show the button.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbefen.appstore.R;

/**
 *  文本展开的控件
 */
public class ExpandTextView  extends RelativeLayout {

    private static final String TAG = ExpandTextView.class.getSimpleName();
    private FocusButton moreButton;
    private TextView contentText;
    private Context context;

    /**
     * 最大显示行数
     */
    private int maxLines = 4;

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private View rootView;

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = RelativeLayout.inflate(context, R.layout.layout_expand, this);
        contentText = rootView.findViewById(R.id.tv_detail);
        moreButton = rootView.findViewById(R.id.btn_more);
    }

    public void showExpandableText(String text, OnMoreClickListener listener) {
        // Empty or null text returns early, leaving the previous text and listener in place.
        if (TextUtils.isEmpty(text)) return;

        contentText.setText(text);
        // The delay gives the TextView time to lay out; the check below only works once its Layout
        // exists.
        contentText.postDelayed(new Runnable() {
            @Override
            public void run() {

                Layout layout = contentText.getLayout();
                // A text shorter than maxLines fits. The button is then hidden.
                if (layout == null) return;
                if (layout.getLineCount() < maxLines) {
                    moreButton.setVisibility(GONE);
                    return;
                }

                // getLineEnd(maxLines - 1) is the offset just past the fourth line. With
                // endPosition 120 and a longer text, the first 114 characters plus "..." are
                // shown, leaving room for the ellipsis. Math.max keeps a very short fourth line
                // from producing a negative index.
                int endPosition = layout.getLineEnd(maxLines - 1);
                if (endPosition < text.length()) {
                    String finalText = text.substring(0, Math.max(0, endPosition - 6)) + "...";
                    contentText.setText(finalText);
                    moreButton.setVisibility(VISIBLE);

                } else {

                    moreButton.setVisibility(GONE);
                }
            }
        }, 150);

        // Each call replaces the click listener, so only the latest listener is notified.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
