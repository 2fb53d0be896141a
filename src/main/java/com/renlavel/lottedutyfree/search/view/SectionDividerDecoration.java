package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class SectionDividerDecoration extends DividerItemDecoration {
    public SectionDividerDecoration(Context context, Drawable drawable) {
        super(context, DividerItemDecoration.VERTICAL);
        setDrawable(drawable);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For a vertical DividerItemDecoration, the super call sets only the bottom, to the
        // drawable's intrinsic height, so height() here is that value.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        int type =parent.getAdapter().getItemViewType(pos);
        // Types 106 and 107 keep that bottom space, and all others get no offset; onDraw draws
        // the divider below those two types only.
        if(type == 106 || type == 107) {
            outRect.set(0, 0, 0, outRect.height());
        }
        else {
            outRect.set(0,0,0,0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The super call paints a divider at every row's foot; rows of other types have no space
        // for it, so their bounds are clipped out and their content stays uncovered.
        c.save();
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int type = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(child));
            if (type != 106 && type != 107) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                bounds.offset(0, Math.round(child.getTranslationY()));
                c.clipRect(bounds, Region.Op.DIFFERENCE);
            }
        }
        super.onDraw(c, parent, state);
        c.restore();
    }
}
