/*
 * Binds a regular product option row. It derives the sold-out, restock-notice, Lotte-only,
 * pre-order and reservation flags from the product and the option, pushes them through the base
 * setters, then wires clicks with the product's option tree.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class PrdOptionViewHolder extends BaseOptionViewHolder {


    public PrdOptionViewHolder(View itemView) {
        super(itemView);
    }

    public static PrdOptionViewHolder create(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View layoutView = inflater.inflate(R.layout.product_detail_option_item, viewGroup, false);

        return new PrdOptionViewHolder(layoutView);
    }


    public void bind(Prd prd, PrdChocOptItem option) {
        PrdChocOpt prdChocOpt = prd.prdChocOpt;
        boolean isRestockNotice = "Y".equalsIgnoreCase(prd.rwhsgNtcYn); // 입고알림 여부
        boolean isLotteonly = "04".equals(prd.prdTpSctCd);
        // Pre-order and reservation apply only when the product has no second option level; if
        // prdChocOpt2List is present, both are false. prd.prdChocOpt must be non-null here.
        boolean isPreOrder = prdChocOpt.prdChocOpt2List != null ? false : prd.isPreOder(); //예약구매
        boolean isJjgReserve = prdChocOpt.prdChocOpt2List == null ? prd.isJjgYn() : false; //찜예약여부
        boolean isSoldOut = "Y".equalsIgnoreCase(option.soYn);

        setItemSelected(option, isSoldOut);
        // The result of toSpannedHtml is flattened with String.valueOf, so the row receives the
        // name's text without spans.
        setOptionName(String.valueOf(AppUtils.toSpannedHtml(option.prdChocOptNm)));
        setAdultState(option, isSoldOut, prd.adltPrdYn);
        setBadgeState(isLotteonly, isSoldOut, isRestockNotice);
        setPreOrderState(isPreOrder);
        setStockState(isJjgReserve, isRestockNotice, isSoldOut);

        bindOption(prd, prd.prdChocOpt, option);

    }




}
