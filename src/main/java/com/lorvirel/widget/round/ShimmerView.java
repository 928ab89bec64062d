/*
 * An image view that, when focused, can show an animated border drawable as its background, sweep
 * a diagonal gradient highlight across its frame, or both, as chosen by styled attributes. Focus
 * changes go through accessibilityFocus. It builds the border drawable and the shimmer animator
 * lazily, then posts a DelayRunnable on a main-looper handler, which starts both after
 * mBackgroundDelay. The animator drives setShimmerTranslate by property name, which schedules a
 * redraw, and dispatchDraw paints the gradient along mShimmerPath, shifted by that fraction.
 * mFrameRectF is set on each size change and supplies the path, the gradient size and the shift
 * scale.
 */
package com.lorvirel.widget.round;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorvirel.widget.R;

import androidx.core.view.ViewCompat;

public class ShimmerView extends AppCompatImageView {
    /**
     * Runs on the main looper once the focus delay has passed. Either field may be null here when
     * its effect is disabled or has been cancelled by a focus loss.
     */
    class DelayRunnable implements Runnable {
        @Override
        public void run() {
            if (mFluidDrawable != null) {
                mFluidDrawable.startFluid();
            }
            if (mShimmerAnim != null) {
                mShimmerAnim.start();
            }
        }
    }

    /**
     * 聚焦后延时启动动画
     */
    private Long mBackgroundDelay = 1000L;
    /**
     * 启动流光延时
     */
    protected long mShimmerStartDelay;
    /**
     * Rebuilt at every shimmer start so it matches the current frame size. Its local matrix is
     * replaced on every frame.
     */
    private LinearGradient mShimmerLinearGradient;
    private Paint mShimmerPaint;
    private Path mShimmerPath;
    private Matrix mShimmerGradientMatrix;
    private ObjectAnimator mShimmerAnim;
    /**
     * Animated from -1 to 1 and used as a fraction of the frame's width and height, so the
     * highlight travels along the diagonal from top-left to bottom-right.
     */
    private float mShimmerTranslate = 0.0F;
    /**
     * True only between the animator's start and end callbacks. It keeps onDrawShimmer from
     * drawing before the gradient exists.
     */
    private boolean mShimmerAnimating = false;
    //流光宽度
    private float mFluidStrokeWidth;
    //圆边半径
    private float mFluidRadius;
    //动画的周期时长
    private long mFluidDuration;
    //流光颜色
    private int mShimmerColor;
    //流光
    private boolean mFocusShimmer;
    //双流光线条粗细startWidth
    private int mFluidLayerStrokeWidth;
    /**
     * Created on focus and set back to null on focus loss, so each focus builds a new drawable
     * with a duration based on the current size.
     */
    private FluidDoubleFrameDrawable mFluidDrawable;
    /**
     * The content area inset by half the stroke width, so a stroke centred on it stays inside the
     * padding.
     */
    protected RectF mFrameRectF;
    //流光边框
    private boolean mFocusFluidBorder;

    /**
     * Both are created together, only when the fluid border is enabled, and the start and cancel
     * paths check both.
     */
    private Handler mDelayHandler;
    private DelayRunnable mDelayRunnable;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public ShimmerView(@NonNull Context context) {
        this(context, null);
    }

    public ShimmerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shimmer start delay comes from the shimmer_duration attribute, with a default of 500
        // ms. The default radius and stroke are raw pixel values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView);
        mFocusShimmer = typedArray.getBoolean(R.styleable.ShimmerView_focus_shimmer, false);
        mFocusFluidBorder = typedArray.getBoolean(R.styleable.ShimmerView_focus_fluid, false);
        mFluidRadius = typedArray.getDimension(R.styleable.ShimmerView_fluid_radius, 20);
        mFluidStrokeWidth = typedArray.getDimension(R.styleable.ShimmerView_fluid_stroke_width, 5);
        mFluidLayerStrokeWidth = 2;
        mFluidDuration = typedArray.getInt(R.styleable.ShimmerView_fluid_duration, 3000);
        mShimmerStartDelay = typedArray.getInteger(R.styleable.ShimmerView_shimmer_duration, 500);
        mShimmerColor = typedArray.getColor(R.styleable.ShimmerView_shimmer_color, 0x66FFFFFF);
        typedArray.recycle();
        mShimmerPaint = new Paint();
        mShimmerPath = new Path();
        mShimmerGradientMatrix = new Matrix();
        mFrameRectF = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with w=200, h=100, no padding and a 5 px stroke, the rect is (2.5, 2.5, 197.5,
        // 97.5).
        mFrameRectF.set(getPaddingLeft() + mFluidStrokeWidth / 2, getPaddingTop() + mFluidStrokeWidth / 2, w - getPaddingRight() - mFluidStrokeWidth / 2, h - getPaddingBottom() - mFluidStrokeWidth / 2);
        mShimmerPath = new Path();
        // The corner radii are zero, so the shimmer fills a plain rectangle.
        mShimmerPath.addRoundRect(mFrameRectF, 0, 0, Path.Direction.CW);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        //获取偏移
        int translation = (int) (mFluidStrokeWidth + mFluidLayerStrokeWidth);
        super.layout(l - translation, t - translation, r + translation, b + translation);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        accessibilityFocus(gainFocus);
    }

    public void accessibilityFocus(boolean focus) {
        // Runs once per focus cycle, because cancelAnimaSet sets the drawable back to null.
        if (mFocusFluidBorder && mFluidDrawable == null) {
            mDelayHandler = new Handler(Looper.getMainLooper());
            mDelayRunnable = new DelayRunnable();
            int displayWidth = getResources().getDisplayMetrics().widthPixels;
            long duration;
            // Integer division sets the threshold. On a 1080 px display it is 360, so a 400 px
            // view gets the full 3000 ms and a 300 px view gets 1500 ms.
            if (Math.max(getWidth(), getHeight()) > (displayWidth / 3)) {
                duration = mFluidDuration;
            } else {
                duration = mFluidDuration / 2;
            }
            mFluidDrawable = new FluidDoubleFrameDrawable(mFluidRadius, mFluidLayerStrokeWidth,
                    5, mFluidStrokeWidth, duration, this);
        }
        if (focus) {
            if (mFocusFluidBorder) {
                // The border drawable replaces the view's background for as long as focus lasts.
                setBackgroundDrawable(mFluidDrawable);
            }
            if (mFocusShimmer && mShimmerAnim == null) {
                mShimmerAnim = getShimmerAnimator();
            }
            // Clearing earlier pending posts means repeated focus gains queue only one delayed
            // start.
            startAnimaSet();
        } else {
            cancelAnimaSet();
        }
    }

    /**
     * ObjectAnimator finds this setter through the property name "shimmerTranslate". Ignoring an
     * unchanged value avoids extra redraws.
     */
    public void setShimmerTranslate(float shimmerTranslate) {
        if (mFocusShimmer && mShimmerTranslate != shimmerTranslate) {
            mShimmerTranslate = shimmerTranslate;
            // Schedules a redraw on the next animation frame, where dispatchDraw reads the new
            // value.
            ViewCompat.postInvalidateOnAnimation(ShimmerView.this);
        }
    }

    public float getShimmerTranslate() {
        return mShimmerTranslate;
    }

    private void startAnimaSet() {
        if (mDelayHandler != null && mDelayRunnable != null) {
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler.postDelayed(mDelayRunnable, mBackgroundDelay);
        }
    }

    private void cancelAnimaSet() {
        if (mDelayHandler != null && mDelayRunnable != null) {
            // Also drops any start that is still waiting in the queue.
            mDelayHandler.removeCallbacksAndMessages(null);
            if (mFluidDrawable != null) {
                mFluidDrawable.cancelFluid();
                // Leaves the view without a background.
                setBackgroundDrawable(null);
            }
            mFluidDrawable = null;
            if (mShimmerAnim != null) {
                mShimmerAnim.cancel();
            }
            // Both references are cleared so the next focus builds fresh ones. The handler and
            // runnable are kept.
            mShimmerAnim = null;
        }
    }

    private ObjectAnimator getShimmerAnimator() {
        ObjectAnimator shimmerAnim;
        shimmerAnim = ObjectAnimator.ofFloat(this, "shimmerTranslate",
                -1.0f, 1.0f);
        shimmerAnim.setInterpolator(new DecelerateInterpolator(1.0f));
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        //流光时长不超过设备宽的1/3
        long duration = Math.min(Math.max(getWidth(), getHeight()), displayWidth / 3);
        shimmerAnim.setDuration(duration);
        // The start delay comes after the 1000 ms focus delay.
        shimmerAnim.setStartDelay(mShimmerStartDelay);
        shimmerAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setShimmerAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Animator also calls onAnimationEnd after cancel, so the flag clears on focus
                // loss as well.
                setShimmerAnimating(false);
            }
        });
        return shimmerAnim;
    }

    private void setShimmerAnimating(boolean isAnimating) {
        mShimmerAnimating = isAnimating;
        if (!isAnimating) {
            return;
        }
        // The gradient runs from (0,0) to the frame's far corner. It goes transparent, then 10%
        // alpha, then the full colour, then 10% alpha, then transparent, at stops 0, 0.2, 0.5, 0.8
        // and 1. CLAMP keeps everything beyond the ends transparent.
        mShimmerLinearGradient = new LinearGradient(0, 0, mFrameRectF.width(),
                mFrameRectF.height(),
                new int[]{0x00FFFFFF, reduceColorAlpha(mShimmerColor), mShimmerColor, reduceColorAlpha(mShimmerColor), 0x00FFFFFF},
                new float[]{0.0f, 0.2f, 0.5f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
        mShimmerPaint.setShader(mShimmerLinearGradient);
    }

    /**
     * Keeps the colour's RGB and replaces its alpha with 26.
     */
    private int reduceColorAlpha(int originalColor) {
        // Alpha 26 is about 10% of 255.
        return Color.argb(26, Color.red(originalColor),
                Color.green(originalColor), Color.blue(originalColor));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs after the view's own content is drawn, so the highlight sits on top of the image.
        super.dispatchDraw(canvas);
        onDrawShimmer(canvas);
    }

    protected void onDrawShimmer(Canvas canvas) {
        if (!mShimmerAnimating) {
            return;
        }
        canvas.save();
        // Example: in a 200×100 frame at translate 0.5, the gradient shifts by (100, 50). At -1
        // and 1 its bright centre lies a full frame away along the diagonal.
        float translateX = mFrameRectF.width() * mShimmerTranslate;
        float translateY = mFrameRectF.height() * mShimmerTranslate;
        mShimmerGradientMatrix.setTranslate(translateX, translateY);
        mShimmerLinearGradient.setLocalMatrix(mShimmerGradientMatrix);
        // Drawing the rect path clips the shifted gradient to the frame.
        canvas.drawPath(mShimmerPath, mShimmerPaint);
        canvas.restore();
    }

}
