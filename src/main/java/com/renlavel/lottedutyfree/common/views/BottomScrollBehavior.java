/*
 * Slides a view down as content scrolls down and back up as it scrolls up, keeping it between its
 * resting Y and one height below. It animates the view back to rest when the list reaches its
 * bottom, and it gets its deltas and edge events from CombinedScrollListener.
 */
package com.renlavel.lottedutyfree.common.views;

import androidx.core.math.MathUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

@Deprecated
public class BottomScrollBehavior extends CombinedScrollListener {
    private static final String TAG = "BottomScrollBehavior";

    private View target;

    private float originY = 0;

    public BottomScrollBehavior(View target) {
        this.target = target;

        if (target != null) {
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The resting Y is read once, after the first layout finishes.
                    originY = target.getY();
                }
            });
        }
    }

    @Override
    public void onScroll(int dy) {
        // A new scroll delta cancels a pending return animation so the two do not fight.
        if (anim != null) {
            anim.cancel();
        }

        // While originY is still 0, scroll deltas are ignored, which also holds for a view that
        // really rests at Y 0.
        if (originY > 0) {
            float y = target.getY() + dy;
            // Example: originY 1800 and height 160. From Y 1850, dy 200 clamps to 1960 and dy -100
            // clamps to 1800.
            y = MathUtils.clamp(y, originY, originY + target.getHeight());
            target.setY(y);
        }
    }

    private ViewPropertyAnimator anim;

    @Override
    public void hitBottom() {
        anim = target.animate()
                .setDuration(250L)
                .setInterpolator(new FastOutSlowInInterpolator())
                .y(originY);
        anim.start();
    }

    @Override
    public void hitTop() {

    }
}
