/*
 * Shows one top-level category row, with an HTML-rendered name and a check icon that a tap can
 * only turn on. bind draws the name and the caller's selected flag; a tap on an unchecked row
 * marks it and reports the item's code under the key "tcatCD", with the item's name as the label,
 * to the inherited checkListener. The check is cleared only when the caller rebinds the row with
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
import com.renlavel.lottedutyfree.search.detailsearch.model.FilterGroup;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailCategoryViewHolder extends BaseBindableViewHolder<FilterGroup> {
    /**
     * Filled on a tap from the bound item's name and code; the values stay after later rebinds.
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

    public DetailCategoryViewHolder(View view) {
        super(view);
        this.trackable = false;

    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_listitem_single_line, parent, false);
        return new DetailCategoryViewHolder(view);
    }


    @Override
    public void bind(FilterGroup obj, int position, boolean selected) {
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
                    if (!DetailCategoryViewHolder.this.selected) {
                        DetailCategoryViewHolder.this.selected = true;
                        iv_check.setVisibility(View.VISIBLE);
                        // Unlike the deeper category rows, the label here is the item's name
                        // rather than its value.
                        paramKey = obj.getName();
                        paramValue = obj.getCode();
                        checkListener.onItemChecked(DetailCategoryViewHolder.this.position, "tcatCD", paramValue, paramKey, position, DetailCategoryViewHolder.this.selected, trackable);
                    }
                }
            });
        }
    }
}
