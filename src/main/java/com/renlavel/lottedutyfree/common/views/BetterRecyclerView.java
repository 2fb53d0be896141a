/*
 * A RecyclerView that intercepts a touch from its children only after the tracked pointer moves
 * past the touch slop along an axis the layout manager can scroll, so a child can keep a gesture
 * in the other direction. Down events record the pointer id and starting point. Move events are
 * compared against them while the list is not already dragging. Other events, and any exception,
 * fall through to RecyclerView's own handling. setScrollingTouchSlop keeps the local slop in step
 * with the one RecyclerView uses.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.util.Logger;

public class BetterRecyclerView extends RecyclerView {
    private static final int INVALID_POINTER = -1;
    /**
     * Distance in pixels a pointer must move before interception; starts as the scaled default
     * touch slop.
     */
    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Pointer whose movement is measured; replaced whenever another pointer goes down.
     */
    private int mScrollPointerId = INVALID_POINTER;
    
    public BetterRecyclerView(Context context) {
        this(context, null);
    }
    
    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        
        try {
            
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                    // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                    // pixel.
                    mInitialTouchX = (int) (e.getX() + 0.5f);
                    mInitialTouchY = (int) (e.getY() + 0.5f);
                    // Still handed to super so RecyclerView records its own touch state.
                    return super.onInterceptTouchEvent(e);
                
                case MotionEvent.ACTION_POINTER_DOWN:
                    mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                    mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                    mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                    return super.onInterceptTouchEvent(e);
                
                case MotionEvent.ACTION_MOVE: {
                    final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                    // The tracked pointer is not in this event, so nothing is intercepted.
                    if (index < 0) {
                        return false;
                    }
                    
                    final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                    final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - mInitialTouchX;
                        final int dy = y - mInitialTouchY;
                        boolean startScroll = false;
                        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                        final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                        // Example for a horizontal-only list with slop 24: dx 30 and dy 40 pass
                        // the slop but |dx| is below |dy| and vertical scrolling is impossible, so
                        // neither branch starts a scroll; when both axes scroll, passing the slop
                        // on either one is enough.
                        if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy)
                                || canScrollVertically)) {
                            startScroll = true;
                        }
                        if ((canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx)
                                || canScrollHorizontally)) || startScroll) {
                            return super.onInterceptTouchEvent(e);
                        }
                        // Returning false here skips super, leaving this move with the children.
                        return false;
                    }
                    // Already dragging, so the event falls through to super.
                    break;
                }
            }
            
            return super.onInterceptTouchEvent(e);
            
        } catch (Exception ex) {
            // Logged, then super's answer is used instead.
            Logger.error(ex.toString());
        }
        
        return super.onInterceptTouchEvent(e);
    }
    
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other slop constants leave mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }
}
