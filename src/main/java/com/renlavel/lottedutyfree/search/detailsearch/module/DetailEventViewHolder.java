/*
 * Shows one benefit filter row that uses the brand row layout, with a check icon that each tap
 * toggles. bind shows the item's code as the HTML-rendered title, takes the item's name as the
 * value to send, and copies the caller's flag onto the item's expanded state. A tap flips the
 * holder's field, updates the item and reports the value under the key "benefit" to the inherited
 * checkListener.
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
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductInfo;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailEventViewHolder extends BaseBindableViewHolder<ProductInfo> {
    /**
     * Key sent with every check event from this row; it is never reassigned.
     */
    private  String paramKey ="benefit";
    @BindView(R.id.list_item_container)
    LinearLayout container;
    @BindView(R.id.list_item_linear)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;
    /**
     * Check state of the bound item, written by bind and flipped by the listener.
     */
    private boolean selected;
    public DetailEventViewHolder(View view) {
        super(view);
        this.trackable = true;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
        return new DetailEventViewHolder(view);
    }

    @Override
    public void bind(ProductInfo obj, int position, boolean selected) {
        // For a null item nothing is rebound, so a recycled row keeps its old title, check and
        // listener.
        if (obj != null) {
            final String text = obj.getCode();
            tv_title.setText(AppUtils.toSpannedHtml(text));
            this.selected = selected;
            // The value reported on a tap comes from getName, while the title above comes from
            // getCode.
            final String code = obj.getName();

            if (this.selected) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }
            // Writes the caller's flag onto the item, so item and row agree before any tap.
            obj.setExpanded(this.selected);
            // Toggles the check mark, stores it on the item and reports the new state
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DetailEventViewHolder.this.selected) {
                        DetailEventViewHolder.this.selected = false;
                        iv_check.setVisibility(View.GONE);
                    } else {
                        DetailEventViewHolder.this.selected = true;
                        iv_check.setVisibility(View.VISIBLE);
                    }
                    obj.setExpanded(DetailEventViewHolder.this.selected);
                    // The flag sent is the state after the flip, so tapping a checked row sends
                    // false together with the same value and title.
                    checkListener.onItemChecked(DetailEventViewHolder.this.position, paramKey,code,text, position, DetailEventViewHolder.this.selected, trackable);
                }
            });
        }
    }
}
