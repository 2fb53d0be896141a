/*
 * Binds a row for a product with a single option list. It clears the type selection first, then
 * applies the name, adult, badge, stock and pre-order state before wiring clicks.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

public class SingleOptionViewHolder extends BaseOptionViewHolder {

    public SingleOptionViewHolder(View itemView) {
        super(itemView);
    }

    public static SingleOptionViewHolder create(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View layoutView = inflater.inflate(R.layout.product_detail_option_item, viewGroup, false);

        return new SingleOptionViewHolder(layoutView);
    }


    public void bind(Prd prd, PrdChocOptItem prdSpdYn, PrdChocOptItem prdChocOptItem) {

        boolean isRestockNotice = "Y".equalsIgnoreCase(prd.rwhsgNtcYn); // 입고알림 여부
        boolean isLotteonly = "04".equals(prd.prdTpSctCd);
        boolean isSoldOut = "Y".equalsIgnoreCase(prdChocOptItem.soYn); //품절여부


        // Unlike PrdOptionViewHolder.bind, this path hides the type selection and skips
        // setItemSelected, so no option image is bound here.
        resetOptionView();


        setOptionName(prdChocOptItem.prdChocOptNm);
        setAdultState(prdChocOptItem, isSoldOut, prd.adltPrdYn);
        setBadgeState(isLotteonly, isSoldOut, isRestockNotice);
        // The reservation and pre-order flags come straight from the product, with no check on a
        // second option level.
        setStockState(prd.isJjgYn(), isRestockNotice, isSoldOut);
        setPreOrderState(prd.isPreOder());

        bindOption(prd, prd.prdChocOpt, prdChocOptItem);


    }
}
