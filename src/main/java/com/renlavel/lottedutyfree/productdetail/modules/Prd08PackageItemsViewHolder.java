/*
 * Shows the component products of a package under a fixed heading, using the shared similar-items
 * base class and layout with its own event action label.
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

public class Prd08PackageItemsViewHolder extends Prd08PkgSimilarViewHolderBase {
    private static final String EVENT_ACTION_PACKAGE = "패키지 상품";

    public Prd08PackageItemsViewHolder(View itemView) {
        super(itemView, EVENT_ACTION_PACKAGE);
        tvTitle.setText(R.string.product_detail_sub_title_pakage_of_composition_goods);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
        // Binds once; later binds reload only when payloads are given. A null pkgPrdList skips
        // setData, but isLoaded is still set, so a later bind without payloads will not try again.
        if (isLoaded && payloads.isEmpty()) {
            return;
        }
        isLoaded = true;

        final Prd prd = prdDetailDataManager.getPrdDetail().prd;
        if (prd.pkgPrdList != null) {
            setData(prdDetailDataManager.getPrdDetail().getDispImgUrl(), prd.pkgPrdList);
        }
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_similar_items, parent, false);
        return new Prd08PackageItemsViewHolder(v);
    }
}
