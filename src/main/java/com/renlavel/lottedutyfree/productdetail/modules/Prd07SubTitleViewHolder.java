/*
 * Shows the fixed sub-title heading of the together-buy section. The text is set once in the
 * constructor, and binding attaches no data.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

@Deprecated
public class Prd07SubTitleViewHolder extends PrdViewHolderBase {



    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public Prd07SubTitleViewHolder(View itemView) {
        super(itemView);
        tvTitle.setText(R.string.product_detail_offer_layer_purchase_with_good_product_title);

    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
        // After the first bind, a rebind without payloads returns at once. Nothing else is bound
        // here, so a bind only changes the isLoaded flag.
        if (isLoaded && payloads.isEmpty()) {
            return;
        }
        isLoaded = true;
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_together_buy_sub_title, parent, false);
        return new Prd07SubTitleViewHolder(v);
    }

}
