/*
 * Shows one middle-level category row, with an HTML-rendered name and a check icon that a tap can
 * only turn on. bind draws the name and the caller's selected flag; a tap on an unchecked row
 * marks it and reports the item's code under the key "mcatCD", with the item's value as the label,
 * to the inherited checkListener. Unchecking happens only when the caller rebinds the row with
 * selected false.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.model.FilterCategory;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailCategoryDepthViewHolder extends BaseBindableViewHolder<FilterCategory> {
    /**
     * Filled on a tap from the bound item; it keeps the last tapped item's data across rebinds.
     */
    private String paramKey;
    private String paramValue;
    @BindView(R.id.list_item_container)
    ConstraintLayout container;
    @BindView(R.id.list_item)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;
    private boolean selected;

    public DetailCategoryDepthViewHolder(View view) {
        super(view);
        // trackable is inherited and is passed unchanged with every check event; these rows send
        // false.
        this.trackable = false;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_listitem_row_single_line, parent, false);
        return new DetailCategoryDepthViewHolder(view);
    }


    @Override
    public void bind(FilterCategory obj, int position, boolean selected) {
        // For a null item nothing is rebound, so a recycled row keeps its old text, check and
        // listener.
        if (obj != null) {
            String text = obj.getName();

            tv_title.setText(AppUtils.toSpannedHtml(text));

            this.selected = selected;

            if (selected) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }

            // Only selects; tapping an already selected row does nothing
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DetailCategoryDepthViewHolder.this.selected) {
                        DetailCategoryDepthViewHolder.this.selected = true;
                        iv_check.setVisibility(View.VISIBLE);
                        paramKey = obj.getValue();
                        paramValue = obj.getCode();
                        // The flag sent is always true here; a second tap on the same row sends
                        // nothing.
                        checkListener.onItemChecked(DetailCategoryDepthViewHolder.this.position, "mcatCD", paramValue, paramKey, position, DetailCategoryDepthViewHolder.this.selected, trackable);
                    }
                }
            });
        }
    }
}
