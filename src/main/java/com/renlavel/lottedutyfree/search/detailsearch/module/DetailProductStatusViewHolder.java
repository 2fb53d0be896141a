/*
 * Shows one product-status option as a row with a title and a check mark, and toggles that option
 * in the filter when the row is tapped. Each bind sets the check from the selected flag, mirrors
 * it into data through setExpanded and replaces the click listener. The listener flips the state
 * and reports it to checkListener under the key "prd_status".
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

public class DetailProductStatusViewHolder extends BaseBindableViewHolder<ProductInfo> {

	private boolean checked;
	private String statusKey = "prd_status";

	@BindView(R.id.list_item_container)
	LinearLayout container;

	@BindView(R.id.list_item_linear)
	TextView tv_title;

	@BindView(R.id.icon_check)
	ImageView iv_check;

	public DetailProductStatusViewHolder(View itemView) {
		super(itemView);
		// trackable is passed along with every report from this row.
		trackable = true;
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.filter_detail_search_brand_single_line, parent, false);
		return new DetailProductStatusViewHolder(v);
	}

	@Override
	public void bind(final ProductInfo data, final int pos, boolean selected) {

		// A null item leaves the row untouched, including any click listener from an earlier bind.
		if(data != null) {
			final String key = data.getCode();
			final String value = data.getName();
			// The code is shown as HTML in the title and sent as the label, while the name is sent
			// as the value.
			tv_title.setText(AppUtils.toSpannedHtml(key));

			checked = selected;

			if(checked) {
				iv_check.setVisibility(View.VISIBLE);
			} else {
				iv_check.setVisibility(View.GONE);
			}

			data.setExpanded(checked);
			container.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if(checked) {
						checked = false;
						iv_check.setVisibility(View.GONE);

					} else {
						checked = true;
						iv_check.setVisibility(View.VISIBLE);

					}

					data.setExpanded(checked);
					// position comes from the holder and pos from the bind call; both are passed
					// to the listener.
					checkListener.onFilterChanged(position, statusKey, value, key, pos, checked, trackable);
				}
			});

		}

	}
}
