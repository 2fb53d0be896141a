/*
 * Shows one on/off option row in the detail-search filter list and toggles it on tap. bind renders
 * the category as HTML and sets the checked state and check icon from isChecked. The click handler
 * flips checked and reports it to the filter listener under a fixed key. The value and label it
 * sends are filled when the row is turned on and emptied when it is turned off. The item itself is
 * never modified.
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

public class DetailSoldOutViewHolder extends BaseBindableViewHolder<RecentSearch> {

    @BindView(R.id.list_item_container)
    LinearLayout container;
    @BindView(R.id.list_item_linear)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;
    private boolean checked;

    /**
     * Both start null and are set only in the click handler just before being sent, so each call
     * reports the values for that toggle.
     */
    private String soldOutFlag;
    private String selectedName;

    public DetailSoldOutViewHolder(View itemView) {
        super(itemView);

        this.trackable = true;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
        return new DetailSoldOutViewHolder(v);
    }

    @Override
    public void bind(RecentSearch item, int position, boolean isChecked) {

        if (item != null) {

            final String category = item.getCategory();
            final CharSequence title = AppUtils.toSpannedHtml(category);
            tv_title.setText(title);
            // Reset from isChecked on every bind, so a recycled holder does not carry over another
            // row's tap state.
            checked = isChecked;


            if (isChecked) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (checked) {
                        checked = false;
                        iv_check.setVisibility(View.GONE);

                        // Unchecking sends empty strings as value and label, with checked false.
                        selectedName = "";
                        soldOutFlag = "";
                    } else {
                        checked = true;
                        iv_check.setVisibility(View.VISIBLE);

                        // Checking sends value "Y" with the category as label, with checked true.
                        selectedName = item.getCategory();
                        soldOutFlag = "Y";
                    }


                    // Passes the outer position from setPosition and the row position given to
                    // bind, along with the trackable flag.
                    checkListener.addFilter(DetailSoldOutViewHolder.this.position, "so_YN", soldOutFlag, selectedName, position, checked, trackable);
                }
            });

        }

    }
}
