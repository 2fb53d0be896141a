/*
 * An image view that shows one of two drawables according to a boolean state. The initial state
 * and both drawables come from styled attributes, and clicks on itself, or on a delegate view,
 * flip the state. Only toggle, and so only a click, notifies the OnToggleListener. setToggle and
 * the image setters change what is shown silently.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.renlavel.lottedutyfree.StyleableIds;

public class ToggleImageButton extends androidx.appcompat.widget.AppCompatImageView
    implements View.OnClickListener
{
    private int             onImageResourceID;
    private int             offImageResourceID;
    /**
     * Every setter redraws from this flag, so it must be updated before setImageResource is
     * called.
     */
    private boolean         isOn = false;
    OnToggleListener listener;

    public interface OnToggleListener{
        void onToggle(boolean isOn);
    }

    //===============================================================
    //main method
    //---------------------------------------------------------------

    public ToggleImageButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    //===============================================================
    //util method
    //---------------------------------------------------------------

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme lookup yields no array when there is no theme, leaving the state off and both
        // resource IDs 0.
        TypedArray arr = null;
        if (context.getTheme() != null) {
            arr = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.toggleImageButton, defStyleAttr, 0);
        }

        // Each attribute falls back to off or 0 when the array is missing or the attribute is
        // absent.
        isOn = arr != null && arr.getBoolean(StyleableIds.toggleImageButtonIsOn, false);
        onImageResourceID = arr != null ? arr.getResourceId(StyleableIds.toggleImageButtonOnImage, 0) : 0;
        offImageResourceID = arr != null ? arr.getResourceId(StyleableIds.toggleImageButtonOffImage, 0) : 0;
        if (arr != null) {
            // The TypedArray is recycled only after all three values are read, since a recycled
            // array must not be used again.
            arr.recycle();
        }
        setImageResource(isOn ? onImageResourceID : offImageResourceID);

        setOnClickListener(this);
    }
    //===============================================================

    //===============================================================
    //listener method
    //---------------------------------------------------------------
    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the state, shows the matching image, notifies the listener if one is set, and returns
     * the new state.
     */
    public boolean toggle() {
        isOn = !isOn;

        setImageResource(isOn ? onImageResourceID : offImageResourceID);

        if (listener != null) {
            listener.onToggle(isOn);
        }
        return isOn;
    }

    /**
     * Unlike toggle, this never calls the listener, so state can be restored from code without a
     * callback.
     */
    public void setToggle(boolean toggle) {
        isOn = toggle;
        setImageResource(isOn ? onImageResourceID : offImageResourceID);
    }

    public void setOnImageResource(@DrawableRes int resid) {
        onImageResourceID = resid;
        setImageResource(isOn ? onImageResourceID : offImageResourceID);
    }
    public void setOffImageResource(@DrawableRes int resid) {
        offImageResourceID = resid;
        setImageResource(isOn ? onImageResourceID : offImageResourceID);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    //===============================================================

    // set Target View will be Clicked
    public void setClickDelegateView(View view) {
        // Removes this view's own click handling so only the delegate toggles it. onClick ignores
        // its argument, so any view routed here toggles this one, and passing null leaves no click
        // route at all.
        setOnClickListener(null);
        setClickable(false);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }
}
