/*
 * Draws three concentric circles in stroke style that grow from the centre while fading out, each
 * on its own endlessly repeating animator with a staggered start. Ripples are created only when
 * the view is visible, not fully transparent and has a non-zero size, and are rebuilt on attach,
 * size change and becoming visible; they stop on detach and when hidden. Each animator update
 * stores a new diameter and alpha in its circle and schedules a redraw, and draw paints every
 * circle over the normal view content.
 */
package dradelor.sdk.support.rippleview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import dradelor.sdk.support.component.IEsComponentView;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View implements IEsComponentView {
    private static final String TAG = RippleView.class.getSimpleName();

    /**
     * Must not exceed 3, the length of the delay, order and duration arrays in createRipples.
     */
    private int rippleCount = 3;
    private int color;
    class RippleCircle implements ValueAnimator.AnimatorUpdateListener {
        View view;
        int startDelay;
        int order;
        int duration;

        Paint paint;
        RectF bounds;
        float alpha = 1.0f;

        Animator animator;
        RippleCircle(View view, int startDelay, int order, int duration) {
            this.view = view;
            this.startDelay = startDelay;
            this.order = order;
            this.duration = duration;

            paint = new Paint();
            // Color is read once here, so a later color change only reaches circles created after
            // it.
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(3F);
            paint.setStyle(Paint.Style.STROKE);

            bounds = new RectF();
        }


        void draw(Canvas canvas) {
            if (bounds != null) {
                canvas.save();
                // Bounds start at the origin, so the canvas is shifted to centre them: a 200-wide
                // view and a diameter of 80 shift by 100 - 40 = 60.
                canvas.translate(getWidth() * 0.5f - bounds.width() * 0.5f,
                        getHeight() * 0.5f - bounds.height() * 0.5f);
                canvas.drawArc(bounds, 0, 360, true, paint);
                canvas.restore();
            }
        }

        void start() {
            // Cancelling first keeps two animators from driving the same circle.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Diameter grows from 0 to the current width, so the widest ripple just touches the
            // left and right edges.
            PropertyValuesHolder propertyDiameter = PropertyValuesHolder.ofFloat("", 0.0f, getWidth());
            PropertyValuesHolder propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
            ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(propertyDiameter, propertyAlpha);
            animator.setDuration(duration);
            animator.setStartDelay(startDelay);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatMode(ValueAnimator.RESTART);
            // The animator runs until stop() or start() cancels it.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
            animator.start();
            this.animator = animator;
        }

        public void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // getAnimatedValue without a name returns the first holder's value, the diameter.
            float diameter = (float) valueAnimator.getAnimatedValue();
            alpha = (float) valueAnimator.getAnimatedValue("alpha");
            // Alpha 0..1 maps to 0..255, e.g. 0.5 gives 127.
            paint.setAlpha((int) (alpha * 255));
            bounds.left = 0.0f;
            bounds.top = 0.0f;
            bounds.right = diameter;
            bounds.bottom = diameter;
            // Posts a redraw about 16 ms later, roughly one frame at 60 Hz.
            view.postInvalidateDelayed(16);
        }
    }

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<RippleCircle> ripples;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startIfVisible();
    }

    void restartRipples() {
        startIfVisible();
    }

    protected void createRipples() {
        // Stopping first cancels any running animators so repeated restarts do not pile up
        // circles.
        stopRipples();
        ripples = new ArrayList<>(rippleCount);
        // Start delays of 0, 500 and 1000 ms over a 2200 ms cycle keep the three rings apart.
        int[] delay = {0, 500, 1000};
        int[] order = {0, 1, 2};
        int[] duration = {2200, 2200, 2200};
        RippleCircle circle;
        for (int i = 0; i < rippleCount; i++) {
            circle = new RippleCircle(this, delay[i], order[i], duration[i]);

            ripples.add(circle);
            circle.start();
        }
    }

    void startIfVisible() {
        // Skips work when nothing could be seen; onSizeChanged retries once the view gets a size.
        if (getVisibility() == VISIBLE && getAlpha() != 0.0f && getWidth() > 0 && getHeight() > 0) {
            createRipples();
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        restartRipples();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            restartRipples();
        } else {
            stopRipples();
        }
    }

    void stopRipples() {
        if (ripples != null) {
            for (int i = 0; i < ripples.size(); i++) {
                ripples.get(i).stop();
            }
        }
        // Clearing the list makes draw paint nothing until ripples are created again.
        ripples = null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (ripples != null) {
            for (int i = 0; i < ripples.size(); i++) {
                ripples.get(i).draw(canvas);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipples();
    }

    /**
     * Sets the color for circles created afterwards; Color.parseColor throws on an unparseable
     * string.
     */
    public void init(String colorString, String s1) {
        color = Color.parseColor(colorString);
    }
}
