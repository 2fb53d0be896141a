/*
 * Fills a product-detail discount popup view from a DiscountInfo, or leaves a discount-less layout
 * unfilled. createPopup picks the layout by whether discount info exists, inflates it, and passes
 * it to the matching constructor. The full constructor binds the first discount item to the top
 * row and, when there is a second item, shows and fills the second row. Rates go through
 * formatDiscountRate, which switches to the Chinese "折" style for zh and tw.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.productdetail.model.DiscountItem;
import com.renlavel.lottedutyfree.productdetail.model.DiscountInfo;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.List;
import java.util.Locale;

public class DiscountPopup {

    /**
     * Root of the inflated popup layout; every view lookup in the constructor searches under it.
     */
    public View popupView;

    public DiscountPopup(View pcsPopupView, Context context, DiscountInfo discountInfoList) {
        popupView = pcsPopupView;

        boolean isEn = LanguageManager.isEn();

        List<DiscountItem>	prdDscntItemList = discountInfoList.prdDscntItemList;
        // The list must hold at least one item, or get(0) throws IndexOutOfBoundsException.
        DiscountItem 		prdDscntItem01 	= prdDscntItemList.get(0);

        TextView tvPcsRate      = popupView.findViewById(R.id.pcsRate);
        TextView tvDscntItemNm  = popupView.findViewById(R.id.tvDscntItemNm);
        TextView tvMbrGrade     = popupView.findViewById(R.id.tvMbrGrade);
        TextView tvOffMbrDollar = popupView.findViewById(R.id.tvOffMbrDollarPrice);
        TextView tvOffMbrLocal  = popupView.findViewById(R.id.tvOffMbrLocalPrice);
        TextView tvRatio01      = popupView.findViewById(R.id.discount_num_ratio);
        TextView tvPcsSpl       = popupView.findViewById(R.id.pcsSpeciallDiscount);

        if (prdDscntItem01.isPcs) {
            tvDscntItemNm.setText(R.string.product_detail_pcs_title);
        } else {
            tvDscntItemNm.setText(prdDscntItem01.dscntItemNm);
        }

        tvOffMbrDollar.setText(prdDscntItem01.getFormatSrpDscntAmt());
        // Local-currency amounts are hidden when the language is English, leaving only the dollar
        // amount.
        tvOffMbrLocal.setVisibility(isEn ? View.GONE : View.VISIBLE);
        tvOffMbrLocal.setText(prdDscntItem01.getFormatGlblDscntAmt(context));
        // A null grade hides the label, but an empty grade still shows "()"; the second row uses
        // TextUtils.isEmpty instead.
        if (prdDscntItem01.mbrGrdNm != null) {
            tvMbrGrade.setText(String.format("(%s)", prdDscntItem01.mbrGrdNm));
        } else {
            tvMbrGrade.setVisibility(View.GONE);
        }

        tvPcsRate.setText(discountInfoList.pcsDscntMsg);
        tvRatio01.setText(formatDiscountRate(prdDscntItem01.dscntRt));

        // A null flag also hides the label, since "Y".equalsIgnoreCase(null) is false.
        tvPcsSpl.setVisibility("Y".equalsIgnoreCase(discountInfoList.mdAddDscntAplyYn) ? View.VISIBLE : View.GONE);

        // Only the first two items are ever displayed; any further entries are ignored.
        boolean isTwoLine = discountInfoList.prdDscntItemList.size() > 1;
        View 		hDivider02 = popupView.findViewById(R.id.h_middle_line_02);
        TextView 	tvName02 = popupView.findViewById(R.id.discount_more);
        TextView 	tvRatio02 = popupView.findViewById(R.id.discount_more_ratio);
        View 		layoutPrice02 = popupView.findViewById(R.id.discount_num_price_02);

        tvName02.setVisibility(isTwoLine ? View.VISIBLE : View.GONE);
        hDivider02.setVisibility(isTwoLine ? View.VISIBLE : View.GONE);
        tvRatio02.setVisibility(isTwoLine ? View.VISIBLE : View.GONE);
        layoutPrice02.setVisibility(isTwoLine ? View.VISIBLE : View.GONE);

        if (isTwoLine) {

            TextView 	tvAddDollar = popupView.findViewById(R.id.tvOffAddDollarPrice);
            TextView 	tvLocal = popupView.findViewById(R.id.tvOffLocalPrice);

            DiscountItem item02 = discountInfoList.prdDscntItemList.get(1);
            // For example, name "Extra" and grade "Gold" give "Extra (Gold)", and an empty or null
            // grade gives just "Extra".
            String msg = item02.dscntItemNm + (!TextUtils.isEmpty(item02.mbrGrdNm) ? " (" + item02.mbrGrdNm + ")" : "");
            tvName02.setText(msg);
            tvRatio02.setText(formatDiscountRate(item02.dscntRt));

            tvAddDollar.setText(String.format("$%s", TextUtil.formatAmount(item02.srpDscntAmt)));
            tvLocal.setText(String.format("%s", TextUtil.formatPrice(context, item02.glblDscntAmt)));
            tvLocal.setVisibility(isEn ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * For zh or tw, "30" becomes (100 - 30) / 10.0 = "7.0折"; otherwise it becomes "30%". The
     * Chinese path needs an integer string, or parseInt throws NumberFormatException.
     */
    private String formatDiscountRate(String rate) {
        if ("zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) || "tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            return String.format(Locale.CHINA, "%.1f折", (100 - Integer.parseInt(rate)) / 10.0);
        } else {
            return String.format("%s%%", rate);
        }
    }


    // 할인 정보가 없을 때 사용하는 Constructor
    public DiscountPopup(View pcsPopupView) {
        this.popupView = pcsPopupView;
    }

    /**
     * A null discountInfo yields the bottom-only layout with nothing bound. The view is inflated
     * without a parent, so the caller must attach it.
     */
    public static DiscountPopup createPopup(Context context, DiscountInfo discountInfo) {
        if (discountInfo == null) {
            // 할인 정보가 없는 경우
            View popupView = LayoutInflater.from(context).inflate(R.layout.product_detail_pcs_temp_popup_only_bottom, null);
            return new DiscountPopup(popupView);
        } else {
            // 할인 정보가 있는 경우
            View popupView = LayoutInflater.from(context).inflate(R.layout.product_detail_pcs_temp_tooltip_popup, null);
            return new DiscountPopup(popupView, context, discountInfo);
        }
    }
}
