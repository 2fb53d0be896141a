/*
 * Shows one selectable option row in a detail-search filter list and toggles it on tap. bind
 * renders the category text as HTML and takes the starting checked state from isSave. It copies
 * that state onto the item's pinned flag and the check icon. It then installs a click handler that
 * flips the local checked flag and the pinned flag together and reports the new state to the
 * filter listener.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.model.RecentSearch;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailReservePriceViewHolder extends BaseBindableViewHolder<RecentSearch> {

    @BindView(R.id.list_item_container)
    LinearLayout container;
    @BindView(R.id.list_item_linear)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;

    private boolean checked;
    /**
     * Fixed filter key sent to the listener with every toggle.
     */
    private String useRtKey = "svmnUseRt";

    public DetailReservePriceViewHolder(View itemView) {
        super(itemView);
        // Marks toggles from this row as trackable; the flag is passed in every addFilter call.
        this.trackable = true;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
        return new DetailReservePriceViewHolder(v);
    }

    @Override
    public void bind(RecentSearch item, int position, boolean isSave) {

        if (item != null) {

            final String category = item.getCategory();
            final CharSequence title = AppUtils.toSpannedHtml(category);
            tv_title.setText(title);
            // checked belongs to the holder, not the item, and is reset on every bind, so a
            // recycled holder starts from isSave rather than from earlier taps.
            checked = isSave;

            final String keyword = item.getKeyword();
            item.setPinned(isSave);

            if (item.isPinned()) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (checked) {
                        checked = false;
                        item.setPinned(false);
                        iv_check.setVisibility(View.GONE);
                    } else {
                        checked = true;
                        item.setPinned(true);
                        iv_check.setVisibility(View.VISIBLE);
                    }

                    item.setPinned(checked);
                    // Passes the outer position from setPosition, the fixed key, the keyword as
                    // value, the category as label, the row position given to bind, the new pinned
                    // state and the trackable flag; for example, tapping an unchecked row sends
                    // true.
                    checkListener.addFilter(DetailReservePriceViewHolder.this.position, useRtKey, keyword, category, position, item.isPinned(), trackable);

                }
            });

        }


    }
}
