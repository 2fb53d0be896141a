/*
 * A RecyclerView whose children are clipped to a rectangle with chosen corners rounded. The clip
 * path is built lazily in dispatchDraw from the current size and corner settings, then cached.
 * setCorner and size changes discard it so the next draw rebuilds it.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RoundedRecyclerView extends RecyclerView {
    private Path path;
    /**
     * Applied to the path as given, in pixels; setCorner does not convert it.
     */
    private int radius;
    private boolean topLeft;
    private boolean topRight;
    private boolean bottomLeft;
    private boolean bottomRight;


    public RoundedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RoundedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The clip path is built again with these corners at the next draw.
     */
    public void setCorner(int dp, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.radius = dp;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        path = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path = null;
    }

    private Path getPath() {
        final Path path = new Path();
        // Eight values, an x and y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left; unset corners stay 0 and are square. For example,
        // setCorner(16, true, true, false, false) gives {16,16,16,16,0,0,0,0}.
        float[] radii = new float[8];
        if (topLeft) {
            radii[0] = radius;
            radii[1] = radius;
        }
        if (topRight) {
            radii[2] = radius;
            radii[3] = radius;
        }
        if (bottomRight) {
            radii[4] = radius;
            radii[5] = radius;
        }
        if (bottomLeft) {
            radii[6] = radius;
            radii[7] = radius;
        }

        // Spans the whole view in its own coordinates, so the clip follows the current width and
        // height.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is cached until the size or the corners change.
        if (path == null) {
            path = getPath();
        }
        // Clipping before super.dispatchDraw limits only the children; the view's background,
        // drawn earlier in the draw pass, is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
