/*
 * Shows one sub-category row, with an HTML-rendered name and a check icon that a tap can only turn
 * on. bind draws the name and the caller's selected flag; a tap on an unchecked row marks it and
 * reports the item's code under the fixed key "scatCD", with the item's value as the label, to the
 * inherited checkListener. A check is cleared only when the caller rebinds the row with selected
 * false.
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
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductFilter;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailCategoryDepthSubViewHolder extends BaseBindableViewHolder<ProductFilter> {
    /**
     * Set only on a tap, from the bound item; it keeps the last tapped item's data until the next
     * tap.
     */
    private String paramKey ;
    private String paramValue ;
    @BindView(R.id.sub_list_item_container)
    ConstraintLayout container;
    @BindView(R.id.sub_cate_text)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;
    @BindView(R.id.top_bar)
    View top_line;
    private boolean selected;
    public DetailCategoryDepthSubViewHolder(View view) {
        super(view);
        this.trackable = false;
        // top_line is used right after super(view), so the views must already be bound by then;
        // the bar stays hidden on every row of this kind.
        top_line.setVisibility(View.GONE);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_sub_listitem,parent,false);
        return new DetailCategoryDepthSubViewHolder(view);
    }


    @Override
    public void bind(ProductFilter obj, int position, boolean selected) {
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
                    if(!DetailCategoryDepthSubViewHolder.this.selected){
                        DetailCategoryDepthSubViewHolder.this.selected = true;
                        iv_check.setVisibility(View.VISIBLE);
                        paramKey = obj.getValue();
                        paramValue = obj.getCode();
                        // The code goes in as the value and the item's value as the label; the
                        // flag sent is always true, since this branch only runs when checking.
                        checkListener.onItemChecked(DetailCategoryDepthSubViewHolder.this.position,"scatCD", paramValue,paramKey, position, DetailCategoryDepthSubViewHolder.this.selected,trackable);
                    }
                }
            });
        }
    }
}
