/*
 * Base row holder for the product detail module list. On each bind it caches the item view's
 * context, the data manager, the manager's product detail, that detail's prd and its display image
 * URL in package-visible fields.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.inneritems.InnerItem;

import java.util.List;

import holder.DetailModuleViewHolder;

public class RecommendProductRowViewHolderBase extends DetailModuleViewHolder {
    Context context;
    PrdDetailDataManager dataManager;
    ProductDetail productDetail;
    Prd prd;
    String dispImgUrl;

    /**
     * A manager with no product detail yet leaves prd null and dispImgUrl empty, so code reading
     * these fields must handle both cases.
     */
    public void bind(PrdDetailDataManager dataManager, InnerItem innerItem, @NonNull List<Object> payloads) {
        context = itemView.getContext();
        this.dataManager = dataManager;
        productDetail = dataManager.getPrdDetail();
        prd = productDetail != null ? productDetail.prd : null;
        dispImgUrl = productDetail != null ? productDetail.getDispImgUrl() : "";
    }

    /**
     * The list adapter's onBind path does nothing here; the fields are filled only by bind.
     */
    @Override
    public void onBind(PrdDetailDataManager dataManager, int position, List<Object> payloads) {
    }

    /**
     * Passes a null item view to DetailModuleViewHolder.
     */
    protected RecommendProductRowViewHolderBase() {
        super(null);
    }

    public class RecommendProductHolder {

    }
}
