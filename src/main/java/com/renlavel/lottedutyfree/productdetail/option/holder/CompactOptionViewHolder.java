/*
 * Binds a row for one option inside a package: the re-stock notice comes from the package summary,
 * the adult flag from the added product, and taps are wired to the summary-level click handler.
 */
package com.renlavel.lottedutyfree.productdetail.option.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.model.AddPrd;
import com.renlavel.lottedutyfree.productdetail.model.PackageOption;
import com.renlavel.lottedutyfree.productdetail.model.ProductOption;

public class CompactOptionViewHolder extends ProductOptionViewHolder {

    public CompactOptionViewHolder(View rootView) {
        super(rootView);
    }

    public static CompactOptionViewHolder newInstance(ViewGroup parent) {
        return new CompactOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option_item, parent, false));
    }

    public void bindView(AddPrd addPrd, PackageOption summary, ProductOption imageOption) {

        // Flags compare with "Y" ignoring case, so "y" also counts; null or any other value gives
        // false.
        boolean showRwhsgNtcYn = "Y".equalsIgnoreCase(summary.rwhsgNtcYn);
        boolean soldOut = "Y".equalsIgnoreCase(imageOption.soYn);

        bindColorOrPatternOrImg(imageOption, soldOut);
        bindOptionName(imageOption.prdChocOptNm);
        bindSoldOutState(imageOption, soldOut, addPrd.adltPrdYn);
        // The purchase-notice flag is always false for package options, unlike the product
        // holders, which derive it from a type code.
        bindNotifyState(false, soldOut, showRwhsgNtcYn);
        bindSummaryClickListener(summary, imageOption);

    }

}
