package com.lorvirel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to maxLines with an ellipsis; a click (when clickable) shows it whole and a second
 * click folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {
    private int collapsedLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapsedLines = getMaxLines() >= 0 ? getMaxLines() : Integer.MAX_VALUE;
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        super.setMaxLines(expanded ? Integer.MAX_VALUE : maxLines);
    }

    /** Shows text folded to maxLines. */
    public void setOriginalText(CharSequence text) {
        expanded = false;
        super.setMaxLines(collapsedLines);
        setText(text);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        super.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }

    @Override
    public boolean performClick() {
        setExpanded(!expanded);
        return super.performClick();
    }
}
