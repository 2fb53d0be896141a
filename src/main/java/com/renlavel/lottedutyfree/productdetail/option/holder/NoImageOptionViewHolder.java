/*
 * Binds a product option row with the product image hidden, deriving the purchase-notice, re-stock
 * and sold-out flags from the product and the child option.
 */
package com.renlavel.lottedutyfree.productdetail.option.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.model.Product;
import com.renlavel.lottedutyfree.productdetail.model.ProductOption;

public class NoImageOptionViewHolder extends BaseOptionViewHolder {

    public NoImageOptionViewHolder(View rootView) {
        super(rootView);
    }

    public static NoImageOptionViewHolder newInstance(ViewGroup parent) {
        return new NoImageOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option_item, parent, false));
    }

    public void bindView(Product product, ProductOption parentOpt, ProductOption chlidOpt) {

        boolean showRwhsgNtcYn = "Y".equalsIgnoreCase(product.rwhsgNtcYn);
        // Case-sensitive exact match: only "04" turns the purchase notice on; "4" or null leave it
        // off.
        boolean showPurChNoticeYn = "04".equals(product.prdTpSctCd);
        boolean soldOut = "Y".equalsIgnoreCase(chlidOpt.soYn);

        // Hides the image instead of binding a color, pattern or picture.
        hideProductImage();
        bindOptionName(chlidOpt.prdChocOptNm);
        bindSoldOutState(chlidOpt, soldOut, product.adltPrdYn);
        bindNotifyState(showPurChNoticeYn, soldOut, showRwhsgNtcYn);

        // The click binding uses the product's own choice-option info.
        bindClickListener(product, product.prdChocOpt, chlidOpt);

    }
}
