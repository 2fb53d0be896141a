/*
 * Draws a line drawable under each product row, grid or inline, in a RecyclerView, except a row
 * directly followed by the footer. getItemOffsets reserves the drawable's intrinsic height below
 * those rows, and drawVertical paints the line inside that space, so both methods must use the
 * same type test. Only VERTICAL orientation is accepted. If the resource drawable cannot be
 * loaded, the divider stays null, which turns off both drawing and offsets.
 */
package com.renlavel.lottedutyfree.corner.common.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class ProductItemDivider extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final String TAG = "DividerItem";
    private final Rect mBounds;
    private Drawable mDivider;
    private int mOrientation;

    public ProductItemDivider(Context context) {
        mBounds = new Rect();

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.goods_list_line_divider);
        if (drawable != null) {
            mDivider = drawable;
            setDrawable(drawable);
        }

        setOrientation(VERTICAL);
    }

    public void setOrientation(int orientation) {
        // Any value other than 1 (VERTICAL) throws, so the declared HORIZONTAL constant is
        // rejected too.
        if (orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be VERTICAL");
        }

        mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }

        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() != null && mDivider != null) {
            if (mOrientation == VERTICAL) {
                drawVertical(c, parent);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // This saves the canvas so the clip set below is undone by restore once all dividers are
        // drawn.
        canvas.save();
        final int left;
        final int right;

        // When the list clips to its padding, lines span only the area between the paddings, and
        // the canvas is clipped so nothing draws over them. Otherwise lines run the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Children with no adapter position report a negative value and are skipped.
            if (parent.getChildAdapterPosition(child) < 0) continue;
            int position = parent.getChildAdapterPosition(child);
            int itemViewType = parent.getAdapter().getItemViewType(position);
            // The adapter is asked for the type of position + 1. For the last item that is one
            // past the end, so the adapter's getItemViewType must accept that index.
            int nextItemType = parent.getAdapter().getItemViewType(position + 1);
            if ((itemViewType == ItemTypeBase.LISTITEM_PRODUCT_GRID || itemViewType == ItemTypeBase.LISTITEM_PRODUCT_INLINE)
                    && nextItemType != ItemTypeBase.LISTITEM_FOOTER) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The line hangs from the decorated bottom, shifted by the child's translation so
                // it follows moving rows. For example, a bottom of 500 with no translation and a
                // 2px drawable draws from 498 to 500, inside the offset reserved by
                // getItemOffsets.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable, no space is reserved, which matches onDraw skipping all drawing.
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            int position = parent.getChildAdapterPosition(view);
            int itemViewType = parent.getAdapter().getItemViewType(position);
            int nextItemType = parent.getAdapter().getItemViewType(position + 1);
            if (itemViewType == ItemTypeBase.LISTITEM_PRODUCT_GRID || itemViewType == ItemTypeBase.LISTITEM_PRODUCT_INLINE) {
                // The last product row before the footer gets no bottom gap, mirroring the check
                // in drawVertical.
                if (nextItemType == ItemTypeBase.LISTITEM_FOOTER) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
                }
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
