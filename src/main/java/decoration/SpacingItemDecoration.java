/*
 * Sets RecyclerView item spacing. Every item gets a 25dp bottom gap, the first item 15dp left and
 * 5dp right, and the last item the mirror of that. Any other item gets 5dp on both sides and no
 * top gap.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.util.DensityUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        outRect.bottom = DensityUtils.dpToPx(view.getContext(), 25.f);
        // Position 0 is tested first, so a single-item list gets the first-item insets (15dp left,
        // 5dp right), not the last-item ones.
        if(pos == 0)
        {
            outRect.left = DensityUtils.dpToPx(view.getContext(), 15.f);
            outRect.right = DensityUtils.dpToPx(view.getContext(), 5.f);
        }
        else if(pos == parent.getAdapter().getItemCount() - 1)
        {
            outRect.left = DensityUtils.dpToPx(view.getContext(), 5.f);
            outRect.right = DensityUtils.dpToPx(view.getContext(), 15.f);
        }
        else
        {
            outRect.set(
                    DensityUtils.dpToPx(view.getContext(), 5.f),
                    0,
                    DensityUtils.dpToPx(view.getContext(), 5.f),
                    outRect.bottom);
        }
    }
}
