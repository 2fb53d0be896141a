/*
 * Shows one brand row of a detail search filter, with an HTML-rendered name and a check icon, and
 * toggles that check on each tap. bind draws the name and the caller's selected flag, then sets a
 * click listener that flips the holder's own selected field and reports the item's code under the
 * key "brandNo" to the inherited checkListener. bind overwrites that field every time, so the
 * caller must pass the row's current state on each bind.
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
import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordItem;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailBrandViewHolder extends BaseBindableViewHolder<KeywordItem> {
    /**
     * Key sent with every check event from this row; it is never reassigned.
     */
    private String paramKey ="brandNo";
    @BindView(R.id.list_item_container)
    LinearLayout container;
    @BindView(R.id.list_item_linear)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;

    /**
     * Check state of the bound item, written by bind and flipped by the click listener.
     */
    private boolean selected;

    public DetailBrandViewHolder(View view) {
        super(view);
        this.trackable = true;

    }
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
        return new DetailBrandViewHolder(view);
    }

    @Override
    public void bind(KeywordItem obj, int position, boolean selected) {
        // For a null item nothing is rebound, so a recycled row keeps its old text, check and
        // listener.
        if (obj != null) {
            final String text = obj.getName();
            tv_title.setText(AppUtils.toSpannedHtml(text));

            this.selected = selected;

            final String code = obj.getCode();

            if (this.selected) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }

            // Toggles the check mark and reports the new state
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DetailBrandViewHolder.this.selected) {
                        DetailBrandViewHolder.this.selected = false;
                        iv_check.setVisibility(View.GONE);
                    } else {
                        DetailBrandViewHolder.this.selected = true;
                        iv_check.setVisibility(View.VISIBLE);
                    }
                    // The first argument is the holder's position field and the fifth is the
                    // position given to bind; the flag sent is the state after the flip, so
                    // tapping a checked row sends false.
                    checkListener.onItemChecked(DetailBrandViewHolder.this.position,paramKey, code,text,position, DetailBrandViewHolder.this.selected,trackable);
                }
            });
        }
    }
}
