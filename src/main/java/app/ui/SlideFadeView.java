/*
 * Runs an endless 2-second loop in which the second child slides across the first while fading in
 * and out, then restarts. The animation is built after attachment, once the children have sizes.
 * It is cancelled on detach or when the view becomes GONE, and it needs at least two children.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class SlideFadeView extends FrameLayout {
    private Animator animator;
    public SlideFadeView(@NonNull Context context) {
        super(context);
    }

    private void startAnimations(){
        // Child order matters: index 0 sets the track width and index 1 is the view that moves.
        View ic_loading = getChildAt(0);
        View ic_app = getChildAt(1);
        AccelerateInterpolator interpolator;
        interpolator = new AccelerateInterpolator();//加速器
        // Example: an icon 100 wide and a loading view 300 wide give a distance of 15, so x runs
        // from -15 to 215 and overshoots both edges. setClipChildren(false) keeps that overshoot
        // visible.
        int distance = (int) (ic_app.getWidth() * 0.15F);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(ic_app, "x", -distance, ic_loading.getWidth() - ic_app.getWidth() + distance);
        translateX.setDuration(2000);
        translateX.setInterpolator(interpolator);
        translateX.setRepeatCount(ObjectAnimator.INFINITE);
        translateX.setRepeatMode(ObjectAnimator.RESTART);

        // The ten keyframes sit at even steps of the interpolated fraction: the icon is
        // transparent in the first and last ninth and fully opaque from one third to two thirds.
        // Both animators share the interpolator, so in the example the icon is opaque for x
        // between about 62 and 138.
        ObjectAnimator translateAlpha = ObjectAnimator.ofFloat(ic_app, "alpha", 0F, 0F, 0.5F, 1F, 1F, 1F, 1F, 0.5F, 0F, 0F);
        translateAlpha.setDuration(2000);
        translateAlpha.setInterpolator(interpolator);
        translateAlpha.setRepeatCount(ObjectAnimator.INFINITE);
        translateAlpha.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX,translateAlpha);

        animator = animatorSet;
        animatorSet.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClipChildren(false);
        // Posted so that startAnimations reads widths after the layout that follows attachment,
        // not zeros.
        post(this::startAnimations);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator!=null){
            animator.cancel();
        }
        this.animator = null;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE leaves the loop running and only GONE cancels it. A new start comes only from
        // onAttachedToWindow.
        if (visibility == View.GONE){
            if (animator!=null){
                animator.cancel();
            }
            this.animator = null;
        }
    }
}
