/*
 * Shows a fixed "bought together" section title with a visible divider in a product-detail list.
 * The static factory inflates the layout and wraps it in this holder. The constructor sets the
 * title and the divider once, so bindData ignores the data holder and only updates the inherited
 * expanded flag.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataHolder;

import java.util.List;

public class PrdRecommandTitle1ViewHolder extends PrdModuleViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.product_with_buy_divider)
    View productWithBuyDivider;

    public PrdRecommandTitle1ViewHolder(View itemView) {
        super(itemView);

        tvTitle.setText(itemView.getContext().getString(R.string.product_detail_offer_layer_purchase_with_good_product_title));
        productWithBuyDivider.setVisibility(View.VISIBLE);
    }

    public static RecyclerView.ViewHolder createTitle1ViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_together_buy_sub_title, parent, false);
        return new PrdRecommandTitle1ViewHolder(view);
    }

    @Override
    public void bindData(PrdDetailDataHolder holder, List<Object> payloads) {
        // A repeated bind with no payloads returns early; a bind with payloads only sets the flag
        // again.
        if (expanded && payloads.isEmpty()) {
            return;
        }
        expanded = true;
    }
}
