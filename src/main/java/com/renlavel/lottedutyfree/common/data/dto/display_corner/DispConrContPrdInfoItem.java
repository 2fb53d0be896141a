/*
 * Holds one display-corner product as read from JSON through Gson field annotations, and turns its
 * raw fields into the strings and flags a product list needs through ProductItem. Price methods
 * write plain amounts with a "$" prefix and global amounts through TextFormatUtils.formatCurrency,
 * choosing sale or discount amount from dscntPrcExpWyCd, dscntRt and, for code "03", the login
 * state in LotteApplication. Sold-out methods combine soYn, rwhsgNtcYn, bf7ddshpUseYn, the product
 * type code and minBuyQty. The sale end time comes from the attached DispConrInfo, image URLs come
 * from PrdMastImg and the HomeInfoStore base URL, and clicks pass the product and stock group
 * numbers to CartUtils.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;
import com.renlavel.lottedutyfree.common.util.CartUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import app.config.HomeInfoStore;
import app.config.LocaleManager;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ui.product.ProductItem;

import org.jetbrains.annotations.NotNull;

/**
 * Yes/no fields stay as strings and are tested with equalsIgnoreCase against "Y" or "N", so "y"
 * counts as yes, and null, empty or any other text matches neither.
 */
public class DispConrContPrdInfoItem implements ProductItem {

    /**
     * Image part of the product; getImgUrl gives the path plus file name, and the outer
     * getPrdMastImgUrl puts the display image base URL in front of it.
     */
    public class PrdMastImg {
        @Expose
        @SerializedName("expTrn")
        private Object expTrn;
        @Expose
        @SerializedName("imgExpSctCd")
        private Object imgExpSctCd;
        @Expose
        @SerializedName("imgSeq")
        private Object imgSeq;
        @Expose
        @SerializedName("mastImgYn")
        private Object mastImgYn;
        /**
         * The path and the name are joined with nothing between them, so any separator must
         * already be part of one of the two values.
         */
        @Expose
        @SerializedName("prdImgFilePathNm")
        private String prdImgFilePathNm;
        @Expose
        @SerializedName("prdImgNm")
        private String prdImgNm;
        @Expose
        @SerializedName("prdOptNo")
        private String prdOptNo;

        /**
         * String concatenation writes a null part as the text "null" instead of failing.
         */
        public String getImgUrl() {
            return getPrdImgFilePathNm() + getPrdImgNm();
        }

        public Object getExpTrn() {
            return expTrn;
        }

        public Object getImgExpSctCd() {
            return imgExpSctCd;
        }

        public Object getImgSeq() {
            return imgSeq;
        }

        public Object getMastImgYn() {
            return mastImgYn;
        }

        public String getPrdImgFilePathNm() {
            return prdImgFilePathNm;
        }

        public String getPrdImgNm() {
            return prdImgNm;
        }

        public String getPrdOptNo() {
            return prdOptNo;
        }

        public void setExpTrn(Object expTrn) {
            this.expTrn = expTrn;
        }

        public void setImgExpSctCd(Object imgExpSctCd) {
            this.imgExpSctCd = imgExpSctCd;
        }

        public void setImgSeq(Object imgSeq) {
            this.imgSeq = imgSeq;
        }

        public void setMastImgYn(Object mastImgYn) {
            this.mastImgYn = mastImgYn;
        }

        public void setPrdImgFilePathNm(String prdImgFilePathNm) {
            this.prdImgFilePathNm = prdImgFilePathNm;
        }

        public void setPrdImgNm(String prdImgNm) {
            this.prdImgNm = prdImgNm;
        }

        public void setPrdOptNo(String prdOptNo) {
            this.prdOptNo = prdOptNo;
        }
    }


    /**
     * Per-product type flags as "Y"/"N" text; in this class they are only read and written through
     * the accessors below.
     */
    public class PrdTpFlg {
        @Expose
        @SerializedName("bestYn")
        private String bestYn;
        @Expose
        @SerializedName("bf3hrshpYn")
        private String bf3hrshpYn;
        @Expose
        @SerializedName("cpnYn")
        private String cpnYn;
        @Expose
        @SerializedName("dfsOnlyYn")
        private String dfsOnlyYn;
        @Expose
        @SerializedName("gwpPrdYn")
        private String gwpPrdYn;
        @Expose
        @SerializedName("hotSaleYn")
        private String hotSaleYn;
        @Expose
        @SerializedName("ltOnlyBrndYn")
        private String ltOnlyBrndYn;
        @Expose
        @SerializedName("mblSpprYn")
        private String mblSpprYn;
        @Expose
        @SerializedName("newprdYn")
        private String newprdYn;
        @Expose
        @SerializedName("saleYn")
        private String saleYn;
        @Expose
        @SerializedName("svmnYn")
        private String svmnYn;

        public String getBestYn() {
            return bestYn;
        }

        public String getBf3hrshpYn() {
            return bf3hrshpYn;
        }

        public String getCpnYn() {
            return cpnYn;
        }

        public String getDfsOnlyYn() {
            return dfsOnlyYn;
        }

        public String getGwpPrdYn() {
            return gwpPrdYn;
        }

        public String getHotSaleYn() {
            return hotSaleYn;
        }

        public String getLtOnlyBrndYn() {
            return ltOnlyBrndYn;
        }

        public String getMblSpprYn() {
            return mblSpprYn;
        }

        public String getNewprdYn() {
            return newprdYn;
        }

        public String getSaleYn() {
            return saleYn;
        }

        public String getSvmnYn() {
            return svmnYn;
        }

        public void setBestYn(String bestYn) {
            this.bestYn = bestYn;
        }

        public void setBf3hrshpYn(String bf3hrshpYn) {
            this.bf3hrshpYn = bf3hrshpYn;
        }

        public void setCpnYn(String cpnYn) {
            this.cpnYn = cpnYn;
        }

        public void setDfsOnlyYn(String dfsOnlyYn) {
            this.dfsOnlyYn = dfsOnlyYn;
        }

        public void setGwpPrdYn(String gwpPrdYn) {
            this.gwpPrdYn = gwpPrdYn;
        }

        public void setHotSaleYn(String hotSaleYn) {
            this.hotSaleYn = hotSaleYn;
        }

        public void setLtOnlyBrndYn(String ltOnlyBrndYn) {
            this.ltOnlyBrndYn = ltOnlyBrndYn;
        }

        public void setMblSpprYn(String mblSpprYn) {
            this.mblSpprYn = mblSpprYn;
        }

        public void setNewprdYn(String newprdYn) {
            this.newprdYn = newprdYn;
        }

        public void setSaleYn(String saleYn) {
            this.saleYn = saleYn;
        }

        public void setSvmnYn(String svmnYn) {
            this.svmnYn = svmnYn;
        }
    }

    @SerializedName("dispShopNm")
    public String dispShopNm = "";
    /**
     * Supplies dispEndDtime for getSaleEndTime and getTime; both methods catch the exception
     * thrown when this is null.
     */
    @SerializedName("dispConrInfo")
    public DispConrInfo dispConrInfo;

    @Expose
    @SerializedName("aclPrdYn")
    private String aclPrdYn;
    @Expose
    @SerializedName("adltPrdYn")
    private String adltPrdYn;
    @Expose
    @SerializedName("avgSrc")
    private String avgSrc;
    @Expose
    @SerializedName("brndImg")
    private Object brndImg;
    @Expose
    @SerializedName("brndLogoAtype")
    private Object brndLogoAtype;
    @Expose
    @SerializedName("brndLogoBtype")
    private BrndLogoBtype brndLogoBtype;
    @Expose
    @SerializedName("brndNm")
    private String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    private String brndNmGlbl;
    @Expose
    @SerializedName("brndNo")
    private String brndNo;
    @Expose
    @SerializedName("brndPrdAddDescList")
    private Object brndPrdAddDescList;
    @Expose
    @SerializedName("cmpsPrdInfoList")
    private Object cmpsPrdInfoList;
    @Expose
    @SerializedName("crcAmt")
    private Object crcAmt;
    @Expose
    @SerializedName("dispShopLrclNo")
    private Object dispShopLrclNo;
    @Expose
    @SerializedName("dispShopMdclNo")
    private Object dispShopMdclNo;
    @Expose
    @SerializedName("dispShopNo")
    private String dispShopNo;
    @Expose
    @SerializedName("dispShopSmclNo")
    private Object dispShopSmclNo;
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    private String dprtDdStdMaxOrdQty;
    /**
     * Each price comes in a pair: the plain amount, formatted with formatAmount and a "$" prefix,
     * and the Glbl amount, formatted with formatCurrency for the user's currency.
     */
    @Expose
    @SerializedName("dscntAmt")
    private BigDecimal dscntAmt;
    @Expose
    @SerializedName("dscntAmtGlbl")
    private BigDecimal dscntAmtGlbl;
    /**
     * Selects which amount getPrice and getPriceData show: "01" shows the discount price whenever
     * a rate exists, "03" also requires a login, and "02" or any other value shows the sale price.
     */
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    private String dscntPrcExpWyCd;
    /**
     * Kept as text and read three ways: getPrice and the price-array methods compare it with the
     * literal "0", isShowDiscount parses it as an int, and the percent methods parse it as a
     * float.
     */
    @Expose
    @SerializedName("dscntRt")
    private String dscntRt;
    @Expose
    @SerializedName("erpBrndcCd")
    private String erpBrndcCd;
    @Expose
    @SerializedName("erpPrdNo")
    private String erpPrdNo;
    @Expose
    @SerializedName("glblCrcCd")
    private String glblCrcCd;
    /**
     * Defaults to empty, so isJjgYn is false when the JSON leaves it out.
     */
    @Expose
    @SerializedName("jjgYn")
    public String jjgYn = "";
    /**
     * Read two different ways: isPreOrder uses StringUtils.parseIntOrZero on the object itself,
     * while isJjgYn parses String.valueOf of it, in which null becomes the text "null".
     */
    @Expose
    @SerializedName("minBuyQty")
    private Object minBuyQty;
    @Expose
    @SerializedName("mvUrl")
    private Object mvUrl;
    @Expose
    @SerializedName("nonDscntAmt")
    private Object nonDscntAmt;
    @Expose
    @SerializedName("nonDscntAmtGlbl")
    private Object nonDscntAmtGlbl;
    @Expose
    @SerializedName("nondlvStdMaxOrdQty")
    private String nondlvStdMaxOrdQty;
    @Expose
    @SerializedName("nrmCatNo")
    private String nrmCatNo;
    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    private String ordDdStdMaxOrdQty;
    @Expose
    @SerializedName("ospcStockGrpNo")
    private String ospcStockGrpNo;
    @Expose
    @SerializedName("prTxtCont")
    private Object prTxtCont;
    @Expose
    @SerializedName("prdBestRnk")
    private Object prdBestRnk;
    @Expose
    @SerializedName("prdChocOpt")
    private Object prdChocOpt;
    @Expose
    @SerializedName("prdMastImg")
    private PrdMastImg prdMastImg;
    @Expose
    @SerializedName("prdNm")
    private String prdNm;
    @Expose
    @SerializedName("prdNo")
    private String prdNo;
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;
    @Expose
    @SerializedName("prdOptUsedInfoList")
    private Object prdOptUsedInfoList;
    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;
    @Expose
    @SerializedName("prdTpFlg")
    private PrdTpFlg prdTpFlg;
    @Expose
    @SerializedName("prdTpSctCd")
    private String prdTpSctCd;
    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt;
    /**
     * A "Y" here turns a sold-out general product into code 1 or 2 in getSoldOutCd, and it keeps
     * getSoldOutCheck false for types other than 02 and 04.
     */
    @Expose
    @SerializedName("rwhsgNtcYn")
    private String rwhsgNtcYn;
    @Expose
    @SerializedName("saleUntPrc")
    private BigDecimal saleUntPrc;
    @Expose
    @SerializedName("saleUntPrcGlbl")
    private BigDecimal saleUntPrcGlbl;
    @Expose
    @SerializedName("scrnOpenTpCd")
    private String scrnOpenTpCd;
    @Expose
    @SerializedName("shopCnctSctCd")
    private String shopCnctSctCd;
    /**
     * "Y" means sold out for getSoldOutCd, and "N" means in stock for getStockCheck; any other
     * value, null included, gives -1 from getSoldOutCd and false from getStockCheck.
     */
    @Expose
    @SerializedName("soYn")
    private String soYn;
    @Expose
    @SerializedName("sortSeq")
    private Object sortSeq;
    @Expose
    @SerializedName("srpCrcCd")
    private String srpCrcCd;
    /**
     * When "Y", getSoldOutCheckNew returns false even for an item not marked in stock.
     */
    @Expose
    @SerializedName("bf7ddshpUseYn")
    public String bf7ddshpUseYn;


    /**
     * True only when all three hold: bf7ddshpUseYn is "Y", Prd.isGeneralPrd accepts the type code,
     * and minBuyQty read through parseIntOrZero is at least 1.
     */
    private boolean isPreOrder() {
        return "Y".equalsIgnoreCase(bf7ddshpUseYn)
                && Prd.isGeneralPrd(prdTpSctCd)
                && StringUtils.parseIntOrZero(minBuyQty) >= 1;
    }


    /**
     * Adds to the cart with no option number (null) and an empty string argument, unlike
     * itemClick, which passes prdOptNo and the detail flag.
     */
    public void clickProduct(Resources res) {
        CartUtils.addToCartFromDetail(res, prdNo, null, adltPrdYn, "", ospcStockGrpNo);
    }

    /**
     * Gives an empty string rather than "$" alone when no discount amount was sent.
     */
    public String getDscntAmtFormatTing() {
        if (dscntAmt != null) {
            return "$" + TextFormatUtils.formatAmount(dscntAmt);
        }
        return "";
    }

    @NonNull
    @Override
    public String getLogoImagePath() {
        return "";
    }

    /**
     * Passes this item's option number and the caller's isDetailPrd flag, with the two trailing
     * boolean flags fixed to false.
     */
    @Override
    public void itemClick(@NotNull Context context, boolean isDetailPrd) {
        CartUtils.addToCart(context.getResources(), prdNo, prdOptNo, adltPrdYn, "", isDetailPrd, false, false, ospcStockGrpNo);
    }

    /**
     * Same text as getNomalPrice, without the strike-through that getNormalPrice adds.
     */
    @NonNull
    public String getNormalPriceNoneStrike() {
        return "$" + TextFormatUtils.formatAmount(saleUntPrc);
    }

    /**
     * Same amount as getNormalPriceNoneStrike but without the "$" prefix.
     */
    public String getLdfRankingPrice() {
        return TextFormatUtils.formatAmount(saleUntPrc);
    }

    @NonNull
    public String getSaleEndTime() {
        // The catch turns a missing dispConrInfo into an empty string; a present DispConrInfo with
        // a null end time is returned as is.
        try {
            return dispConrInfo.dispEndDtime;
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * Gives the milliseconds left until the corner's end time, negative once it has passed; for an
     * end time one hour after now it returns about 3,600,000.
     */
    public long getTime() {
        Locale locale = new Locale("en");
        // The text is parsed in the device's default time zone, because SimpleDateFormat uses it
        // unless told otherwise; the English locale fixes how the digits are read.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        try {
            Date date = dateFormat.parse(dispConrInfo.dispEndDtime);
            Date now = Calendar.getInstance(TimeZone.getDefault()).getTime();
            return date.getTime() - now.getTime();
        } catch (Exception e) {
            // A null DispConrInfo, a null end time or text not in the "yyyy-MM-dd HH:mm:ss" form
            // all end here and return 0.
            return 0;
        }
    }

    /**
     * Maps the stock state to a code: -1 when soYn is not "Y", 4 for a sold-out non-general
     * product, and for a sold-out general product 1 to 4 chosen by the restock flag and isJjgYn.
     */
    public int getSoldOutCd() {
        boolean isRestockYn = "Y".equalsIgnoreCase(rwhsgNtcYn);
        if ("Y".equalsIgnoreCase(soYn)) {
            if (Prd.isGeneralPrd(prdTpSctCd)) {
                if (isRestockYn) {
                    // For example, soYn "Y", a general type, rwhsgNtcYn "Y" and isJjgYn true give
                    // 1; the same product with rwhsgNtcYn "N" and isJjgYn false gives 4.
                    return isJjgYn() ? 1 : 2;
                }
                return isJjgYn() ? 3 : 4;
            }
            return 4;
        }
        return -1;
    }

    @NotNull
    @Override
    public String getBrandName() {
        return brndNmGlbl;
    }

    @Override
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    /**
     * An in-stock item (soYn "N") is never sold out here; otherwise the type code must match all
     * of 02 or 04, since matches needs the whole string to fit, or the restock notice must be off.
     */
    public boolean getSoldOutCheck() {
        if (getStockCheck()) {
            return false;
        }
        // product types 02 and 04 always count as sold out
        return prdTpSctCd.matches("(02|04)") || !"Y".equalsIgnoreCase(rwhsgNtcYn);
    }

    /**
     * Ignores the type code and restock flag of getSoldOutCheck: an item not in stock counts as
     * sold out unless bf7ddshpUseYn is "Y".
     */
    @Override
    public boolean getSoldOutCheckNew() {
        if (getStockCheck()) {
            return false;
        }
        return !"Y".equalsIgnoreCase(bf7ddshpUseYn);
    }

    @NonNull
    public String getSaleBrandImagePath() {
        return "";
    }

    /**
     * Only "N" counts as in stock, so a null soYn reads as not in stock.
     */
    public boolean getStockCheck() {
        return "N".equalsIgnoreCase(soYn);
    }

    /**
     * True only for a general product whose minimum purchase quantity parses to exactly 1 and
     * whose jjgYn is "Y"; a quantity of 2 or a missing one gives false.
     */
    public boolean isJjgYn() {
        return Prd.isGeneralPrd(prdTpSctCd)
                && StringUtils.parseIntSafe(String.valueOf(minBuyQty)) == 1
                && "Y".equalsIgnoreCase(jjgYn);
    }

    /**
     * In Chinese the rate is shown as a "折" figure instead of a percent: (100 - rate) / 10, so
     * dscntRt "30" gives "7.0折" and "25" gives "7.5折". A rate that does not parse as a float falls
     * through to the percent text, such as "30%".
     */
    @Override
    @NotNull
    public String getPercentForSale() {
        if (LocaleManager.isChina()) {
            try {
                return ((100.0f - Float.parseFloat(this.dscntRt)) / 10.0f) + "折";
            } catch (Exception ignored) {
            }
        }
        return this.dscntRt + "%";
    }

    /**
     * Unlike the percent methods, this uses Integer.parseInt with no catch, so a null rate or one
     * with a decimal such as "7.5" throws NumberFormatException instead of returning false.
     */
    public boolean isShowDiscount() {
        return Integer.parseInt(this.dscntRt) > 0;
    }

    /**
     * Same conversion as getPercentForSale with a leading minus sign. For example, "30" gives
     * "-7.0折" in Chinese and "-30%" otherwise.
     */
    @NotNull
    public String getPercent() {
        if (LocaleManager.isChina()) {
            try {
                return "-" + ((100.0f - Float.parseFloat(this.dscntRt)) / 10.0f) + "折";
            } catch (Exception ignored) {
            }
        }
        return "-" + this.dscntRt + "%";
    }

    public String getScrnOpenTpCd() {
        return this.scrnOpenTpCd;
    }

    @Override
    @NotNull
    public String getImagePath() {
        // Unlike getPrdMastImgUrl, this reads prdMastImg without a null check and without the base
        // URL, giving only the path and file name joined.
        return this.prdMastImg.prdImgFilePathNm + this.prdMastImg.prdImgNm;
    }

    public String getPrdMastImgUrl() {

        // With no image object the URL is empty; otherwise the base URL from the current home info
        // is put in front of the path and name.
        if (prdMastImg == null) {
            return "";
        } else {
            return HomeInfoStore.getInstance()
                    .getHomeInfo()
                    .getDispImgBaseUrl() + prdMastImg.getImgUrl();
        }

    }

    @Override
    @NotNull
    public String getPrice(@NotNull Context context) {
        // The login state only matters for display code "03".
        boolean loginFlag = LotteApplication.getInstance().isLoggedInFlag();
        String saleUntPrc = TextFormatUtils.formatAmount(this.saleUntPrc);
        String discountPrice = TextFormatUtils.formatAmount(this.dscntAmt);
        // A missing rate is treated as "0"; the test is a text comparison, so "00" or "0.0" count
        // as a discount.
        String rate = this.dscntRt != null ? this.dscntRt : "0";
        // A null code becomes "" so the switch does not throw and falls to the sale price.
        switch (dscntPrcExpWyCd != null ? dscntPrcExpWyCd : "") {
            case "01":
                // Example: code "01" with rate "15" shows the formatted dscntAmt, and with rate
                // "0" the formatted saleUntPrc.
                if (!rate.equalsIgnoreCase("0")) {
                    return "$" + discountPrice;
                }

                return "$" + saleUntPrc;
            case "03":
                // Example: code "03" with rate "15" shows the discount price only when logged in;
                // a logged-out user sees the sale price.
                if (!loginFlag || rate.equalsIgnoreCase("0")) {
                    return "$" + saleUntPrc;
                } else {
                    return "$" + discountPrice;
                }
            default:
                return "$" + saleUntPrc;
        }
    }

    public String[] getPriceData(Context context) {
        // Returns two entries: index 0 is the "$" amount and index 1 is the same price in the
        // global currency, both chosen by the same rules as getPrice.
        boolean loginFlag = LotteApplication.getInstance().isLoggedInFlag();
        String saleUntPrc = TextFormatUtils.formatAmount(this.saleUntPrc);
        String saleUntPrcGlb = TextFormatUtils.formatCurrency(context, saleUntPrcGlbl);
        // The global amount is blanked when both the language and the currency are English/USD,
        // where it would repeat the "$" amount. The "$" amount is kept either way.
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            saleUntPrcGlb = "";
        }
        String discountPrice = TextFormatUtils.formatAmount(this.dscntAmt);
        String discountPriceGlb = TextFormatUtils.formatCurrency(context, dscntAmtGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            discountPriceGlb = "";
        }
        // Same rule as getPrice: a null rate is "0", and only the exact text "0" counts as no
        // discount.
        String rate = this.dscntRt != null ? this.dscntRt : "0";
        String[] priceData = new String[]{"", ""};
        switch (this.dscntPrcExpWyCd != null ? this.dscntPrcExpWyCd : "") {
            // Code "02" gives the same result as the default branch: the sale price in both
            // entries.
            case "02":
                priceData[0] = "$" + saleUntPrc;
                priceData[1] = saleUntPrcGlb;
                break;
            // Each branch sets both entries from one price, so index 0 and index 1 always describe
            // the same amount.
            case "03":
                if (loginFlag && !rate.equalsIgnoreCase("0")) {
                    priceData[0] = "$" + discountPrice;
                    priceData[1] = discountPriceGlb;
                    break;
                } else {
                    priceData[0] = "$" + saleUntPrc;
                    priceData[1] = saleUntPrcGlb;
                    break;
                }
            case "01":
                if (!rate.equalsIgnoreCase("0")) {
                    priceData[0] = "$" + discountPrice;
                    priceData[1] = discountPriceGlb;
                    break;
                } else {
                    priceData[0] = "$" + saleUntPrc;
                    priceData[1] = saleUntPrcGlb;
                    break;
                }
            default:
                priceData[0] = "$" + saleUntPrc;
                priceData[1] = saleUntPrcGlb;
                break;
        }
        return priceData;
    }

    /**
     * Unlike getPriceData, the choice here depends only on the rate, not on dscntPrcExpWyCd or the
     * login state, and index 0 has no "$" prefix.
     */
    public String[] getPriceSaleData(Context context) {
        boolean loginFlag = LotteApplication.getInstance().isLoggedInFlag();
        String saleUntPrc = TextFormatUtils.formatAmount(this.saleUntPrc);
        String saleUntPrcGlb = TextFormatUtils.formatCurrency(context, saleUntPrcGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            saleUntPrcGlb = "";
        }
        String discountPrice = TextFormatUtils.formatAmount(this.dscntAmt);
        String discountPriceGlb = TextFormatUtils.formatCurrency(context, dscntAmtGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            discountPriceGlb = "";
        }
        String rate = this.dscntRt != null ? this.dscntRt : "0";
        String[] priceData = new String[]{"", ""};

        // Example: rate "20" gives the formatted dscntAmt and its global form, while a null or "0"
        // rate gives the sale price pair.
        if (!rate.equals("0")) {
            priceData[0] = discountPrice;
            priceData[1] = discountPriceGlb;
        } else {
            priceData[0] = saleUntPrc;
            priceData[1] = saleUntPrcGlb;

        }

        return priceData;
    }

    @Override
    @NonNull
    public String getNomalPrice() {
        // Plain "$" sale price with no strike-through, the same text getNormalPriceNoneStrike
        // builds.
        return "$" + TextFormatUtils.formatAmount(saleUntPrc);
    }

    @Override
    @NonNull
    public Spanned getNormalPrice() {
        // The same "$" sale price wrapped by strikeThrough as a Spanned, with 0 passed as its
        // second argument.
        return TextFormatUtils.strikeThrough("$" + TextFormatUtils.formatAmount(saleUntPrc), 0);
    }

    @NonNull
    @Override
    public String getPrdName() {
        return prdNm;
    }

    @Override
    public void moveBrandShop(@NonNull Context context) {

    }

    @Override
    @NonNull
    public String getAdultYn() {
        // Returns the same field as getAdltPrdYn, which can be null when the JSON leaves it out.
        return adltPrdYn;
    }

    public String getAclPrdYn() {
        return aclPrdYn;
    }

    public String getAdltPrdYn() {
        return adltPrdYn;
    }

    public String getAvgSrc() {
        return avgSrc;
    }

    public Object getBrndImg() {
        return brndImg;
    }

    public Object getBrndLogoAtype() {
        return brndLogoAtype;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public Object getBrndPrdAddDescList() {
        return brndPrdAddDescList;
    }

    public Object getCmpsPrdInfoList() {
        return cmpsPrdInfoList;
    }

    public Object getCrcAmt() {
        return crcAmt;
    }

    public Object getDispShopLrclNo() {
        return dispShopLrclNo;
    }

    public Object getDispShopMdclNo() {
        return dispShopMdclNo;
    }

    public String getDispShopNm() {
        return dispShopNm;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }

    public Object getDispShopSmclNo() {
        return dispShopSmclNo;
    }

    public String getDprtDdStdMaxOrdQty() {
        return dprtDdStdMaxOrdQty;
    }

    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public String getDscntRt() {
        return dscntRt;
    }

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public String getGlblCrcCd() {
        return glblCrcCd;
    }

    public String getJjgYn() {
        return jjgYn;
    }

    public Object getMinBuyQty() {
        return minBuyQty;
    }

    public Object getMvUrl() {
        return mvUrl;
    }

    public Object getNonDscntAmt() {
        return nonDscntAmt;
    }

    public Object getNonDscntAmtGlbl() {
        return nonDscntAmtGlbl;
    }

    public String getNondlvStdMaxOrdQty() {
        return nondlvStdMaxOrdQty;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public String getOrdDdStdMaxOrdQty() {
        return ordDdStdMaxOrdQty;
    }

    public String getOspcStockGrpNo() {
        return ospcStockGrpNo;
    }

    public Object getPrTxtCont() {
        return prTxtCont;
    }

    public Object getPrdBestRnk() {
        return prdBestRnk;
    }

    public Object getPrdChocOpt() {
        return prdChocOpt;
    }

    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public Object getPrdOptUsedInfoList() {
        return prdOptUsedInfoList;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public PrdTpFlg getPrdTpFlg() {
        return prdTpFlg;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    public BigDecimal getSaleUntPrc() {
        return saleUntPrc;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public String getShopCnctSctCd() {
        return shopCnctSctCd;
    }

    public String getSoYn() {
        return soYn;
    }

    public Object getSortSeq() {
        return sortSeq;
    }

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public void setBrndImg(Object brndImg) {
        this.brndImg = brndImg;
    }

    public void setBrndLogoAtype(Object brndLogoAtype) {
        this.brndLogoAtype = brndLogoAtype;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public void setBrndPrdAddDescList(Object brndPrdAddDescList) {
        this.brndPrdAddDescList = brndPrdAddDescList;
    }

    public void setCmpsPrdInfoList(Object cmpsPrdInfoList) {
        this.cmpsPrdInfoList = cmpsPrdInfoList;
    }

    public void setCrcAmt(Object crcAmt) {
        this.crcAmt = crcAmt;
    }

    public void setDispShopLrclNo(Object dispShopLrclNo) {
        this.dispShopLrclNo = dispShopLrclNo;
    }

    public void setDispShopMdclNo(Object dispShopMdclNo) {
        this.dispShopMdclNo = dispShopMdclNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public void setDispShopSmclNo(Object dispShopSmclNo) {
        this.dispShopSmclNo = dispShopSmclNo;
    }

    public void setDprtDdStdMaxOrdQty(String dprtDdStdMaxOrdQty) {
        this.dprtDdStdMaxOrdQty = dprtDdStdMaxOrdQty;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    public void setDscntRt(String dscntRt) {
        this.dscntRt = dscntRt;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    public void setGlblCrcCd(String glblCrcCd) {
        this.glblCrcCd = glblCrcCd;
    }

    public void setMinBuyQty(Object minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public void setMvUrl(Object mvUrl) {
        this.mvUrl = mvUrl;
    }

    public void setNonDscntAmt(Object nonDscntAmt) {
        this.nonDscntAmt = nonDscntAmt;
    }

    public void setNonDscntAmtGlbl(Object nonDscntAmtGlbl) {
        this.nonDscntAmtGlbl = nonDscntAmtGlbl;
    }

    public void setNondlvStdMaxOrdQty(String nondlvStdMaxOrdQty) {
        this.nondlvStdMaxOrdQty = nondlvStdMaxOrdQty;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public void setOrdDdStdMaxOrdQty(String ordDdStdMaxOrdQty) {
        this.ordDdStdMaxOrdQty = ordDdStdMaxOrdQty;
    }

    public void setPrTxtCont(Object prTxtCont) {
        this.prTxtCont = prTxtCont;
    }

    public void setPrdBestRnk(Object prdBestRnk) {
        this.prdBestRnk = prdBestRnk;
    }

    public void setPrdChocOpt(Object prdChocOpt) {
        this.prdChocOpt = prdChocOpt;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public void setPrdOptNo(String prdOptNo) {
        this.prdOptNo = prdOptNo;
    }

    public void setPrdOptUsedInfoList(Object prdOptUsedInfoList) {
        this.prdOptUsedInfoList = prdOptUsedInfoList;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        this.prdTpSctCd = prdTpSctCd;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public void setSaleUntPrc(BigDecimal saleUntPrc) {
        this.saleUntPrc = saleUntPrc;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    public void setScrnOpenTpCd(String scrnOpenTpCd) {
        this.scrnOpenTpCd = scrnOpenTpCd;
    }

    public void setShopCnctSctCd(String shopCnctSctCd) {
        this.shopCnctSctCd = shopCnctSctCd;
    }

    public void setSoYn(String soYn) {
        this.soYn = soYn;
    }

    public void setSortSeq(Object sortSeq) {
        this.sortSeq = sortSeq;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }


}
