/*
 * Binds one option row of a package product. It reuses the option-row layout and the base setters,
 * but takes its click binding from the package info instead of the product's option tree.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;

public class PackageOptionViewHolder extends PrdOptionViewHolder {


    public PackageOptionViewHolder(View itemView) {
        super(itemView);
    }

    public static PackageOptionViewHolder create4(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View layoutView = inflater.inflate(R.layout.product_detail_option_item, viewGroup, false);

        return new PackageOptionViewHolder(layoutView);
    }

    /**
     * The restock notice is read from the package info rather than the product, and the Lotte-only
     * badge is passed as false. The pre-order and stock-state setters are not called on this path.
     * Sold-out matches "Y" in any case, so "y" also counts.
     */
    public void bindPackage(WithPrd prd, PkgPrdInfo pkgPrdInfo, PrdChocOptItem prdChocOptItem) {

        boolean isRestockNotice = "Y".equalsIgnoreCase(pkgPrdInfo.rwhsgNtcYn); // 입고알림 여부
        boolean isSoldOut = "Y".equalsIgnoreCase(prdChocOptItem.soYn);

        setItemSelected(prdChocOptItem, isSoldOut);
        setOptionName(prdChocOptItem.prdChocOptNm);
        setAdultState(prdChocOptItem, isSoldOut, prd.adltPrdYn);
        setBadgeState(false, isSoldOut, isRestockNotice);
        bindPackageInfo(pkgPrdInfo, prdChocOptItem);



    }


}
