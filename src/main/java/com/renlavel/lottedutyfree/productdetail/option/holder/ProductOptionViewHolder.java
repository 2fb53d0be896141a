/*
 * Binds an option row that shows the option's color, pattern or image along with its name,
 * sold-out state and notices. One bindView overload takes the notice flags and choice-option info
 * from its caller. The other derives them from the product, using the same rules as the no-image
 * holder, and decodes HTML in the option name first.
 */
package com.renlavel.lottedutyfree.productdetail.option.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.model.Product;
import com.renlavel.lottedutyfree.productdetail.model.ChocOptionInfo;
import com.renlavel.lottedutyfree.productdetail.model.ProductOption;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class ProductOptionViewHolder extends BaseOptionViewHolder {

    public ProductOptionViewHolder(View rootView) {
        super(rootView);
    }

    public static ProductOptionViewHolder newInstance(ViewGroup parent) {
        return new ProductOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option_item, parent, false));
    }

    /**
     * The notice flags come ready-made from the caller; only the sold-out flag is computed here,
     * from soYn compared with "Y" ignoring case.
     */
    public void bindView(Product product, ChocOptionInfo option, ProductOption imageOption, int positionType, boolean showPurChNoticeYn, boolean showRwhsgNtcYn) {

        boolean soldOut = "Y".equalsIgnoreCase(imageOption.soYn);

        bindColorOrPatternOrImg(imageOption, soldOut);
        bindOptionName(imageOption.prdChocOptNm);
        bindSoldOutState(imageOption, soldOut, product.adltPrdYn);
        bindNotifyState(showPurChNoticeYn, soldOut, showRwhsgNtcYn);
        bindClickListener(product, option, imageOption);

    }

    public void bindView(Product product, ProductOption option) {
        boolean showRwhsgNtcYn = "Y".equalsIgnoreCase(product.rwhsgNtcYn);
        // Purchase notice only when the product type code is exactly "04"; re-stock notice when
        // rwhsgNtcYn is "Y" in any case.
        boolean showPurChNoticeYn = "04".equals(product.prdTpSctCd);
        final boolean soldOut = "Y".equalsIgnoreCase(option.soYn);
        bindColorOrPatternOrImg(option, soldOut);
        // The name may hold HTML markup or entities; it is decoded through AppUtils.fromHtml and
        // flattened to a plain String before display.
        bindOptionName(String.valueOf(AppUtils.fromHtml(option.prdChocOptNm)));
        bindSoldOutState(option, soldOut, product.adltPrdYn);
        bindNotifyState(showPurChNoticeYn, soldOut, showRwhsgNtcYn);
        bindClickListener(product, product.prdChocOpt, option);

    }
}
