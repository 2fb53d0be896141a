/*
 * Bare View subclass with no behavior of its own; each constructor forwards to the matching View
 * constructor, so it can be inflated from XML or built in code.
 */
package com.renlavel.lottedutyfree.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FakeGnbView extends View {
    public FakeGnbView(Context context) {
        super(context);
    }

    public FakeGnbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeGnbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form exists only from API 21.
     */
    @TargetApi(21)
    public FakeGnbView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
