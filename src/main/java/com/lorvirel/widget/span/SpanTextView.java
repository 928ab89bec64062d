package com.lorvirel.widget.span;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView built up piece by piece: spanedable(text) starts a piece, color/absoluteSize/image
 * style it, commit appends it to the text.
 */
public class SpanTextView extends AppCompatTextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Span spanedable(CharSequence text) {
        return new Span(text == null ? "" : text);
    }

    public final class Span {
        private final SpannableString text;

        Span(CharSequence text) {
            this.text = new SpannableString(text);
        }

        private Span set(Object span) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Span color(int color) {
            return set(new ForegroundColorSpan(color));
        }

        /** Text size in px, or in dp when dip is true. */
        public Span absoluteSize(int size, boolean dip) {
            return set(new AbsoluteSizeSpan(size, dip));
        }

        /** Shows the drawable in place of the piece's text, centred on the line, with padding px on each side. */
        public Span image(int drawableRes, int verticalAlignment, int padding) {
            return set(new CenterAlignImageSpan(getContext(), drawableRes, verticalAlignment, padding));
        }

        public SpanTextView commit() {
            append(text);
            return SpanTextView.this;
        }
    }
}
