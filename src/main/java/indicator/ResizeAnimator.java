/*
 * Animates an indicator shape's width, height and radius as a squeeze. Width runs from widthFrom
 * to widthTo over the full duration, while height and radius shrink over the first half and return
 * over the second. Each child ValueAnimator writes one dimension into a shared ShapeValues and
 * passes it to the listener. setDimensions rebuilds the AnimatorSet whenever any input changes,
 * and setProgress seeks each child by hand rather than playing the set.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import indicatorcontrol.AnimationController;
import indicatorvalue.ShapeValues;

public class ResizeAnimator extends BaseAnimator {
    private ShapeValues shapeValues = new ShapeValues();

    private int radius;
    private int heightFrom;
    private int heightTo;
    private int widthFrom;
    private int widthTo;

    public ResizeAnimator(AnimationController.UpdateListener l) {
        super(l);
    }

    private ValueAnimator createDimensionAnimator(int from, int to, long duration, final AnimatedDimension dimension) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                onDimensionUpdate(animation, dimension);
            }
        });
        return animator;
    }

    private boolean isChanged(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (this.widthFrom != widthFrom) {
            return true;
        } else if (this.widthTo != widthTo) {
            return true;
        } else if (this.heightFrom != heightFrom) {
            return true;
        } else if (this.heightTo != heightTo) {
            return true;
        } else {
            return this.radius != radius;
        }
    }

    private void onDimensionUpdate(ValueAnimator animation, AnimatedDimension dimension) {
        int value = (int) animation.getAnimatedValue();

        switch (dimension) {
            case Width:
                shapeValues.setWidth(value);
                break;
            case Height:
                shapeValues.setHeight(value);
                break;
            case Radius:
                shapeValues.setRadius(value);
                break;
        }

        if (listener != null) {
            listener.onUpdate(shapeValues);
        }
    }

    /**
     * Starts empty; setDimensions replaces it with a filled set.
     */
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * Updates only the duration field here. The animators pick it up the next time setDimensions
     * rebuilds the set, which happens only when an input changes.
     */
    public ResizeAnimator withDuration(long newDuration) {
        super.setDuration(newDuration);
        return this;
    }

    @Override
    public ResizeAnimator setProgress(float progress) {
        if (animator != null) {
            AnimatorSet animatorSet = (AnimatorSet) animator;

            long playTime = (long) (progress * (float) duration);
            boolean isWidthDuration = false;

            for (Animator animation : animatorSet.getChildAnimations()) {
                ValueAnimator valueAnimator = (ValueAnimator) animation;
                long valueDuration = valueAnimator.getDuration();

                long playTime2;
                // Children visited after the first full-length one are treated as second-half
                // animators, so their play time is reduced by their own duration, which is their
                // start offset.
                if (isWidthDuration) {
                    playTime2 = playTime - valueDuration;
                } else {
                    playTime2 = playTime;
                }

                // Second-half animators are left alone before their start, and every child is
                // clamped to its own length. Example, if the width child precedes the returning
                // ones: duration 350 and progress 0.8 give 280 ms. The shrinking height and radius
                // clamp at 175, the width reaches 280, and the returning height and radius get 280
                // minus 175, which is 105.
                if (playTime2 < 0) {
                    continue;
                }

                if (playTime2 >= valueDuration) {
                    playTime2 = valueDuration;
                }

                if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                    valueAnimator.setCurrentPlayTime(playTime2);
                }

                // For any positive duration only the width animator meets this test, because the
                // others last half as long.
                if (!isWidthDuration && valueDuration >= duration) {
                    isWidthDuration = true;
                }
            }
        }

        return this;
    }

    public ResizeAnimator setDimensions(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (isChanged(widthFrom, widthTo, heightFrom, heightTo, radius)) {
            AnimatorSet animatorSet = (AnimatorSet) createAnimator();
            animator = animatorSet;

            this.widthFrom = widthFrom;
            this.widthTo = widthTo;
            this.heightFrom = heightFrom;
            this.heightTo = heightTo;
            this.radius = radius;

            // Radius dips to two thirds at mid-animation, truncated: radius 10 gives 6, and radius
            // 12 gives 8.
            int smallRadius = (int) (radius / 1.5);
            // This is integer halving: an odd duration such as 351 gives 175 per half, one
            // millisecond short of the width animator.
            long halfDuration = this.duration / 2;
            
            ValueAnimator widthAnimator = createDimensionAnimator(widthFrom, widthTo, duration, AnimatedDimension.Width);
            ValueAnimator heightAnimatorTo = createDimensionAnimator(heightFrom, heightTo, halfDuration, AnimatedDimension.Height);
            ValueAnimator radiusAnimatorTo = createDimensionAnimator(radius, smallRadius, halfDuration, AnimatedDimension.Radius);
            ValueAnimator heightAnimatorFrom = createDimensionAnimator(heightTo, heightFrom, halfDuration, AnimatedDimension.Height);
            ValueAnimator radiusAnimatorFrom = createDimensionAnimator(smallRadius, radius, halfDuration, AnimatedDimension.Radius);

            // The shrinking height and radius run together with the width from time zero. The
            // returning height and radius start after the shrinking height ends, at half the
            // duration.
            animatorSet.play(heightAnimatorTo)
                    .with(radiusAnimatorTo)
                    .with(widthAnimator)
                    .before(heightAnimatorFrom)
                    .before(radiusAnimatorFrom);
        }

        return this;
    }

    private enum AnimatedDimension {
        Width,
        Height,
        Radius
    }
}
