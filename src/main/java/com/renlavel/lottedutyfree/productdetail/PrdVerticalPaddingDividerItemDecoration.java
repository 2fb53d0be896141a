/*
 * Draws a divider across the bottom edge of each RecyclerView row of view type 50, except the row
 * at buyTogetherLastPosition. Nothing is drawn until setDrawable supplies a drawable.
 * getItemOffsets leaves every row with zero offsets, so the divider overlaps the row's own bottom
 * pixels instead of using added space.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PrdVerticalPaddingDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect mBounds = new Rect();
    private Drawable mDivider;
    /**
     * Adapter position of the row of view type 50 that gets no divider.
     */
    private final int buyTogetherLastPosition;

    public PrdVerticalPaddingDividerItemDecoration(Context context, int buyTogetherLastPosition) {
        this.buyTogetherLastPosition = buyTogetherLastPosition;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Saving and restoring the canvas keeps the padding clip from affecting other drawing on
        // the same canvas.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the divider spans only the padded width and is clipped to the padded
        // area; otherwise it runs the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position (-1), such as rows being removed, are skipped.
            if (position >= 0) {
                final int adapterPosition = parent.getChildAdapterPosition(child);
                final int viewType = parent.getAdapter().getItemViewType(adapterPosition);
                // dividers only between items of view type 50, except after the last one
                if (viewType == 50 && adapterPosition != buyTogetherLastPosition) {
                    parent.getDecoratedBoundsWithMargins(child, mBounds);

                    // Adding the translation keeps the divider on rows that are animating. The top
                    // is the bottom minus the intrinsic height, so a bottom of 500 and a 2 px
                    // drawable give bounds 498 to 500.
                    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int adapterPosition = parent.getChildAdapterPosition(view);
        final int viewType = parent.getAdapter().getItemViewType(adapterPosition);

        // Every branch, including the fall-through, leaves outRect at the zeros set by the base
        // implementation.
        if (50 == viewType) {
            if(buyTogetherLastPosition == adapterPosition) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        } else {
            outRect.set(0, 0, 0, 0);
            return;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing is a no-op until setDrawable has been called and while no layout manager is
        // attached.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        } else {
            drawVertical(c, parent);
        }
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // Rejects null at runtime even though the parameter is annotated @NonNull.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }
}
