package com.renlavel.lottedutyfree.common.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Hanging indent for a bullet line ("ㆍ" + text): the first line starts at the margin and the
 * wrapped lines are indented by the width of the bullet, so they line up under the text.
 */
public class IndentLeadingMarginSpan implements LeadingMarginSpan {

    /** The bullet's width, 8dp. */
    private final int restIndent = (int) (8 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public int getLeadingMargin(boolean first) {
        return first ? 0 : restIndent;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
