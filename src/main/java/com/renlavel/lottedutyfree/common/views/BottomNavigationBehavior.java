/*
 * Moves a bottom bar inside a CoordinatorLayout while a vertical nested scroll runs, and snaps it
 * fully open or fully closed when a RecyclerView target goes idle. The first layout records the
 * bar's resting Y and its height. Each nested scroll start records the scroll target and attaches
 * one shared scroll listener to it. During pre-scroll the bar follows dy while content remains
 * below, and animates open at the end. The open and close animations share one ValueAnimator
 * field, and each new animation cancels the previous one.
 */
package com.renlavel.lottedutyfree.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A {@link CoordinatorLayout.Behavior} for bottom navigation. It hides/shows the bottom bar
 * when the users scrolls down/up.
 */
@Deprecated
public class BottomNavigationBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public final static String TAG = "BottomNavigationBehavior";

    /**
     * The child captured on the first layout. The animations and the idle snap test move and read
     * this view.
     */
    private View bottomBar;
    /**
     * The first nested scroll target seen. It is never replaced, and openBottomBar uses it to
     * check whether content remains below.
     */
    private View target;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The resting Y and height of the bar. Both stay 0 until the global layout listener fires.
     */
    private float originY = 0;
    private int height = 0;
    /**
     * True while an animation runs. The open animation clears it itself, but after a close it
     * stays true until the next cancelAnimation.
     */
    private boolean isAnimate = false;
    /**
     * Makes sure the layout listener is registered only on the first layout pass.
     */
    private boolean initial = true;

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull final V child, int layoutDirection) {

        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        if (initial) {
            bottomBar = child;
            bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so that later layouts, taken while the bar is
                    // translated, cannot overwrite originY with a shifted position.
                    bottomBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    originY = bottomBar.getY();
                    height = bottomBar.getHeight();

                }
            });
            initial = false;
        }
        return result;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        setTarget(target);
        // Only pure vertical scrolls are accepted, so horizontal or mixed scrolls never reach
        // onNestedPreScroll for this child.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    private void setTarget(View _target) {
        // Later targets still get the scroll listener below, but this field keeps the first one.
        if (target == null) {
            target = _target;
        }

        if (_target != null && _target instanceof RecyclerView) {
            final RecyclerView rv = (RecyclerView) _target;
            // One listener is created lazily and shared by every RecyclerView target.
            if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // At the bottom end the bar always opens, so it does not cover the last
                        // items.
                        if (!recyclerView.canScrollVertically(1)) {
                            openBottomBar();
                            return;
                        }
                        // snap closed when more than half of the bar is hidden
                        int computedScroll = height / 2;
                        // Example: originY 1800 and height 160 give a limit of 1880, so a bar at Y
                        // 1900 closes and one at 1860 opens.
                        if (bottomBar.getY() > originY + computedScroll) {
                            closeBottomBar();
                        } else {
                            openBottomBar();
                        }
                    }
                }


            };
            }
            // Removing the listener before adding it stops a RecyclerView from getting it twice
            // when nested scrolls start on it again.
            rv.removeOnScrollListener(scrollListener);
            rv.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // While content remains below, dy adds to translationY, clamped to 0..height. For example,
        // translation 40 with height 160 and dy 150 gives 160, fully hidden, while dy -60 gives 0.
        // Any running animation is cancelled first so it does not fight the drag.
        if (target.canScrollVertically(1)) {
            cancelAnimation();
            child.setTranslationY(Math.max(0, Math.min(child.getHeight(), child.getTranslationY() + dy)));
        } else {
            openBottomBar();
        }
    }

    /**
     * These overrides only delegate to the base Behavior.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                    float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        return super.onInterceptTouchEvent(parent, child, ev);
    }


    private ValueAnimator animator;

    /**
     * Duration in milliseconds shared by the open and close animations.
     */
    private static final long ANIM_DURATION = 250L;


    private void openBottomBar() {
        // Does nothing until a nested scroll has set a target. It also leaves a running animation
        // alone at the bottom end, so repeated pre-scroll calls there do not restart it.
        if (target == null) {
            return;
        }
        if (isAnimate && !target.canScrollVertically(1)) {
            return;
        }

        cancelAnimation();

        // Animates from the bar's current Y back to originY, and the update listener writes each
        // frame with setY.
        animator = ValueAnimator.ofFloat(bottomBar.getY(),
                originY).setDuration(ANIM_DURATION);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                bottomBar.setY(value);
            }
        });
        // Only the open animation resets isAnimate when it ends or is cancelled.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnimate = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimate = false;
            }
        });
        animator.start();
        isAnimate = true;
    }

    /**
     * Animates the bar to originY + height, one full height below its resting place. It has no
     * target check and no end listener.
     */
    private void closeBottomBar() {

        cancelAnimation();
        animator = ValueAnimator.ofFloat(bottomBar.getY(),
                originY + height).setDuration(ANIM_DURATION);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                bottomBar.setY(value);
            }
        });
        animator.start();

        isAnimate = true;
    }

    /**
     * Cancelling triggers the open animation's cancel listener. Removing the update listeners
     * afterward keeps the dropped animator from moving the bar again.
     */
    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
            isAnimate = false;
        }
    }
}
