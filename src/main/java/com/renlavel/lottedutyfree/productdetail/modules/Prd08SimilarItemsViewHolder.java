/*
 * Product-detail section that titles itself and fills its list from the product's selectPrdList
 * through the base class's setData, using the detail's display image URL as the base. bindView
 * skips rebinding once loaded unless the reload payload list is non-empty.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;

import java.util.List;

@Deprecated
public class Prd08SimilarItemsViewHolder extends Prd08PkgSimilarViewHolderBase {

    /**
     * Event action label passed to the base class along with the view.
     */
    private static final String EVENT_ACTION_SIMILAR = "유사한 상품";

    public Prd08SimilarItemsViewHolder(View itemView) {
        super(itemView, EVENT_ACTION_SIMILAR);
        tvTitle.setText(R.string.product_detail_similar_items_look_for_similar_products);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> reloadedDataList) {
        // Only a reload with a payload forces a rebind of an already loaded section.
        if (isLoaded && reloadedDataList.isEmpty()) {
            return;
        }

        isLoaded = true;
        Prd prd = prdDetailDataManager.getPrdDetail().prd;
        // A null selectPrdList leaves the section unfilled; the section is not hidden here.
        if (prd.selectPrdList != null) {
            setData(prdDetailDataManager.getPrdDetail().getDispImgUrl(), prd.selectPrdList);
        }
    }

    /**
     * Inflates the section layout inside parent without attaching it, as RecyclerView requires.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_similar_items, parent, false);
        return new Prd08SimilarItemsViewHolder(itemView);
    }
}
