/*
 * Shows one coupon filter row that uses the brand row layout, with the item's category as its
 * HTML-rendered title and a check icon that each tap toggles. bind draws the title and the
 * caller's flag and copies that flag onto the item's pinned state. A tap flips the holder's field,
 * updates the item and reports it under the key "cpnAply_YN" to the inherited checkListener. The
 * item and the holder carry the same state after every bind and tap.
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

public class DetailCouponViewHolder extends BaseBindableViewHolder<RecentSearch> {
    /**
     * Rewritten on each tap: the category and "Y" when checking, emptied when unchecking.
     */
    private String paramKey;
    private String paramValue;
    @BindView(R.id.list_item_container)
    LinearLayout container;
    @BindView(R.id.list_item_linear)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;
    private boolean selected;

    public DetailCouponViewHolder(View view) {
        super(view);
        // trackable is inherited and is passed unchanged with every check event; coupon rows send
        // true.
        this.trackable = true;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
        return new DetailCouponViewHolder(view);
    }


    @Override
    public void bind(final RecentSearch obj, final int position, boolean selected) {
        if (obj != null) {
            final String text = obj.getCategory();
            tv_title.setText(AppUtils.toSpannedHtml(text));
            this.selected = selected;
            if (selected) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }
            // Writes the caller's flag back onto the item, so the item matches the row even before
            // any tap.
            obj.setPinned(this.selected);
            // Toggles the check mark; the value is "Y" when checked and empty otherwise
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DetailCouponViewHolder.this.selected) {
                        DetailCouponViewHolder.this.selected = false;
                        iv_check.setVisibility(View.GONE);
                        paramKey = "";
                        paramValue = "";
                    } else {
                        DetailCouponViewHolder.this.selected = true;
                        iv_check.setVisibility(View.VISIBLE);
                        paramKey = obj.getCategory();
                        paramValue = "Y";
                    }
                    // The item is updated before the event is sent, so a listener that reads the
                    // item sees the new state.
                    obj.setPinned(DetailCouponViewHolder.this.selected);
                    // For example, tapping an unchecked row sends "Y" with the category and true,
                    // and the next tap sends empty value and label with false.
                    checkListener.onItemChecked(DetailCouponViewHolder.this.position, "cpnAply_YN", paramValue, paramKey, position, DetailCouponViewHolder.this.selected, trackable);
                }
            });
        }
    }
}
