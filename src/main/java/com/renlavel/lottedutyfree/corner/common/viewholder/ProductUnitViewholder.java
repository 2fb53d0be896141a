package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.views.FlagViewUtil;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.PrefUtil;
import com.renlavel.lottedutyfree.common.util.RatingUtil;
import com.willy.ratingbar.BaseRatingBar;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Binds one product tile's views and fills them from a Product. The fields bound as optional
 * (ratingBar, reviewCount, brandDesriptionText2, flagContainer, guideline) can be null, so they
 * are checked before use.
 */
public class ProductUnitViewholder {

    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.star_rating_view)
    BaseRatingBar ratingBar;
    @BindView(R.id.text_review_count)
    TextView reviewCount;
    @BindView(R.id.brand_name_text)
    TextView brandNameText;
    @BindView(R.id.brand_name_text_en)
    TextView brandNameTextEn;
    @BindView(R.id.brand_desription_text1)
    TextView productName;
    @BindView(R.id.brand_desription_text2)
    TextView brandDesriptionText2;
    @BindView(R.id.dollar_price)
    TextView dollarPrice;
    @BindView(R.id.local_price)
    TextView localPrice;
    @BindView(R.id.discount_desc_container)
    View discountDescContainer;
    @BindView(R.id.discount_discription)
    TextView discountDiscription;
    @BindView(R.id.nomal_price)
    TextView nomalPrice;
    @BindView(R.id.discount_rate)
    TextView discountRate;

    @BindView(R.id.discount_rate_container)
    LinearLayout discountRateContainer;
    @BindView(R.id.btn_cart)
    ImageView btnCart;
    @BindView(R.id.btn_restock)
    TextView btnRestock;
    @BindView(R.id.btn_sold_out)
    TextView btnSoldOut;
    @BindView(R.id.cart_container)
    FrameLayout cartContainer;
    @BindView(R.id.flag_containner)
    ViewGroup flagContainer;

    @BindView(R.id.guideline2)
    Guideline guideline;

    @BindView(R.id.pcsTitle)
    TextView pcsTitle;

    private boolean adultProduct;

    private Resources resources;

    public ProductUnitViewholder(View view) {
        // Missing required views make this throw. resources comes from the same view and is used
        // for the string lookups below.
        ButterKnife.bind(this, view);
        resources = view.getResources();
    }

    /**
     * Writes the discount label. When the language shows the discount as a price ratio, a rate of
     * "30" becomes (100 - 30) / 10 = 7.0, shown as "7.0". A null or non-numeric rate is caught and
     * passed to the label unchanged.
     */
    private void setDiscountRate(TextView TV, String discountRate) {

        if (LanguageManager.isChineseOrTaiwan()) {

            try {
                float rate = (100 - Float.parseFloat(discountRate)) / 10;
                discountRate = "" + rate;
            } catch (Exception ignored) {
            }

        }

        // The format string is parsed as HTML, so markup in the resource is rendered.
        TV.setText(HtmlCompat.fromHtml(TV.getResources().getString(R.string.discount_rate, discountRate), 0));

    }

    /**
     * Sets the regular price, the rate label and which discount block shows, based on the display
     * code. The code must not be null because switching on null throws; bind defaults it to "02".
     */
    public void bindDiscount(
            String dscntPrcExpWyCd,
            String dscntRt,
            BigDecimal price,
            boolean isLogin) {

        // An empty or null rate counts as zero. Any other non-numeric text throws
        // NumberFormatException here.
        float dscntRtF = !TextUtils.isEmpty(dscntRt) ? Float.parseFloat(dscntRt) : 0;

        // Only null or the exact text "0" leaves the regular price unstruck. Any other rate text
        // strikes it through.
        if (!(dscntRt == null ? "0" : dscntRt).equalsIgnoreCase("0")) {

            SpannableString pricestr = TextFormatUtils.strikeThrough("$" + TextFormatUtils.formatAmount(price), 0);
            nomalPrice.setText(pricestr);

        } else {
            nomalPrice.setText("$" + TextFormatUtils.formatAmount(price));
        }

        if (dscntRtF > 0) {
            discountRate.setVisibility(View.VISIBLE);
        } else {
            discountRate.setVisibility(View.GONE);
        }

        setDiscountRate(discountRate, dscntRt);


        switch (dscntPrcExpWyCd) {

            case "01": { // 할인 금액 & 할인율 presentation

                discountRateContainer.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the block's space, so the tile layout does not
                // shift between products.
                discountDiscription.setVisibility(View.INVISIBLE);

                break;

            }
            case "02": { // 할인 금액 미 presentation

                discountRateContainer.setVisibility(View.INVISIBLE);
                discountDiscription.setVisibility(View.INVISIBLE);

                break;

            }
            case "03": // 로그인/비로그인에 따른 처리
            {

                if (isLogin) {
                    discountRateContainer.setVisibility(View.VISIBLE);
                    discountDiscription.setVisibility(View.INVISIBLE);
                } else {
                    discountRateContainer.setVisibility(View.INVISIBLE);
                    discountDiscription.setVisibility(View.VISIBLE);
                }

                break;

            }
            // Unknown codes hide both discount blocks.
            default:
                discountRateContainer.setVisibility(View.INVISIBLE);
                discountDiscription.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * @param dscntPrcExpWyCd        할인 가격 표출 방식 (01, 02, 03)
     * @param dscntRt                할인율
     * @param usdPriceBigDecimal     달러 금액
     * @param usdPriceBigDecimalGlbl 현지 통화 금액
     * @param dscntAmt               할인금액(달러)
     * @param dscntAmtGlbl           할인금액(현지 통화)
     * @param isLogin                로그인 여부
     */
    public void bindPrices(
            String dscntPrcExpWyCd,
            String dscntRt,
            BigDecimal usdPriceBigDecimal,
            BigDecimal usdPriceBigDecimalGlbl,
            BigDecimal dscntAmt,
            BigDecimal dscntAmtGlbl,
            boolean isLogin) {

        Context context = dollarPrice.getContext();

        // A null rate counts as no discount. This also keeps the equalsIgnoreCase calls below from
        // throwing.
        if (dscntRt == null) {
            dscntRt = "0";
        }

        String usDpriceString = TextFormatUtils.formatAmount(usdPriceBigDecimal);
        String usdPriceString = TextFormatUtils.formatCurrency(context, usdPriceBigDecimalGlbl);
        // With English and USD selected, both local lines are blanked and only the dollar figure
        // shows.
        if ("en".equalsIgnoreCase(LotteApplication.languageCode) && "USD".equalsIgnoreCase(LotteApplication.currencyCode)) {
            usdPriceString = "";
        }
        String usdDiscountPriceString = TextFormatUtils.formatAmount(dscntAmt);
        String usdPriceStringDiscount = TextFormatUtils.formatCurrency(context, dscntAmtGlbl);


        if ("en".equalsIgnoreCase(LotteApplication.languageCode) && "USD".equalsIgnoreCase(LotteApplication.currencyCode)) {
            usdPriceStringDiscount = "";
        }
        switch (dscntPrcExpWyCd) {
            case "01": { //달러 할인 금액 & 할인율 presentation

                if (dscntRt.equalsIgnoreCase("0")) { // 할인 미 존재
                    dollarPrice.setText("$" + usDpriceString);
                    localPrice.setText(usdPriceString);

                } else { // 할인 존재
                    dollarPrice.setText("$" + usdDiscountPriceString);
                    localPrice.setText(usdPriceStringDiscount);

                }

                break;

            }
            // Every branch here shows the regular price, whatever the login state or rate.
            case "02": { //달러 할인 금액 미 presentation
                if (isLogin) {

                    if (dscntRt.equalsIgnoreCase("0")) { // 할인 미 존재
                        dollarPrice.setText("$" + usDpriceString);
                        localPrice.setText(usdPriceString);
                    } else { // 할인 존재
                        dollarPrice.setText("$" + usDpriceString);
                        localPrice.setText(usdPriceString);
                    }

                } else {

                    if (dscntRt.equalsIgnoreCase("0")) { //할인 미 존재
                        dollarPrice.setText("$" + usDpriceString);
                        localPrice.setText(usdPriceString);
                    } else { //할인 존재
                        dollarPrice.setText("$" + usDpriceString);
                        localPrice.setText(usdPriceString);
                    }
                }
                break;


            }
            // Logged-in users with a non-zero rate see the discounted amounts. Logged-out users
            // always see the regular price.
            case "03": // 로그인 비로그인에 따른 처리
            {

                if (isLogin) { // 로그인 적용 할인율에 따른 처리

                    if (dscntRt.equalsIgnoreCase("0")) { // 할인율 미 존재

                        dollarPrice.setText("$" + usDpriceString);
                        localPrice.setText(usdPriceString);

                    } else { // 할인율 존재
                        dollarPrice.setText("$" + usdDiscountPriceString);
                        localPrice.setText(usdPriceStringDiscount);
                    }
                } else { // 비로그인은 정상가 표시

                    dollarPrice.setText("$" + usDpriceString);
                    localPrice.setText(usdPriceString);

                }

                break;

            }
            // Unknown codes show the regular price.
            default:

                dollarPrice.setText("$" + usDpriceString);
                localPrice.setText(usdPriceString);
                break;
        }


    }

    public int getAdultIconRes() {
        // 0 for a normal product; an adult-only product shows the fixed img_adult image.
        return adultProduct ? R.drawable.img_adult : 0;
    }

    public ImageView getProductImage() {
        return productImg;
    }

    /**
     * 1 when the bound product is adult-only (setAdultProduct got "Y"), otherwise 0, the code the
     * style holders branch on for cart and restock taps.
     */
    public int getAdtPrdYn() {
        return adultProduct ? 1 : 0;
    }

    /**
     * Only the exact, case-sensitive "Y" marks the product adult. Null, empty and anything else
     * clear the flag, so a reused holder is reset.
     */
    public void setAdultProduct(String yn) {
        if (!TextUtils.isEmpty(yn) && yn.equals("Y")) {
            this.adultProduct = true;
        } else {
            this.adultProduct = false;
        }
    }

    public void setBrandName(String name) {
        brandNameText.setText(PrefUtil.toDisplayText(name));
    }

    public void setBrandNameEn(String nameEn) {
        if (LanguageManager.isEnglish()) {
            brandNameTextEn.setVisibility(View.GONE);
        } else {
            brandNameTextEn.setText(PrefUtil.toDisplayText(nameEn));
        }
    }

    /**
     * soYn of "N" (any case) takes priority and shows the cart. Otherwise types 02 and 04 always
     * show sold-out and never restock. Other types show restock only when rwhsgNtcYn is "Y".
     */
    public void setCartState(String prdTpSctCd, String soYn, String rwhsgNtcYn) {
        if ("N".equalsIgnoreCase(soYn)) {
            btnCart.setVisibility(View.VISIBLE);
            btnRestock.setVisibility(View.GONE);
            btnSoldOut.setVisibility(View.GONE);
        } else if ((prdTpSctCd == null ? "" : prdTpSctCd).matches("(02|04)")) {
            btnCart.setVisibility(View.GONE);
            btnRestock.setVisibility(View.GONE);
            btnSoldOut.setVisibility(View.VISIBLE);
        } else {
            if ("Y".equalsIgnoreCase(rwhsgNtcYn)) {
                btnCart.setVisibility(View.GONE);
                btnRestock.setVisibility(View.VISIBLE);
                btnSoldOut.setVisibility(View.GONE);
            } else {
                btnCart.setVisibility(View.GONE);
                btnRestock.setVisibility(View.GONE);
                btnSoldOut.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setFlags(String dscntRt, PrdTpFlg prdTpFlg) {
        setFlagsWithOptions(dscntRt, prdTpFlg, false, false);
    }

    public void setFlagsWithOptions(String dscntRt,
                                    PrdTpFlg prdTpFlg,
                                    boolean isUseCard,
                                    boolean isUseCurrency) {

        // The flag container is optional in the layout. Without it, or without flag data, nothing
        // changes.
        if (flagContainer == null || prdTpFlg == null) return;

        ArrayList<Pair<String, String>> list = prdTpFlg.getPrdTpFlagList(dscntRt, isUseCard, isUseCurrency);

        // Cleared first so flags from a previously bound product do not pile up.
        flagContainer.removeAllViews();

        FlagViewUtil.addFlag(list, flagContainer);


    }

    public void setCartClickListener(View.OnClickListener listener) {
        btnCart.setOnClickListener(listener);
    }

    public void setRestockClickListener(View.OnClickListener listener) {
        btnRestock.setOnClickListener(listener);
    }

    /**
     * Any value other than "Y" (any case) clears the title, so a reused tile does not keep it.
     */
    public void setPcsTitle(String pcsDscntYn) {
        if ("Y".equalsIgnoreCase(pcsDscntYn)) {
            pcsTitle.setText(resources.getString(R.string.flag_pcs_title));
        } else {
            pcsTitle.setText("");
        }

    }


    public void bind(Product product) {


        setFlags(product.dscntRt, product.prdTpFlg);
        String brndNm, brndNmGlbl;
        // Product type 02 shows a fixed package label in place of the brand and blanks the second
        // name. Otherwise the global name goes on the first line and brndNm on the second.
        if (!TextUtils.isEmpty(product.prdTpSctCd) && product.prdTpSctCd.equals("02")) {
            brndNm = resources.getString(R.string.product_detail_package_product);
            brndNmGlbl = "";
        } else {
            brndNm = product.brndNmGlbl;
            brndNmGlbl = product.brndNm;
        }

        /**
         * 예외처리)
         * SOLD-OUT 상품 클릭시 버튼처리 및 클릭이벤트 방지.
         */
        {
            // A silent no-op listener makes the sold-out button absorb its own taps, so they are
            // not passed on to the views behind it.
            btnSoldOut.setSoundEffectsEnabled(false);
            btnSoldOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        setBrandName(brndNm);
        setBrandNameEn(brndNmGlbl);
        setProductName(product.prdNm);
        setReviewCount(product.prdasCnt);
        setRating(product.avgSrc);
        setCartState(product.prdTpSctCd, product.soYn, product.rwhsgNtcYn);
        setAdultProduct(product.adltPrdYn);
        setPcsTitle(product.pcsDscntYn);

        // This must run before bindDiscount and bindPrices, which switch on this code and throw on
        // null. The default is written back into product, so later binds also see "02".
        if (TextUtils.isEmpty(product.dscntPrcExpWyCd)) { // 값이 없는 경우 02 : 할인금액 미 presentation 으로  처리
            product.dscntPrcExpWyCd = "02";
        }


        if (brandDesriptionText2 != null) {
            if (!TextUtils.isEmpty(product.prTxtCont)) {
                brandDesriptionText2.setText(product.prTxtCont);
            } else {
                brandDesriptionText2.setText("");
            }
        }


        bindDiscount(product.dscntPrcExpWyCd,
                product.dscntRt,
                product.saleUntPrc,
                LotteApplication.getInstance().isLoggedIn());


        bindPrices(product.dscntPrcExpWyCd,
                product.dscntRt,
                product.saleUntPrc,
                product.saleUntPrcGlbl,
                product.dscntAmt,
                product.dscntAmtGlbl,
                LotteApplication.getInstance().isLoggedIn());


    }

    public void setProductName(String prdNm) {
        productName.setText(PrefUtil.toDisplayText(prdNm));
    }

    public void setRating(int avgSrc) {
        if (ratingBar != null) {
            float rating = RatingUtil.ratingFromCount(avgSrc);
            ratingBar.setRating(rating);
        }
    }

    public void setReviewCount(int prdAsCount) {
        if (reviewCount != null) {
            // For example, 12 reviews show as "(12)".
            reviewCount.setText("(" + prdAsCount + ")");
        }
    }


}
