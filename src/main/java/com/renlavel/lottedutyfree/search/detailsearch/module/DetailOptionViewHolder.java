/*
 * Renders one selectable sub-category option and reports taps to a listener. bind sets the HTML
 * label, takes the initial checked state from isChild, and stores it in the model. It also picks
 * the filter key from the parent code and installs a click handler. The handler toggles the shared
 * checked flag, the check icon and the model's selection, then passes the option's details to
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
import com.renlavel.lottedutyfree.search.detailsearch.model.SubCategory;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailOptionViewHolder extends BaseBindableViewHolder<SubCategory> {

    @BindView(R.id.list_item_container)
    LinearLayout container;
    @BindView(R.id.list_item_linear)
    TextView tv_title;
    @BindView(R.id.icon_check)
    ImageView iv_check;

    /**
     * Shared between bind and the click handler. Each rebind resets it to the isChild value, so
     * any earlier toggle is lost.
     */
    private boolean checked;
    private String filterKey;

    public DetailOptionViewHolder(View compatView) {
        super(compatView);
        // The inherited trackable flag is set for every option holder and is passed on with each
        // click.
        trackable = true;
    }

    public static RecyclerView.ViewHolder createOptionViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        view = inflater.inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
        return new DetailOptionViewHolder(view);
    }

    @Override
    public void bind(SubCategory model, int groupPosition, boolean isChild) {
        if (model != null) {
            String name = model.getName();
            tv_title.setText(AppUtils.toSpannedHtml(name));
            // For example, if isChild is false, the icon is hidden and the model is marked
            // unselected.
            checked = isChild;
            final String code = model.getCode();
            if (checked) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }
            model.setSelected(checked);

            String parentCode = model.getParentCode();

            // Parent code "01" filters by product option item, otherwise by item group
            if (parentCode.equals("01")) {
                filterKey = "prdOptItemCD";
            } else {
                filterKey = "fIteCD";
            }

            // A new listener replaces the old one on every bind, so a recycled holder reports the
            // current model's code and parentCode.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checked) {
                        checked = false;
                        iv_check.setVisibility(View.GONE);
                    } else {
                        checked = true;
                        iv_check.setVisibility(View.VISIBLE);
                    }
                    model.setSelected(checked);

                    // For example, after binding with isChild false, the first tap reports checked
                    // true and the second reports false.
                    checkListener.onOptionChecked(position, filterKey, code, model.getName(), groupPosition, checked, trackable, parentCode);
                }
            });
        }
    }

}
