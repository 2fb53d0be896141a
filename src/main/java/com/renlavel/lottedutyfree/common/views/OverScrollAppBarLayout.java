/*
 * Lets a CoordinatorLayout app bar stretch below its laid-out bottom when content is pulled down
 * at the top, growing its CollapsingToolbarLayout child and springing back on release.
 * OverScrollingBehavior, attached by default, records the resting bottom on first layout and
 * allows stretching up to 1.3 times that value. Nested scrolls from a scrolling sibling and direct
 * touches on the app bar both move the bottom through the same clamp, after which calcOverDistance
 * resizes the child and reports the distance to listeners on the app bar. A state flag switches
 * nested scroll and fling callbacks between the stock behavior and over-scroll handling, and a
 * lifted finger or stopped nested scroll starts a short animation back to the resting bottom.
 */
package com.renlavel.lottedutyfree.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlavel.lottedutyfree.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation makes CoordinatorLayout attach OverScrollingBehavior whenever the layout does not
 * name another behavior, so the over-scroll handling needs no XML setup.
 */
@CoordinatorLayout.DefaultBehavior(OverScrollAppBarLayout.OverScrollingBehavior.class)
public class OverScrollAppBarLayout extends AppBarLayout {
    private static final boolean DEBUG = false;
    private static final String TAG = OverScrollAppBarLayout.class.getSimpleName();
    /**
     * Created lazily on the first add; while it stays null, dispatching is a no-op.
     */
    private List<OnOverScrollListener> listeners;

    public OverScrollAppBarLayout(Context context) {
        super(context);
    }

    public OverScrollAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null listeners are ignored and a listener already present is not added twice, so each
     * registered listener gets one callback per update.
     */
    public void addOnOverScrollListener(OnOverScrollListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The view must sit in a CoordinatorLayout, and any behavior already set must be an
     * OverScrollingBehavior or the cast throws. If none is set, a new one is installed first. The
     * callback returning false stops drags that start on the app bar itself; nested scrolling from
     * content is not affected.
     */
    public void disableDrag() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) getLayoutParams();
        AppBarLayout.Behavior behavior = (OverScrollingBehavior) lp.getBehavior();
        if (behavior == null) {
            behavior = new OverScrollingBehavior();
            lp.setBehavior(behavior);
            setLayoutParams(lp);
        }

        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    /**
     * Called by the behavior after each change of the stretched distance; offset is the pixel
     * distance below the resting bottom and overScrollRatio is that distance as a share of the
     * maximum stretch.
     */
    void dispatchOverScrollUpdates(int offset, float overScrollRatio) {
        if (listeners == null) {
            return;
        }

        final int numListeners = this.listeners.size();
        for (int i = 0; i < numListeners; i++) {
            final OnOverScrollListener listener = this.listeners.get(i);
            if (listener != null) {
                listener.onOverScroll(this, offset, overScrollRatio);
            }
        }
    }

    /**
     * Mirror of disableDrag with a callback that returns true, so drags on the app bar are allowed
     * again; it has the same CoordinatorLayout and behavior-type requirements.
     */
    public void enableDrag() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) getLayoutParams();
        AppBarLayout.Behavior behavior = (OverScrollingBehavior) lp.getBehavior();
        if (behavior == null) {
            behavior = new OverScrollingBehavior();
            lp.setBehavior(behavior);
            setLayoutParams(lp);
        }

        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
    }

    /**
     * Removing a listener that was never added, or removing before any add, does nothing.
     */
    public void removeOnOverScrollListener(OnOverScrollListener listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
        }
    }

    public static interface OnOverScrollListener {
        public abstract void onOverScroll(OverScrollAppBarLayout un, int offset, float overScrollRatio);
    }

    /**
     * Holds all over-scroll state for one app bar; the fields below are filled on the first layout
     * pass, so the callbacks that read them rely on layout having run first.
     */
    public static class OverScrollingBehavior extends AppBarLayout.Behavior {
        private static final int STATE_NORMAL = 0;
        private static final int STATE_OVER_SCROLL = 1;
        private final String TAG = "OverScrollingBehavior";
        private OverScrollAppBarLayout mAppBar;
        private ViewGroup mChild;
        private int mMinY = 0; //oveerscroll 이 되지 않는 bottom 지점
        private int mMaxY = 0; //최대로 over scroll 된 지점, 이 이상 over scroll 되지 않음
        private int mChildMinHeight = 0;
        private int mChildMaxHeight = 0;
        /**
         * STATE_OVER_SCROLL means the app bar bottom is below mMinY and nested scrolls and flings
         * are handled here instead of by the stock behavior.
         */
        private int mState = STATE_NORMAL;
        private ValueAnimator mBackToAnimator;
        private IntEvaluator mIntEvaluator = new IntEvaluator();
        /**
         * True only while the spring-back animator runs; it is cleared on cancel, on end and by
         * clearAnimation.
         */
        private boolean mIsAnimate = false;
        private boolean mInitial = true;
        private OverScrollGestureDetector mDetector = new OverScrollGestureDetector();
        /**
         * Negative until the first touch callback reads the scaled touch slop from
         * ViewConfiguration.
         */
        private int mTouchSlope = -1;
        private boolean mIsBeginDragged = false;

        public OverScrollingBehavior() {
        }

        public OverScrollingBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);

        }

        /**
         * Example with mMinY 600 and mMaxY 780: a bottom of 690 gives distance 90 and ratio 90 /
         * 180 = 0.5, and the child becomes its resting height plus 90. A bottom above mMinY
         * returns early, so the child is never shrunk below its resting height.
         */
        private void calcOverDistance() {
            int distance = 0;

            if (mAppBar.getBottom() < mMinY) {
                return;
            }

            distance = Math.abs(mMinY - mAppBar.getBottom());

            float dRatio = (float) distance / (float) Math.abs(mMaxY - mMinY);
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mChild.getLayoutParams();
            lp.height = mChildMinHeight + distance;
            mChild.setLayoutParams(lp);

            if (mAppBar != null) {
                mAppBar.dispatchOverScrollUpdates(distance, dRatio);
            }
        }

        /**
         * Cancelling fires onAnimationCancel, which also clears mIsAnimate; dropping the reference
         * lets the next spring-back build a fresh animator.
         */
        private void clearAnimation() {
            if (mBackToAnimator != null) {
                mBackToAnimator.cancel();
                mBackToAnimator.removeAllUpdateListeners();
                mBackToAnimator = null;

                mIsAnimate = false;
            }
        }

        /**
         * Gives a log label for the touch action; any action not listed, including pointer
         * actions, returns the text "null".
         */
        public String getMotionName(int motion) {

            switch (motion) {
                case MotionEvent.ACTION_DOWN:
                    return "Down";
                case MotionEvent.ACTION_UP:
                    return "Up";
                case MotionEvent.ACTION_MOVE:
                    return "Move";
                case MotionEvent.ACTION_CANCEL:
                    return "Cancel";
                case MotionEvent.ACTION_OUTSIDE:
                    return "Outside";
            }
            return "null";

        }

        /**
         * Every type other than TYPE_TOUCH, including any future type, is labelled as non-touch.
         */
        private String getTypeName(int type) {
            if (type == ViewCompat.TYPE_TOUCH) {
                return "TYPE_TOUCH";
            } else {
                return "TYPE_NON_TOUCH";
            }
        }

        /**
         * Any running spring-back is cancelled first so two animators never write the bottom
         * together. Nothing starts when the bottom is already at or above the resting point.
         */
        private void startBackToAnimation() {
            clearAnimation();
            if (!mIsAnimate && mAppBar.getBottom() > mMinY) {
                mBackToAnimator = ValueAnimator.ofInt(mAppBar.getBottom(), mMinY).setDuration(150);
                mBackToAnimator.setEvaluator(mIntEvaluator);
                mBackToAnimator.setInterpolator(new FastOutLinearInInterpolator());
                mBackToAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int value = (int) animator.getAnimatedValue();
                        // Each frame moves the bottom and then resizes the child and notifies
                        // listeners, so the content follows the animation.
                        mAppBar.setBottom(value);
                        calcOverDistance();
                    }
                });
                mBackToAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        mIsAnimate = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Run once more after the last frame so the child and listeners settle at
                        // the final bottom, which is mMinY, giving distance 0 and ratio 0.
                        calcOverDistance();
                        mIsAnimate = false;
                    }
                });
                mIsAnimate = true;
                mBackToAnimator.start();
            }
        }

        /**
         * Example: clamp(820, 600, 780) returns 780 and clamp(550, 600, 780) returns 600.
         */
        public float clamp(float value, float low, float high) {
            return Math.max(low, Math.min(high, value));
        }

        /**
         * Halts a fling that the stock behavior is running, by reaching into fields declared two
         * classes above AppBarLayout.Behavior. The scroller is forced to finish and the stored
         * fling runnable is cleared so no further fling frames move the app bar. With isExpanded
         * true the app bar is also collapsed through setExpanded(false). A non-touch vertical
         * nested scroll is then started on the app bar.
         */
        public void stopHeaderFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, boolean isExpanded) {

            Class<?> baseBehavior = AppBarLayout.Behavior.class.getSuperclass().getSuperclass();

            Field scroller = ReflectionUtil.getField(baseBehavior, "scroller");
            scroller.setAccessible(true);

            Field flingRunnable = ReflectionUtil.getField(baseBehavior, "flingRunnable");
            flingRunnable.setAccessible(true);

            OverScroller overScr = (OverScroller) ReflectionUtil.getFieldValue(this, null, scroller);
            ReflectionUtil.setFieldValue(this, flingRunnable, null);


            if (overScr != null) {
                overScr.forceFinished(true);
            }

            if (isExpanded) {
                appBarLayout.setExpanded(false);
            }
            ViewCompat.startNestedScroll(appBarLayout, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);

            ReflectionUtil.setFieldValue(this, flingRunnable, null);
        }

        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
            if (mTouchSlope < 0) {
                mTouchSlope = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
            }

            // Only the down event goes to the detector here, so the start position is recorded and
            // any spring-back is cancelled even when the touch is later handled elsewhere.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mDetector.onTouch(ev);
            }
            return super.onInterceptTouchEvent(parent, child, ev);
        }

        /**
         * The first call registers the offset listener and measures the resting geometry once;
         * later layouts just defer to the stock behavior.
         */
        @Override
        public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout abl, int layoutDirection) {
            boolean result = false;

            if (mInitial) {
                abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // An offset outside the total scroll range ends the running fling: beyond
                        // the collapsed end the bar is collapsed, and past the expanded end it is
                        // expanded again without animation.
                        if (verticalOffset < (-appBarLayout.getTotalScrollRange())) {
                            stopHeaderFling(parent, abl, true);
                        } else if (verticalOffset > (appBarLayout.getTotalScrollRange())) {
                            stopHeaderFling(parent, abl, false);
                            abl.setExpanded(true, false);
                        }

                        // Keeps mState in step with the bottom after each offset change, so fling
                        // and pre-scroll callbacks pick the right path.
                        if (mAppBar.getBottom() > mMinY) {
                            mState = STATE_OVER_SCROLL;
                        } else {
                            mState = STATE_NORMAL;
                        }

                    }
                });

                mAppBar = (OverScrollAppBarLayout) abl;
                for (int i = 0; i < mAppBar.getChildCount(); i++) {
                    View child = mAppBar.getChildAt(i);
                    // The app bar needs a direct CollapsingToolbarLayout child, since its height
                    // is read below; with several, the last one found is used.
                    if (child instanceof CollapsingToolbarLayout) {
                        mChild = (ViewGroup) child;
                    }
                }
                result = super.onLayoutChild(parent, abl, layoutDirection);
                // Read after the stock layout so mMinY is the resting bottom. Example: a bottom of
                // 600 gives mMaxY 780, allowing 180 pixels of stretch.
                mMinY = mAppBar.getBottom();
                mMaxY = (int) (mMinY * 1.3f);
                mChildMinHeight = mChild.getHeight();
                mChildMaxHeight += mMaxY - mMinY;
                mInitial = false;
            } else {
                result = super.onLayoutChild(parent, abl, layoutDirection);
            }
            return result;
        }

        /**
         * While stretched, the fling is reported as consumed so the stock behavior does not fling
         * the app bar; the spring-back takes over instead.
         */
        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
            if (mState == STATE_OVER_SCROLL) {
                return true;
            }
            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        }

        @Override
        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
            if (mState == STATE_OVER_SCROLL) {
                return true;
            }
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }

        /**
         * While stretched, upward content scrolling with positive dy shrinks the stretch first.
         * All of dy is marked consumed so the scrolling child stays put until the bar is back at
         * rest, where the state returns to normal.
         */
        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
            if (mState == STATE_OVER_SCROLL) {
                mAppBar.setBottom((int) clamp(mAppBar.getBottom() - dy, mMinY, mMaxY));
                calcOverDistance();


                consumed[1] = dy;

                if (mAppBar.getBottom() <= mMinY) {
                    mState = STATE_NORMAL;
                }
                // Reaching the maximum stops the non-touch nested scroll, which ends a fling, and
                // springs back at once instead of holding at the limit.
                if (mAppBar.getBottom() >= mMaxY) {
                    Log.d(TAG, "ERROR - stop nest scroll");
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                    startBackToAnimation();
                }
            } else {
                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
            }
        }

        /**
         * Downward scroll left over at the top, meaning negative dyUnconsumed, stretches the bar.
         * Example: bottom 600 and dyUnconsumed -50 give a bottom of 650. Any other leftover goes
         * to the stock behavior.
         */
        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if (dyUnconsumed < 0 && mAppBar.getBottom() >= mMinY) {
                Log.d(TAG, "set state overscroll - 1");
                mState = STATE_OVER_SCROLL;
                mAppBar.setBottom((int) clamp(mAppBar.getBottom() + -dyUnconsumed, mMinY, mMaxY));
                calcOverDistance();
            } else {
                super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            }
        }

        /**
         * A new finger-driven scroll stops any stock fling and cancels the spring-back so the
         * finger takes over the current bottom.
         */
        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
            if (type == ViewCompat.TYPE_TOUCH) {
                stopHeaderFling(parent, child, false);
                clearAnimation();
            }

            return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);

        }

        @Override
        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
            // The end of a finger scroll or a fling springs back.
            startBackToAnimation();

            super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        }

        /**
         * Every touch reaches the detector. On lift, the child is resized for the last position
         * and the spring-back starts.
         */
        @Override
        public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {
            if (mTouchSlope < 0) {
                mTouchSlope = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
            }
            mDetector.onTouch(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                calcOverDistance();
                startBackToAnimation();
            }
            return super.onTouchEvent(coordinatorLayout, child, ev);
        }

        /**
         * Turns raw touches on the app bar into vertical distances in the same sign as nested
         * scroll dy: positive when the finger moves up.
         */
        class OverScrollGestureDetector {

            /**
             * Y of the last handled event; onUp resets it to 0.
             */
            float mLastY = 0;

            public OverScrollGestureDetector() {
            }

            /**
             * Each new touch starts a fresh slop check and cancels any spring-back so the bar does
             * not move under the finger.
             */
            public boolean onDown(MotionEvent e) {
                mIsBeginDragged = false;
                mLastY = e.getY();
                clearAnimation();
                return false;
            }

            /**
             * The touch slop is subtracted from the first move that crosses it so the bar does not
             * jump. Example: slop 16, mLastY 500, y 530 gives -30, reduced to -14, so the bottom
             * grows by 14. Before the slop is crossed the move is reported as handled only while
             * the bar is stretched.
             */
            public boolean onMove(MotionEvent ev) {
                float y = ev.getY();
                float ttoringDistance = mLastY - y;
                if (!mIsBeginDragged && Math.abs(ttoringDistance) > mTouchSlope) {
                    mIsBeginDragged = true;
                    if (ttoringDistance > 0) {
                        ttoringDistance -= mTouchSlope;
                    } else {
                        ttoringDistance += mTouchSlope;
                    }
                }

                if (mIsBeginDragged) {
                    mLastY = y;

                    return onScroll(ev, ttoringDistance);
                } else {
                    if (mAppBar.getBottom() > mMinY) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            /**
             * A positive distanceY moves the bottom up, negative moves it down, always held within
             * mMinY to mMaxY; above the resting bottom nothing moves and the state goes back to
             * normal.
             */
            public boolean onScroll(MotionEvent e, float distanceY) {
                if (mAppBar.getBottom() >= mMinY) {
                    mState = STATE_OVER_SCROLL;

                    mAppBar.setBottom((int) clamp(mAppBar.getBottom() + -distanceY, mMinY, mMaxY));
                    calcOverDistance();

                    return true;
                } else {
                    mState = STATE_NORMAL;
                    return false;
                }
            }

            /**
             * Cancel only clears the drag flag, so a cancelled gesture leaves the bottom where it
             * was until the next spring-back.
             */
            public boolean onTouch(MotionEvent ev) {
                int action = ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    return onDown(ev);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    return onMove(ev);
                } else if (action == MotionEvent.ACTION_UP) {
                    return onUp(ev);
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    mIsBeginDragged = false;
                }
                return false;
            }

            /**
             * The last delta from the final move to the lift point is still applied before the
             * behavior starts the spring-back.
             */
            public boolean onUp(MotionEvent e) {
                float y = e.getY();
                float distanceY = mLastY - y;
                mLastY = 0;

                return onScroll(e, distanceY);
            }
        }
    }
}
