/*
 * Draws a round progress indicator on top of the button, with a look chosen by the current Status:
 * nothing for init, a spinning partial ring for connect, a filled pie sector for download and
 * install, and a ring with two pause bars plus a progress arc for pause and wait. setProgress,
 * setStartAngle and setStatus store state, recompute the shared arc fields through computeArcArgs
 * and invalidate, and onDraw then reads those fields. onSizeChanged builds circleOval and
 * pauseOval, which every drawing branch reads. In install status a main-thread Runnable raises
 * progress by one each second until progress is 99 or the status changes.
 */
package com.lorvirel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

/**
 * 扇形进度条,用来表示进度
 */
public class ProgressButton extends ZoomButton {


    /**
     * States that pick the drawing in onDraw and the paint setup in setStatus; install also starts
     * the one-per-second progress ticks.
     */
    public enum Status {
        init,
        connect,
        download,
        pause,
        wait,
        install
    }

    /**
     * Angles in degrees as Canvas.drawArc takes them: 0 points right and positive turns clockwise,
     * so the starting -90 is the top of the circle. The Fg pair is the progress arc and the Bg
     * pair is the rest of the circle.
     */
    private float startAngle, lengthAngleFg;
    private float lengthAngleBg, startAngleFg, startAngleBg;
    private int progress;
    private int progressColor, bgColor;
    private Paint progressPaint, bgPaint, circlePaint;
    private RectF circleOval;
    private RectF downOval;
    private RectF pauseOval;
    private float strokeWidth;
    private int mMax;

    /**
     * Current rotation of the connect spinner, advanced 10 degrees per frame and wrapped so it
     * never exceeds 360.
     */
    private int angle = 0;
    private Status status;
    /**
     * Id of the thread that ran the constructor; invalidate compares against it to choose between
     * invalidate and postInvalidate.
     */
    private long mUIThreadId;
    /**
     * Created lazily by install() on the main looper, and set back to null when the ticks stop or
     * the view is detached.
     */
    private Handler installAnimaHandler;
    private UpdateInstallTask updateInstallTask;


    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAngle = -90;
        status = Status.init;

        // Defaults are opaque white, progress 0 and width 10. The finally block recycles the
        // TypedArray even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SectorProgressButton, 0, 0);
        try {
            progressColor = a.getColor(R.styleable.SectorProgressButton_progressColor, 0xFFFFFFFF);
            progress = a.getInt(R.styleable.SectorProgressButton_progress, 0);
            strokeWidth = a.getDimension(R.styleable.SectorProgressButton_buttonBorderWidth, 10);
        } finally {
            a.recycle();
        }

        // Arc fields are ready before any draw; init() then builds the paints from the color and
        // width just read.
        computeArcArgs(startAngle, progress);
        init();
    }


    public int getProgress() {
        return progress;
    }

    /**
     * Not clamped: 100 maps to a full circle.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        computeArcArgs(startAngle, progress);
        invalidate();
    }


    /**
     * 计算扇形偏移角度
     *
     * @param startAngle 偏移角度
     * @param progress   显示的进度
     */
    private void computeArcArgs(float startAngle, int progress) {
        // Integer arithmetic at 3.6 degrees per unit: progress 50 gives 1800 / 10 = 180 degrees,
        // and progress 7 gives 252 / 10 = 25 after truncation.
        lengthAngleFg = 36 * progress / 10;
        lengthAngleBg = 360 - lengthAngleFg;
        startAngleFg = startAngle;
        startAngleBg = startAngle + lengthAngleFg;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        computeArcArgs(startAngle, progress);
        invalidate();
    }

    /**
     * Download progress is mapped onto 0..75 of the bar, leaving the rest for the install ticks.
     * Dividing back can lose a unit: setDownProgress(33) stores 24, and this returns 32.
     */
    public int getDownProgress() {
        return (int) (getProgress() / 0.75F);
    }

    public void setDownProgress(int progress) {
        setProgress(((int) (progress * 0.75F)));
    }

    /**
     * onFocusChanged later replaces both paint colors with black or white, so this color lasts
     * only until the next focus change.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        circlePaint.setColor(progressColor);
        refreshTheLayout();
    }

    private void refreshTheLayout() {
        invalidate();
    }

    /**
     * Only stores the width. circlePaint keeps the width set in init, progressPaint picks it up on
     * the next switch into pause or wait, and onSizeChanged uses it on the next layout.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Paint changes happen only on entering a group, so repeated calls with the same status leave
     * the paint alone. download needs a filled paint for the pie sector; pause and wait need a
     * stroked paint so the bars and arc draw as lines. The status field is written after the
     * switch so the checks compare against the old value.
     */
    public void setStatus(Status status) {
        switch (status) {
            case download:
                //记载安装前,做个处理,再加载下载动画
                if (this.status != Status.download) {
                    progressPaint.setStyle(Paint.Style.FILL);
                    progressPaint.setStrokeWidth(0);
                }
                break;
            case install:
                //处理安装动画
                install();
                break;
            case pause:
            case wait:
                //等待动画
                //设置画笔
                if (this.status != Status.wait && this.status != Status.pause) {
                    progressPaint.setStyle(Paint.Style.STROKE);
                    progressPaint.setStrokeWidth(strokeWidth);
                }
                break;
        }
        this.status = status;
        invalidate();
    }


    /**
     * Holds the view weakly, so a queued tick does not keep the view reachable.
     */
    private static class UpdateInstallTask implements Runnable {
        private WeakReference<ProgressButton> weakReference;

        UpdateInstallTask(ProgressButton progressButton) {
            this.weakReference = new WeakReference<>(progressButton);
        }

        @Override
        public void run() {
            ProgressButton progressButton = weakReference.get();
            if (progressButton == null) return;
            int progress = progressButton.getProgress();
            // Reposts itself before raising progress, so ticks keep coming each second; from 75
            // after a full download, 24 ticks reach 99. Otherwise it clears pending posts and
            // drops the handler, so the next install() builds a new one.
            if (progressButton.status == Status.install && progress != 99) {
                if (progressButton.installAnimaHandler != null)
                    progressButton.installAnimaHandler.postDelayed(this, 1000);
                progress++;
                progressButton.setProgress(progress);
            } else {
                if (progressButton.installAnimaHandler != null)
                    progressButton.installAnimaHandler.removeCallbacksAndMessages(null);
                progressButton.installAnimaHandler = null;
            }
        }
    }

    private void install() {
        if (installAnimaHandler == null) {
            installAnimaHandler = new Handler(Looper.getMainLooper());
            updateInstallTask = new UpdateInstallTask(this);
        }
        // Removing first means a repeated setStatus(install) restarts the one-second delay instead
        // of running two tick chains at once.
        installAnimaHandler.removeCallbacks(updateInstallTask);
        installAnimaHandler.postDelayed(updateInstallTask, 1000);
    }

    /**
     * Each frame turns the spinner 10 degrees and draws a fixed 252 degree ring arc. The
     * invalidate at the end asks for another frame, so it spins as long as status is connect, at a
     * speed tied to the frame rate.
     */
    private void connecting(Canvas canvas) {

        angle += 10;
        if (angle > 360) {
            angle -= 360;
        }
        canvas.save();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        canvas.rotate(angle, centerX, centerY);
        // This overwrites the shared arc fields with a fixed 252 degree arc (36 * 70 / 10). The
        // real progress arc is restored right after drawing.
        computeArcArgs(startAngle, 70);
        canvas.drawArc(circleOval, startAngleFg, lengthAngleFg, false, circlePaint);
        computeArcArgs(startAngle, progress);
        canvas.restore();
        invalidate();
    }

    private void init() {
        mUIThreadId = Thread.currentThread().getId();
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        circlePaint = new Paint();
        circlePaint.setColor(progressColor);
        // The ring paint is always stroked, and its width is fixed here from the attribute value.
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setAntiAlias(true);
    }

    @Override
    public void invalidate() {
        // Lets callers change progress or status from another thread: away from the constructor's
        // thread the redraw is posted rather than run directly.
        if (mUIThreadId == Thread.currentThread().getId()) {
            super.invalidate();
        } else {
            super.postInvalidate();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending install ticks; re-attaching does not restart them until setStatus(install)
        // is called again.
        if (installAnimaHandler != null) {
            installAnimaHandler.removeCallbacksAndMessages(null);
        }
        installAnimaHandler = null;
        updateInstallTask = null;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // Focus forces black paints and losing focus forces white. ZoomButton's own focus
            // handling for background and text runs first in super.
            progressPaint.setColor(0xff000000);
            circlePaint.setColor(0xff000000);
            invalidate();
        } else {
            progressPaint.setColor(0xffffffff);
            circlePaint.setColor(0xffffffff);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (status) {
            // init draws only the button itself.
            case init:
                break;
            case connect:
                //初始化或正在请求显示动画
                connecting(canvas);
                break;
            case download:
            case install:
                downloading(canvas);
                break;
            case pause:
            case wait:
                //等待动画
                waiting(canvas);
                break;
        }
    }

    /**
     * Pause and wait view: the ring on circleOval with circlePaint, then two bars and an open
     * progress arc on the inset pauseOval with the stroked progressPaint.
     */
    public void waiting(Canvas canvas) {

        canvas.drawOval(circleOval, circlePaint);
        // Pause bars sit 27% of the circle width in from each side of pauseOval. They span 15% of
        // its height above and below the center.
        //暂停状态时 画两个竖线
        canvas.drawLine(pauseOval.left + circleOval.width() * 0.27f,
                circleOval.top + circleOval.height() / 2 - circleOval.height() * 0.15f,
                pauseOval.left + circleOval.width() * 0.27f,
                circleOval.top + circleOval.height() / 2 + circleOval.height() * 0.15f,
                progressPaint);

        canvas.drawLine(pauseOval.right - circleOval.width() * 0.27f, circleOval.top + circleOval.height() / 2 - circleOval.height() * 0.15f,
                pauseOval.right - circleOval.width() * 0.27f,
                circleOval.top + circleOval.height() / 2 + circleOval.height() * 0.15f,
                progressPaint);
        //画圆环
         /*
        画弧线
        参数1 RectF  类型的矩阵绘制矩形的四个点
        参数2 开始角度
        参数3 旋转的角度
        参数4 是否通过圆心
        if true画扇形 else 画圆环
        参数5 画笔
         */
        canvas.drawArc(pauseOval, startAngleFg, lengthAngleFg, false, progressPaint);
    }

    /**
     * 画下载时的进度条
     *
     * @param canvas 画布
     */
    public void downloading(Canvas canvas) {

        //画圆环
        //画扇形
         /*
        画弧线
        参数1 RectF  类型的矩阵绘制矩形的四个点
        参数2 开始角度
        参数3 旋转的角度
        参数4 是否通过圆心
        if true画扇形 else 画圆环
        参数5 画笔
         */
        canvas.drawOval(circleOval, circlePaint);
        // useCenter true closes the arc through the center, so with the FILL paint set for
        // download it draws a pie sector growing clockwise from startAngle.
        canvas.drawArc(circleOval, startAngleFg, lengthAngleFg, true, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float top = getPaddingTop();
        float bottom = getPaddingBottom();

        // 设置圆形矩阵区域
        float d = h - (top + bottom + strokeWidth);
        circleOval = new RectF(
                (w - d) / 2.0f,
                top + strokeWidth / 2,
                (w + d) / 2.0f,
                h - bottom - strokeWidth / 2
        );
        // Inset by 0.9 stroke width on every side, e.g. 9 px for a stroke of 10, so the pause arc
        // sits just inside the ring.
        pauseOval = new RectF(circleOval.left + strokeWidth * 0.9f,
                circleOval.top + strokeWidth * 0.9f,
                circleOval.right - strokeWidth * 0.9f,
                circleOval.bottom - strokeWidth * 0.9f

        );
    }
}
