/*
 * Drives a row of selectable category tabs: depending on the constructor flag, zero or two fixed
 * header tabs come before one tab per category. A single selected adapter position decides which
 * tab gets the active text colour, the selection bar and the selected badge. A tap on a row reads
 * its position from the view tag and updates that shared selection. It then tells the listener,
 * logs an analytics event and rebinds every row so the old and new tabs repaint.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.best.BestCatListItem;

import java.util.List;

/**
 * Category tabs. The first getHeaderCount() positions are the fixed monthly and weekly entries,
 * followed by one entry per category.
 */
public class HomeBestCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int activeColor = Color.parseColor("#F11d13");
    private static final int inactiveColor = Color.parseColor("#999999");

    /**
     * 0 when the constructor gets chinaBest true, otherwise 2; fixed for the adapter's life.
     */
    private final int instanceHeaderCount;

    /**
     * Adapter position of the current tab, counted with the headers included, so 0 is the first
     * header when there are two and the first category when there are none.
     */
    protected int selectedPosition = 0;
    protected final List<BestCatListItem> categories;

    private final OnCategorySelectedListener listener;

    public HomeBestCategoryAdapter(boolean chinaBest, List<BestCatListItem> categories, OnCategorySelectedListener listener) {
        this.categories = categories;
        this.listener = listener;


        if (chinaBest) {
            this.instanceHeaderCount = 0;
        } else {
            this.instanceHeaderCount = 2;
        }
    }

    public int getHeaderCount() {
        return instanceHeaderCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value; the caller has to refresh the rows before the new selection shows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list still shows the header tabs; with 5 categories and 2 headers the count is 7.
        if (categories == null) {
            return instanceHeaderCount;
        }
        return categories.size() + instanceHeaderCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemViewHolder itemViewHolder = (CategoryItemViewHolder) holder;

        boolean isCurrent = position == selectedPosition;

        String categoryName;
        if (position < instanceHeaderCount) {
            categoryName = itemViewHolder.itemView.getContext().getString(position == 0 ? R.string.montly_top : R.string.weelky_top);
            // Header rows use the badge icon, and its selected state follows the current tab so
            // the selector drawable can switch.
            itemViewHolder.ivIcon.setImageResource(position == 0 ? R.drawable.selector_best_badge_month : R.drawable.selector_best_badge_week);
            itemViewHolder.ivIcon.setSelected(isCurrent);
            itemViewHolder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            // The category index is shifted by the header count. With two headers, position 2
            // shows categories[0].
            categoryName = categories.get(position - instanceHeaderCount).getCatNm();
            // Holders are recycled, so category rows must hide an icon that a header row may have
            // left visible.
            itemViewHolder.ivIcon.setVisibility(View.GONE);
        }

        itemViewHolder.tvName.setText(categoryName);
        itemViewHolder.tvName.setTextColor(isCurrent ? activeColor : inactiveColor);
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        itemViewHolder.vSelectionBar.setVisibility(isCurrent ? View.VISIBLE : View.INVISIBLE);

        // The click listener reads the position back from the tag.
        itemViewHolder.itemView.setTag(position);
        // The name is kept on the holder for the analytics event sent on a tap.
        itemViewHolder.setCategoryName(categoryName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_13_best_category_item, parent, false);
        return new CategoryItemViewHolder(v);
    }

    class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.vCategoryContainer)
        LinearLayout vCategoryContainer;
        @BindView(R.id.vSelectionBar)
        View vSelectionBar;

        private String categoryName;

        CategoryItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = (Integer) v.getTag();
                    // Tapping the current tab does nothing; otherwise the selection changes even
                    // when no listener is set, and the analytics event is only sent together with
                    // the listener call.
                    if (position != selectedPosition) {
                        selectedPosition = position;
                        if (listener != null) {
                            listener.onCategorySelected(selectedPosition);
                            LotteApplication.getInstance()
                                            .sendGaEvent("MO_메인_베스트 카테고리", categoryName, categoryName);
                        }
                        // Rebinds all rows because both the previously selected tab and the new
                        // one need their colour, bar and badge redrawn.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(int position);
    }
}
