/*
 * Adds spacing around grid items and draws a horizontal divider under each visible item.
 * getItemOffsets gives the first span a full left and half right margin and other spans the
 * reverse, puts top spacing on every item and bottom spacing on all but the final row. onDrawOver
 * then paints the divider just below each child's reserved bottom spacing, across the padded
 * width.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableRes2;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int topSpacing;
    private int bottomSpacing;
    Drawable divider;

    public GridSpacingDecoration(Context context, int spacing, int topSpacing, int bottomSpacing) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        // Loaded once here and reused, with new bounds, for every child on every draw pass.
        divider = context.getResources().getDrawable(DrawableRes2.grid_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        try {
            // The cast fails when the item isn't laid out by a GridLayoutManager; that exception,
            // like one from a null adapter below, is caught and leaves outRect as filled so far.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = params.getSpanIndex();
            int position = parent.getChildLayoutPosition(view);

            // With spacing 20, a span-0 item gets left 20 and right 10 and the next span left 10
            // and right 20, so outer edges get 20 and the gap between columns 10+10=20; with an
            // odd value such as 15 the gap is 7+7=14.
            if (spanIndex == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else {
                outRect.right = spacing;
                outRect.left = spacing / 2;
            }

            outRect.top = topSpacing;

            // no bottom spacing for the last row
            if (!(parent.getChildAdapterPosition(view) >= parent.getAdapter().getItemCount() - 1 || (spanIndex == 0 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 2))) {
                // Bottom is 0 for the last adapter item and for a span-0 item at count-2, the left
                // cell of a full final pair: with 6 items, positions 4 and 5 get 0 while position
                // 3 keeps bottomSpacing.
                outRect.bottom = bottomSpacing;
            } else {
                outRect.bottom = 0;
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        try {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Starts below the child's margin plus bottomSpacing, so the divider falls in the
                // gap reserved under the item.
                int top = child.getBottom() + params.bottomMargin + bottomSpacing;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } catch (Exception e) {

        }

    }

}
