/*
 * Base for indicator animators. Each subclass builds its Animator once, in the constructor,
 * through createAnimator and reports frames to an AnimationController.UpdateListener. setProgress
 * seeks the animation by hand, while start and cancel play and end it.
 */
package indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;

import indicatorcontrol.AnimationController;

public abstract class BaseAnimator {
    protected Animator animator;
    protected AnimationController.UpdateListener listener;
    protected long duration = 350;

    /**
     * createAnimator is called here, before subclass field initializers run.
     */
    public BaseAnimator(AnimationController.UpdateListener l) {
        listener = l;
        animator = createAnimator();
    }

    /**
     * Only a ValueAnimator gets the new duration at once; for other animator types the field just
     * keeps it for later use.
     */
    public BaseAnimator setDuration(long longValue) {
        duration = longValue;

        if (animator instanceof ValueAnimator) {
            animator.setDuration(longValue);
        }

        return this;
    }

    public abstract Animator createAnimator();

    public abstract BaseAnimator setProgress(float progress);

    public void cancel() {
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
    }

    public void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }
}
