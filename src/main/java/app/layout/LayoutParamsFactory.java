/*
 * Builds FrameLayout parameters that fill the parent in both width and height; each call returns a
 * new instance, so a caller can change it without affecting others.
 */
package app.layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LayoutParamsFactory {

    public static final FrameLayout.LayoutParams createMatchParentParams() {
        return buildMatchParentParams();
    }

    private static final FrameLayout.LayoutParams buildMatchParentParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }
}
