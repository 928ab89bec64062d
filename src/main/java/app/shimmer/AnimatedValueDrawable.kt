/*
 * Animates the corner radius that ShimmerBase reads. A single ValueAnimator is created lazily and
 * then reused. It runs from the current radius to options.intensity, and on each frame it stores
 * the value and redraws. The animator is offered only as a together animator, and the sequential
 * list is null. Instances come only through Factory, which passes itself as the builder.
 */
package app.shimmer

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

internal class AnimatedValueDrawable private constructor(
    override var targetView: View,
    builder: Builder
) : ShimmerBase(targetView, builder) {
    private var animatedValue = 0f
    override val cornerRadius: Float
        get() = animatedValue
    private var valueAnimator: ValueAnimator? = null

    /**
     * This is the per-frame callback. The cast holds because the animator is built with ofFloat.
     * invalidateSelf makes the drawable redraw with the new radius.
     */
    private fun updateValue(animation: ValueAnimator) {
        animatedValue = animation.animatedValue as Float
        invalidateSelf()
    }

    /**
     * Reusing one animator means the update listener is added only on the first call, and later
     * calls just reset the range from the radius last reached. For example, the first call runs
     * from 0 to intensity, because animatedValue starts at 0.
     */
    private fun ensureAnimator(endValue: Float): ValueAnimator? {
        var animator: ValueAnimator? = valueAnimator
        if (animator == null) {
            animator = ValueAnimator.ofFloat(cornerRadius, endValue)
            valueAnimator = animator
            animator?.addUpdateListener { animation -> updateValue(animation) }
        } else {
            animator.setFloatValues(cornerRadius, endValue)
        }
        return animator
    }

    override fun createTogetherAnimators(
        baseX: Float,
        baseY: Float,
        width: Int,
        height: Int,
        options: Options2
    ): List<Animator>? {
        val result: MutableList<Animator> = ArrayList()
        val animator: Animator = ensureAnimator(options.intensity)!!
        result.add(animator)
        return result
    }

    override fun createSequentialAnimators(
        baseX: Float,
        baseY: Float,
        width: Int,
        height: Int,
        options: Options2
    ): List<Animator>? {
        return null
    }

    class Factory : Builder() {
        override fun build(view: View): Shimmer {
            return AnimatedValueDrawable(
                view,
                this
            )
        }

        override fun withOptions(options: Shimmer.ShimmerOptions): Builder {
            return super.withOptions(options)
        }

        override fun setBaseColor(baseColor: Int): Builder {
            return super.setBaseColor(baseColor)
        }
    }
}
