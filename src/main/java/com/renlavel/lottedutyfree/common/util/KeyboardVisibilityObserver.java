/*
 * Detects whether the soft keyboard is showing by comparing the root view's height with the
 * window's visible frame on every global layout, and reports changes to a listener. register
 * creates one observer per listener and attaches it to the first child of the activity's content
 * view. A static map keeps that observer until unregister detaches it from the view tree.
 * Callbacks fire once on the first layout, then only when the visible state flips. hideKeyboard
 * and showKeyboard are standalone helpers that go through InputMethodManager.
 */
package com.renlavel.lottedutyfree.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    
    
    /**
     * Keyed by listener, so registering the same listener again replaces its observer rather than
     * adding a second one; each entry holds on to the activity's view until unregister is called.
     */
    private static HashMap<KeyboardVisibilityListener, KeyboardVisibilityObserver> listeners = new HashMap<>();
    private float density;
    
    private KeyboardVisibilityListener callback;
    
    private View contentView;
    /**
     * Null until the first layout, so that first pass always reports a state.
     */
    private Boolean wasKeyboardVisible = null;
    
    
    private KeyboardVisibilityObserver(Activity activity, KeyboardVisibilityListener listener) {
        callback = listener;
        
        // android.R.id.content is a predfined resource in Android which returns the ViewGroup that contains Views the current activitiy
        contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        
        density = activity.getResources().getDisplayMetrics().density;
    }
    
    
    public static void register(Activity activity, KeyboardVisibilityListener listener) {
        // Releases any earlier observer for this listener so its old view tree stops calling back.
        unregister(listener);
        listeners.put(listener, new KeyboardVisibilityObserver(activity, listener));
    }
    
    public static void hideKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    public static void unregister(KeyboardVisibilityListener listener) {
        if (listeners.containsKey(listener)) {
            listeners.get(listener).release();
            listeners.remove(listener);
        }
    }
    
    private void release() {
        // callback is cleared too, so onGlobalLayout reports nothing even if it is called again.
        callback = null;
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    
    
    public static void showKeyboard(Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already open closes it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
    
    
    // ========================================================
    // Overridden from onGlobalLayoutListener
    // ========================================================
    
    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        
        // Pixels of the root view not covered by the visible frame; for example a 2400 px root
        // with a frame from 0 to 1500 gives 900 px, which at density 3 is 300 dp, above 200, so
        // the keyboard counts as visible.
        int height = contentView.getRootView().getHeight() - (r.bottom - r.top);
        float dp = height / density;
        boolean isKeyboardVisible = dp > 200;
        
        if (callback != null && (wasKeyboardVisible == null || isKeyboardVisible != wasKeyboardVisible)) {
            wasKeyboardVisible = isKeyboardVisible;
            // Reports the content view's own height, not the keyboard's height.
            callback.onKeyboardVisibilityChanged(contentView.getHeight(), isKeyboardVisible);
        }
    }
    
    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(int windowHeight, boolean isKeyboardVisible);
    }
    
    
}
