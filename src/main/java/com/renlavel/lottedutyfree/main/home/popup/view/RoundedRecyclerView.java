/*
 * RecyclerView that clips its children's drawing to a rectangle with independently rounded
 * corners. The clip path is cached and is dropped on a resize or on setRoundedCorners.
 * dispatchDraw then rebuilds it lazily from the current size and corner flags.
 */
package com.renlavel.lottedutyfree.main.home.popup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RoundedRecyclerView extends RecyclerView {

    private boolean roundTopLeft;

    private Path clipPath;

    /**
     * Defaults to 0, so corners stay square until setRoundedCorners is called.
     */
    private int cornerRadius;

    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;


    public RoundedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private Path getPath() {
        Path path = new Path();

        // addRoundRect reads x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. For example, radius 16 with only the top corners set gives
        // 16,16,16,16,0,0,0,0.
        float[] radiuses = new float[8];

        if (roundTopLeft) {
            radiuses[0] = radiuses[1] = cornerRadius;
        }

        if (roundTopRight) {
            radiuses[2] = radiuses[3] = cornerRadius;
        }

        if (roundBottomRight) {
            radiuses[4] = radiuses[5] = cornerRadius;
        }

        if (roundBottomLeft) {
            radiuses[6] = radiuses[7] = cornerRadius;
        }


        path.addRoundRect(
                new RectF(0,
                        0,
                        getWidth(),
                        getHeight()),
                radiuses,
                Path.Direction.CW);
        return path;
    }

    /**
     * The argument order puts bottom-left before bottom-right, unlike the radius array. The path is
     * built again with these corners at the next draw.
     */
    public void setRoundedCorners(int cornerRadius, boolean roundTopLeft, boolean roundTopRight,boolean roundBottomLeft,boolean roundBottomRight) {
        this.cornerRadius = cornerRadius;
        this.roundTopLeft = roundTopLeft;

        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
        clipPath = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached path matches the old size, so it is dropped here.
        clipPath = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is built at the first draw and again after a resize or a corner change.
        if (clipPath == null) {
            clipPath = getPath();
        }
        // The clip is applied before the children draw. The view's own background and onDraw
        // output come earlier in View.draw and are not clipped.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }
}
