/*
 * Draws a divider at the bottom of each item whose view type equals
 * ProductSection.PRD_07_TOGETHER_BUY_ITEM, skipping every other type and one excluded adapter
 * position. onDraw draws nothing until setDrawable supplies a divider and a layout manager is
 * attached.
 */
package ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.model.ProductSection;

/**
 * 특정 아이템에 divider가 불필요한 상황에 대응함.
 */
public class TogetherBuyDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    /**
     * Reused for every child on each draw pass, so no Rect is allocated per item.
     */
    private final Rect bounds = new Rect();

    private final int excludedPosition;

    public TogetherBuyDecoration(Context context, int excludedPosition) {
        this.excludedPosition = excludedPosition;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left;
        final int right;

        // Saved before clipping and restored at the end so the clip does not carry over into later
        // drawing on the same canvas.
        canvas.save();
        // When the list clips to padding, the divider spans only the padded width and is clipped
        // to the padded area; otherwise it spans the full width.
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
            // Children being removed or not yet bound report a negative position and are skipped.
            if (parent.getChildAdapterPosition(child) >= 0) {
                final int adapterPosition = parent.getChildAdapterPosition(child);
                if(parent.getAdapter().getItemViewType(adapterPosition) != ProductSection.PRD_07_TOGETHER_BUY_ITEM.getValue()){
                    continue;
                }

                if (adapterPosition == excludedPosition) {
                    continue;
                }

                parent.getDecoratedBoundsWithMargins(child, bounds);
                // The divider sits inside the item's bottom edge and follows its translation. For
                // example, bounds.bottom 300, translationY 0.4 and intrinsic height 2 give bottom
                // 300 and top 298.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation leaves outRect at zero, and both branches below also set zero,
        // so items get no extra space and the divider overlaps the bottom of the item.
        super.getItemOffsets(outRect, view, parent, state);
        int idx = parent.getChildAdapterPosition(view);
        int itemViewType = parent.getAdapter().getItemViewType(idx);

        if(ProductSection.PRD_07_TOGETHER_BUY_ITEM.getValue() != itemViewType) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if(excludedPosition == idx) {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        drawVertical(c, parent);
    }

}
