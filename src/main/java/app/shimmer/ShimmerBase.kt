/*
 * Draws an animated shimmer over a target view as a Drawable: a rounded rectangle grows to a
 * target size while a linear gradient sweeps across it. show picks an Options2, from the call or
 * else from the builder, and starts the animations. buildAnimations computes the size and start
 * corner, asks subclasses for extra animators, and puts width, height and sweep animators into one
 * AnimatorSet. The resize animators grow clipRect, and the sweep's value becomes progress, which
 * drawShimmer uses to slide the gradient. targetView must be non-null whenever draw or
 * buildAnimations run.
 */
package app.shimmer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.shimmer.Shimmer.ShimmerOptions
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Subclasses supply targetView, cornerRadius and extra animators; the builder supplies the sizes,
 * offset, color and durations that are read throughout.
 */
abstract class ShimmerBase protected constructor(
    parentView: View,
    private val builder: Builder,
) : Drawable(), Shimmer {
    /**
     * Mirrors setVisible as View.VISIBLE or View.INVISIBLE.
     */
    private var visibility: Int = 0
    /**
     * Sweep position from -1 to 1, written by the shimmer animator and read by drawShimmer.
     */
    private var progress = 0f
    /**
     * These three animators are created once and reused by every buildAnimations call; later calls
     * only reset their start and end values.
     */
    private var widthAnimator: ValueAnimator? = null
    private var heightAnimator: ValueAnimator? = null
    private var shimmerAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Rebuilt each time a sweep starts, in setShimmering(true), so it is non-null whenever
     * shimmering is true.
     */
    private var shimmerGradient: LinearGradient? = null
    private var viewReference: WeakReference<View>? = null
    /**
     * Area the shimmer fills: left and top stay at the builder offset, while right and bottom are
     * moved by the width and height animators.
     */
    private var clipRect: RectF
    private var contentRect: RectF
    private var paddingRect: RectF
    /**
     * Reused on every frame for the inset copy of clipRect, so drawing allocates no rectangle.
     */
    private var scratchRect: RectF
    private val paint: Paint
    private lateinit var gradientMatrix: Matrix
    /**
     * True only between the shimmer animator's start and end callbacks; drawShimmer paints nothing
     * otherwise.
     */
    private var shimmering = false
    private var parentView: View

    /**
     * baseX and baseY are the start corner and width and height the target size from
     * buildAnimations; these animators follow the sweep in the sequential list, and null or empty
     * adds nothing.
     */
    abstract fun createSequentialAnimators(
        baseX: Float,
        baseY: Float,
        width: Int,
        height: Int,
        options: Options2
    ): List<Animator>?

    abstract fun createTogetherAnimators(
        baseX: Float,
        baseY: Float,
        width: Int,
        height: Int,
        options: Options2
    ): List<Animator>?

    private fun onProgressUpdate(animation: ValueAnimator?) {
        // The shimmer animator is float-valued, so the cast holds for its updates.
        setProgress(animation?.animatedValue as Float)
    }

    /**
     * Starts from the current bounds height, so a new show animates from the size draw last set;
     * with bounds 40 tall and a target of 60 it runs 40 to 60 over resizeDuration.
     */
    private fun createHeightAnimator(height: Int): ValueAnimator {
        if (heightAnimator == null) {
            heightAnimator = ValueAnimator.ofInt(bounds.height(), height).setDuration(builder.resizeDuration)
            heightAnimator?.addUpdateListener(::onHeightUpdate)
        } else {
            heightAnimator!!.setIntValues(bounds.height(), height)
        }
        return heightAnimator!!
    }

    private fun onHeightUpdate(animation: ValueAnimator?) {
        // The animated value is a height, so bottom is top plus it: top 10 and value 30 give
        // bottom 40.
        val bottom: Float = ((animation?.animatedValue as Int) + clipRect.top).toFloat()
        clipRect.bottom = bottom
        invalidateSelf()
    }

    /**
     * A reused animator is cancelled before joining a new set; its listeners switch shimmering on
     * at start and off at end, and end also fires after a cancel.
     */
    private fun createShimmerAnimator(): ValueAnimator {
        if (shimmerAnimator != null) {
            shimmerAnimator!!.cancel()
        } else {
            shimmerAnimator = ValueAnimator.ofFloat(-1f, 1f)
            (shimmerAnimator as ValueAnimator).let { anim ->
                anim.addUpdateListener(::onProgressUpdate)
                // An accelerate factor of 2 makes progress move slowly first and fastest near 1.
                anim.interpolator = AccelerateInterpolator(2f)
                anim.duration = builder.shimmerDuration
                anim.startDelay = 200L
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setShimmering(false)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        setShimmering(true)
                    }
                })
            }
        }
        return shimmerAnimator!!
    }

    /**
     * Follows the same reuse rule as createHeightAnimator, driving clipRect.right instead.
     */
    private fun createWidthAnimator(width: Int): ValueAnimator {
        if (widthAnimator == null) {
            widthAnimator = ValueAnimator.ofInt(bounds.width(), width).setDuration(builder.resizeDuration)
            widthAnimator?.addUpdateListener(::onWidthUpdate)
        } else {
            widthAnimator!!.setIntValues(bounds.width(), width)
        }
        return widthAnimator!!
    }

    private fun onWidthUpdate(animation: ValueAnimator?) {
        clipRect.right = ((animation?.animatedValue as Int) + clipRect.left).toFloat()
        invalidateSelf()
    }

    private fun showWithOptions(options: Options2) {
        // Visibility is set before starting because hiding cancels the sweep.
        setVisible(true)
        startAnimations(options)
    }

    /**
     * The gradient is built from clipRect as it is when the sweep starts, so it matches the size
     * the resize animators reached; ending cancels the sweep animator.
     */
    private fun setShimmering(isShimmering: Boolean) {
        shimmering = isShimmering
        if (isShimmering) {
            // Transparent edges fading into the base color in the middle
            shimmerGradient = LinearGradient(
                builder.offsetX, builder.offsetY,
                clipRect.width(), clipRect.height(),
                intArrayOf(0x00FFFFFF, 0x1AFFFFFF, builder.baseColor, 0x1AFFFFFF, 0x00FFFFFF),
                floatArrayOf(0.0f, 0.2f, 0.5f, 0.8f, 1.0f),
                Shader.TileMode.CLAMP
            )
            paint.shader = shimmerGradient
        } else {
            shimmerAnimator!!.cancel()
        }
    }

    private fun setProgress(prog: Float) {
        // Updates are ignored when auto-start is off or the value is unchanged; otherwise the
        // target view, not this drawable, is invalidated.
        if (builder.isAutoStart && progress != prog) {
            progress = prog
            targetView?.invalidate()
        }
    }

    /**
     * An argument that is not an Options2 falls back to the builder's options; if neither is one,
     * nothing starts.
     */
    override fun show(options: ShimmerOptions?) {
        if (viewReference != null && viewReference!!.get() != null) {
            viewReference!!.clear()
        }

        when {
            options != null && options is Options2 -> showWithOptions(options)
            builder.options != null && builder.options is Options2 -> showWithOptions(builder.options as Options2)
            else -> {}
        }
    }

    /**
     * Bounds follow the target view's frame plus the offset on every frame: a view at left 20 with
     * offsetX 5 gives left 25.
     */
    override fun draw(canvas: Canvas) {
        targetView!!.apply {
            val newLeft = left + builder.offsetX.toInt()
            val newTop = top + builder.offsetY.toInt()
            val newRight = right + builder.offsetX.toInt()
            val newBottom = bottom + builder.offsetY.toInt()
            setBounds(newLeft, newTop, newRight, newBottom)
        }
        drawShimmer(canvas)
    }

    protected fun buildAnimations(options: Options2) {
        // A positive builder size wins; otherwise the measured size times the ratio plus the
        // content and padding edges is used, e.g. measuredHeight 200 with heightRatio 0.5 and zero
        // edges gives 100.
        val targetHeight: Int = if (builder.height > 0) {
            builder.height
        } else {
            ((contentRect.top + contentRect.bottom + paddingRect.top + paddingRect.bottom) + targetView!!.measuredHeight * options.heightRatio).toInt()
        }

        val targetWidth: Int = if (builder.width > 0) {
            builder.width
        } else {
            ((contentRect.left + contentRect.right + paddingRect.left + paddingRect.right) + targetView!!.measuredWidth * options.widthRatio).toInt()
        }

        val builderOffset = Rect(builder.offsetX.toInt(), builder.offsetY.toInt(), 0, 0)
        val contentBounds = getContentBounds()
        // contentBounds.left already holds the offset, so subtracting it leaves view.left minus
        // scrollX; half the size gap is then removed: left 10, scrollX 0, measured 300, target 150
        // gives -65.
        val startX = contentBounds.left - builderOffset.left - abs(targetView!!.measuredWidth - targetWidth) / 2f
        val startY = contentBounds.top - builderOffset.top - abs(targetView!!.measuredHeight - targetHeight) / 2f
        val togetherAnimators = createTogetherAnimators(
            startX, startY, targetWidth, targetHeight, options
        )
        // Width and height animators always lead the together list, with subclass animators after
        // them.
        val fullTogetherAnimators = mutableListOf<Animator>().apply {
            add(createWidthAnimator(targetWidth))
            add(createHeightAnimator(targetHeight))
            if (togetherAnimators != null && togetherAnimators.isNotEmpty()) {
                addAll(togetherAnimators)
            }
        }
        val sequentialAnimators = createSequentialAnimators(
            startX, startY, targetWidth, targetHeight, options
        )
        val fullSequentialAnimators = mutableListOf<Animator>().apply {
            // Without auto-start no sweep is added, so shimmering never turns on and drawShimmer
            // paints nothing.
            if (builder.isAutoStart) {
                add(createShimmerAnimator())
            }
            if (sequentialAnimators != null && sequentialAnimators.isNotEmpty()) {
                addAll(sequentialAnimators)
            }
        }
        animatorSet = AnimatorSet().apply {
            playTogether(fullTogetherAnimators)
            playSequentially(fullSequentialAnimators)
        }
    }

    /**
     * Alpha and color filter both act on the paint used for the gradient rectangle and redraw at
     * once.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * This acts only on a change and passes restart false; hiding also cancels the sweep, whose
     * end callback clears shimmering.
     */
    override fun setVisible(visible: Boolean) {
        if (isVisible != visible) {
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
            setVisible(visible, false)
            if (!visible) {
                shimmerAnimator?.cancel()
            }
        }
    }

    /**
     * An empty Rect moved to the view position minus scroll plus offset, so left equals right and
     * only the top-left corner carries meaning.
     */
    private fun getContentBounds(): Rect = Rect().apply {
        offset(
            targetView!!.left - targetView!!.scrollX + builder.offsetX.toInt(),
            targetView!!.top - targetView!!.scrollY + builder.offsetY.toInt()
        )
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * clipRect is inset by 2 per side, then the gradient shifts by progress times the inset size
     * plus the offset: a 104-wide clipRect gives 100, so progress -1 puts it at offsetX minus 100.
     */
    protected fun drawShimmer(canvas: Canvas) {
        if (shimmering) {
            canvas.save()
            scratchRect.apply {
                set(clipRect)
                inset(2f, 2f)
            }

            gradientMatrix.setTranslate(
                scratchRect.width() * progress + builder.offsetX,
                scratchRect.height() * progress + builder.offsetY
            )
            shimmerGradient!!.setLocalMatrix(gradientMatrix)
            canvas.drawRoundRect(
                scratchRect,
                cornerRadius,
                cornerRadius,
                paint
            )
            canvas.restore()
        }
    }

    /**
     * The old set is cancelled first because its animators are reused; buildAnimations replaces
     * animatorSet, which start needs non-null.
     */
    protected fun startAnimations(options: Options2) {
        animatorSet?.cancel()
        buildAnimations(options)
        animatorSet!!.start()
    }

    abstract val cornerRadius: Float

    abstract val targetView: View?

    abstract class Builder {
        var baseColor = 0x8FFFFFFF.toInt()
            private set
        var shimmerDuration = longDuration
            private set
        var resizeDuration = shortDuration
            private set

        private var bounds = RectF()

        // A value of zero or less, such as the default -1, makes buildAnimations derive the size
        // from the view.
        var width = -1
            private set
        var height = -1
            private set
        // Defaults to the single shared Options2, so any later Shimmer.create call changes its
        // intensity too.
        var options: ShimmerOptions = Shimmer.create(0.0F)
        // The offset shifts the bounds, the clipRect origin, and the gradient's start and
        // translation.
        var offsetX: Float = 0f
            private set
        var offsetY: Float = 0f
            private set

        // When false, no sweep is built and progress updates are ignored.
        var isAutoStart = true
            private set
        abstract fun build(view: View): Shimmer?

        open fun setOffset(x: Float, y: Float): Builder {
            offsetX = x
            offsetY = y
            return this
        }
        open fun withOptions(options: ShimmerOptions): Builder {
            this.options = options
            return this
        }

        open fun setSize(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        open fun setBaseColor(baseColor: Int): Builder {
            this.baseColor = baseColor
            return this
        }

        fun setShimmerDuration(duration: Long): Builder {
            shimmerDuration = duration
            return this
        }
    }

    /**
     * Ratios scale the measured view size in buildAnimations and can only be set inside this
     * class.
     */
    open class Options2 : ShimmerOptions() {
        var widthRatio: Float = 1.0f
            private set
        var heightRatio: Float = 1.0f
            private set
        var intensity: Float = 0f

        object DefaultHolder {
            private val DEFAULT = Options2()

            val default: Options2
                get() = DEFAULT
        }

        companion object {
            // Reuses one shared instance; each call overwrites its intensity.
            fun create(intensity: Float): Options2 {
                val holder = DefaultHolder
                holder.default.intensity = intensity
                return holder.default
            }
        }
    }

    init {
        // This call takes effect because a Drawable starts visible, so visibility is recorded as
        // INVISIBLE.
        setVisible(false)
        this.parentView = parentView
        gradientMatrix = Matrix()

        // Right and bottom start at 0 until the resize animators grow them.
        clipRect = RectF(builder.offsetX, builder.offsetY, 0f, 0f)

        contentRect = RectF()
        paddingRect = RectF()
        scratchRect = RectF()
        paint = Paint()
    }

    companion object {
        /**
         * Durations in milliseconds: shortDuration for resizing, longDuration for the sweep.
         */
        private val shortDuration = 100L
        private val longDuration = 1000L
    }
}

/**
 * A shimmer effect drawn over a view: shown with options, hidden again with setVisible(false).
 */
interface Shimmer {
    fun show(options: ShimmerOptions?)

    fun setVisible(visible: Boolean)

    /** Options for show; ShimmerBase.Options2 adds the size ratios and the intensity. */
    open class ShimmerOptions

    companion object {
        /** The shared default options with the given intensity. */
        fun create(intensity: Float): ShimmerOptions = ShimmerBase.Options2.create(intensity)
    }
}
