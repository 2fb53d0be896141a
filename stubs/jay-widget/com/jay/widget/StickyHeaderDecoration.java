// Stand-in for com.jay.widget (StickyHeaders layout managers, not served by Maven Central): draws the header row that
// belongs to the first visible row over the top of the list, pushed up by the next header as it arrives.
package com.jay.widget;

import android.graphics.Canvas;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.ViewHolder holder;

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof StickyHeaders) || parent.getChildCount() == 0) {
            return;
        }
        StickyHeaders headers = (StickyHeaders) adapter;
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = firstPosition;
        while (headerPosition >= 0 && !headers.isStickyHeader(headerPosition)) {
            headerPosition--;
        }
        if (headerPosition < 0 || (headerPosition == firstPosition && first.getTop() >= parent.getPaddingTop())) {
            return;
        }
        View header = bind(parent, adapter, headerPosition);
        float offset = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && headers.isStickyHeader(position)) {
                offset = Math.min(offset, child.getTop() - header.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        // The header is only painted onto the canvas. The library adds it as a real child view of
        // the list, so unlike the library's header, this one takes no touches.
        header.draw(canvas);
        canvas.restore();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private View bind(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        if (holder == null || holder.getItemViewType() != type) {
            if (holder != null && adapter instanceof StickyHeaders.ViewSetup) {
                ((StickyHeaders.ViewSetup) adapter).teardownStickyHeaderView(holder.itemView);
            }
            holder = adapter.createViewHolder(parent, type);
            if (adapter instanceof StickyHeaders.ViewSetup) {
                ((StickyHeaders.ViewSetup) adapter).setupStickyHeaderView(holder.itemView);
            }
        }
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
