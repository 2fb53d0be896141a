/*
 * Renders a title row with an optional subtitle in the detail-search list and forwards taps to the
 * title listener. bind sets the main title as HTML only when it is non-null. It shows the subtitle
 * only when it is non-empty and hides it otherwise. Finally it captures the item's view type,
 * payload and the given index for the click callback.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

import com.renlavel.lottedutyfree.search.detailsearch.moduletype.DetailSearchTitleData;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailSearchTitleViewHolder extends BaseListenerViewHolder<DetailSearchTitleData> {

    @BindView(R.id.list_item_linear)
    LinearLayout container;
    @BindView(R.id.list_item)
    TextView tvTitle;
    @BindView(R.id.sub_list_item)
    TextView tvSubTitle;


    public DetailSearchTitleViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(DetailSearchTitleData item, int index) {
        if (item != null) {

            final String title = item.getMainTitle();
            // A null title leaves the earlier text in place, so a recycled holder can keep showing
            // a previous row's title.
            if (title != null) {
                CharSequence cs = AppUtils.toSpannedHtml(title);
                tvTitle.setText(cs);
            }

            final String subtitle = item.getSubTitle();
            // Both null and empty subtitles hide the view, so no blank gap is left under the
            // title.
            if (!TextUtils.isEmpty(subtitle)) {
                CharSequence stitle = AppUtils.toSpannedHtml(subtitle);
                tvSubTitle.setText(stitle);
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            // Despite the variable name, this holds the item's view type, which becomes the first
            // argument of the callback.
            final int position = item.getItemViewType();
            Object payload = item.getData();
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // All arguments are captured at bind time, so a tap reports the item last
                    // bound to this holder.
                    titleListener.setTitleSelectedListener(position, title, payload, index);

                }
            });

        }
    }
}
