/*
 * Base class for a vertical LinearLayout bar that slides away and back with a 300 ms animation of
 * its Y position and forwards clicks to a callback. Every constructor calls inflateLayout, which
 * asks the subclass for its ViewBinding and then calls initialize. show and hide share one
 * ValueAnimator and an animationState flag; each cancels the running animation and animates from
 * the current Y. On every frame the distance from the laid-out position goes to the
 * OffsetChangeListener, and onLayout keeps that position in originalY.
 */
package com.renlavel.lottedutyfree.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Abstract Action bar
 */

public abstract class ActionBarLayoutBase extends LinearLayout implements View.OnClickListener {
    
    public static final String TAG = "ActionBarLayoutBase";
    
    /**
     * Animation states for show and hide; the state returns to idle when an animation ends or is
     * cancelled.
     */
    private final int ANIMATE_SHOW = 1;
    private final int ANIMATE_HIDE = 2;
    private final int ANIMATE_IDLE = 3;
    
    /**
     * While true, show and hide do nothing, leaving the bar wherever it is.
     */
    boolean ignoreEvent = false;
    protected ActionBarEventCallback callback;
    protected OffsetChangeListener offsetChangeListener;
    
    private ValueAnimator animator;
    private int animationState = ANIMATE_IDLE;
    /**
     * Top from the last changed layout; the target for show and the zero point for reported
     * offsets.
     */
    private float originalY = 0;
    protected ViewBinding binding = null;
    
    public ActionBarLayoutBase(Context context) {
        super(context);
        inflateLayout(context, null);
    }
    
    public ActionBarLayoutBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
        
    }
    
    public ActionBarLayoutBase(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs);
    }
    
    protected abstract void initialize();
    
    protected abstract ViewBinding getViewBinding(Context context);
    
    public void setCallback(ActionBarEventCallback callback) {
        this.callback = callback;
    }
    
    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // For example, with originalY 1700 and height 150, hide runs Y from 1700 to 1850 and
            // reports offsets 0 to 150, and show runs back to offset 0.
            float f = (float) animation.getAnimatedValue();
            setY(f);
            onOffsetChanged(f - originalY);
        }
    };
    
    private void onOffsetChanged(float offset) {
        if (this.offsetChangeListener != null)
            this.offsetChangeListener.onOffsetChange(offset);
    }
    
    AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            animationState = ANIMATE_IDLE;
        }
        
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            animationState = ANIMATE_IDLE;
        }
    };
    
    public void hide() {
        if (ignoreEvent)
            return;
        
        // A second hide while one is running is ignored so the animation is not restarted; after
        // it ends the state is idle, so a later hide runs again from the current Y and notifies
        // the listener again.
        if (animationState == ANIMATE_HIDE) {
            return;
        }
        
        if (animator != null) {
            // Cancelling fires the old animator's cancel and end callbacks, which set the state to
            // idle, before its listeners are removed; the state set after start then replaces it.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
        
        // Target lies one bar height below the laid-out top, moving the bar down by its own
        // height.
        animator = ValueAnimator.ofFloat(getY(), getHeight() + originalY);
        animator.setDuration(300);
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(animatorListenerAdapter);
        animator.start();
        
        animationState = ANIMATE_HIDE;
        
        if (this.offsetChangeListener != null) {
            // Notified when the animation starts, not when it finishes.
            this.offsetChangeListener.onHideActionBar();
        }
    }
    
    /**
     * Runs from the superclass constructor, so a subclass's field initializers and constructor
     * body have not run yet when getViewBinding and initialize are called; attrs is not used here.
     */
    protected final void inflateLayout(Context context, AttributeSet attrs) {
        binding = getViewBinding(context);
        setOrientation(LinearLayout.VERTICAL);
        initialize();
    }
    
    protected void onActionBarEvent(int id) {
        if (callback != null)
            callback.onActionBarClick(id);
    }
    
    // long action listener
    protected void onActionBarLongClickEvent(int viewID) {
        if (callback != null)
            callback.onActionBarLongClick(viewID);
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // setY changes the translation, not the layout top, so this stays the untranslated
            // position while the bar is animated.
            this.originalY = top;
        }
    }
    
    public void setIgnoreEvent(boolean ignore) {
        this.ignoreEvent = ignore;
    }
    
    public void setOffsetChangeListener(OffsetChangeListener listener) {
        this.offsetChangeListener = listener;
    }
    
    public void show() {
        if (ignoreEvent)
            return;
        
        if (animationState == ANIMATE_SHOW) {
            return;
        }
        
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
        
        // Back to the laid-out top, where the reported offset is 0.
        animator = ValueAnimator.ofFloat(getY(), originalY);
        animator.setDuration(300);
        animator.addUpdateListener(animatorUpdateListener);
        animator.addListener(animatorListenerAdapter);
        animator.start();
        
        animationState = ANIMATE_SHOW;
        
        if (this.offsetChangeListener != null) {
            this.offsetChangeListener.onShowActionBar();
        }
    }
    
    public interface ActionBarEventCallback {
        void onActionBarClick(int id);
        
        void onActionBarLongClick(int id);
    }
    
    public interface OffsetChangeListener {
        void onOffsetChange(float offset);
        
        void onShowActionBar();
        
        void onHideActionBar();
    }
}
