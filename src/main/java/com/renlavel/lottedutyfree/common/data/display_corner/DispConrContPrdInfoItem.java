/*
 * Holds one product entry of a display corner as Gson maps it from JSON, and turns its raw fields
 * into the strings and flags that the BradaRoInterface screens show. The price methods choose
 * between the discount amount and the unit sale price. That choice depends on dscntPrcExpWyCd, the
 * app-wide login state and whether dscntRt is "0". The discount labels switch to a "折" form for
 * the Chinese locale group. The sold-out methods combine soYn, rwhsgNtcYn, bf7ddshpUseYn, the
 * product type code and isJjgYn. The countdown compares dispConrInfo.dispEndDtime with the device
 * clock. The click methods pass prdNo, the adult flag and ospcStockGrpNo to CartUtils.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import com.renlavel.lottedutyfree.common.util.CartUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model.BradaRoInterface;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import androidx.core.text.HtmlCompat;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import app.config.HomeInfoStore;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrContPrdInfoItem implements BradaRoInterface {


    /**
     * Compared case-insensitively with "Y" by getSoldOutCheckNew and isPreOrder, so null or any
     * other text counts as not set.
     */
    @SerializedName("bf7ddshpUseYn")
    @Expose
    public String bf7ddshpUseYn;

    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    private String dprtDdStdMaxOrdQty;

    @SerializedName("nondlvStdMaxOrdQty")
    @Expose
    private String nondlvStdMaxOrdQty;

    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    private String ordDdStdMaxOrdQty;

    @SerializedName("aclPrdYn")
    @Expose
    private String aclPrdYn;

    @SerializedName("adltPrdYn")
    @Expose
    private String adltPrdYn;

    /**
     * Typed as Object, so it holds whatever Gson builds for an untyped JSON value. isJjgYn reads
     * it through String.valueOf and StringUtils.parseInt, and isPreOrder reads it through
     * StringUtils.toInt.
     */
    @SerializedName("minBuyQty")
    @Expose
    private Object minBuyQty;

    @SerializedName("avgSrc")
    @Expose
    private String avgSrc;

    @SerializedName("brndImg")
    @Expose
    private Object brndImg;

    @SerializedName("brndLogoAtype")
    @Expose
    private Object brndLogoAtype;

    @SerializedName("brndLogoBtype")
    @Expose
    private BrndLogoBtype brndLogoBtype;

    @SerializedName("brndNm")
    @Expose
    private String brndNm;

    @SerializedName("brndNmGlbl")
    @Expose
    private String brndNmGlbl;

    @SerializedName("brndNo")
    @Expose
    private String brndNo;

    @SerializedName("brndPrdAddDescList")
    @Expose
    private Object brndPrdAddDescList;

    @SerializedName("cmpsPrdInfoList")
    @Expose
    private Object cmpsPrdInfoList;

    @SerializedName("crcAmt")
    @Expose
    private Object crcAmt;

    @SerializedName("dispShopLrclNo")
    @Expose
    private Object dispShopLrclNo;

    @SerializedName("dispShopMdclNo")
    @Expose
    private Object dispShopMdclNo;

    @SerializedName("dispShopNo")
    @Expose
    private String dispShopNo;

    @SerializedName("dispShopSmclNo")
    @Expose
    private Object dispShopSmclNo;

    /**
     * Formatted with TextFormatUtils.formatAmount and shown with a "$" prefix whenever the price
     * methods pick the discounted price.
     */
    @SerializedName("dscntAmt")
    @Expose
    private BigDecimal dscntAmt;

    @SerializedName("dscntAmtGlbl")
    @Expose
    private BigDecimal dscntAmtGlbl;

    /**
     * Selects the branch in getPrice and getPriceData: "03" depends on login, "01" depends only on
     * the rate, and "02" or any other value gives the sale price. Both methods switch on it
     * directly, so it must not be null when they run, since a switch on a null String throws
     * NullPointerException.
     */
    @SerializedName("dscntPrcExpWyCd")
    @Expose
    private String dscntPrcExpWyCd;

    /**
     * Kept as text. The price methods treat null as "0" and compare it literally with "0". The
     * percent labels print it as it stands or parse it as a float.
     */
    @SerializedName("dscntRt")
    @Expose
    private String dscntRt;

    @SerializedName("erpBrndcCd")
    @Expose
    private String erpBrndcCd;

    @SerializedName("erpPrdNo")
    @Expose
    private String erpPrdNo;

    @SerializedName("glblCrcCd")
    @Expose
    private String glblCrcCd;

    @SerializedName("mvUrl")
    @Expose
    private Object mvUrl;

    @SerializedName("nonDscntAmt")
    @Expose
    private Object nonDscntAmt;

    @SerializedName("nonDscntAmtGlbl")
    @Expose
    private Object nonDscntAmtGlbl;

    @SerializedName("nrmCatNo")
    @Expose
    private String nrmCatNo;

    @SerializedName("ospcStockGrpNo")
    @Expose
    private String ospcStockGrpNo;

    @SerializedName("prTxtCont")
    @Expose
    private Object prTxtCont;

    @SerializedName("prdBestRnk")
    @Expose
    private Object prdBestRnk;

    @SerializedName("prdChocOpt")
    @Expose
    private Object prdChocOpt;


    /**
     * Supplies the path and file name that getImagePath and getPrdMastImgUrl join into an image
     * location.
     */
    @SerializedName("prdMastImg")
    @Expose
    private PrdMastImg  prdMastImg;


    @Expose
    @SerializedName("prdNm")
    private String prdNm;

    @SerializedName("prdNo")
    @Expose
    private String prdNo;

    @SerializedName("prdOptNo")
    @Expose
    private String prdOptNo;

    @SerializedName("prdOptUsedInfoList")
    @Expose
    private Object prdOptUsedInfoList;

    @SerializedName("prdOptYn")
    @Expose
    private String prdOptYn;

    @SerializedName("prdTpFlg")
    @Expose
    private PrdTpFlg prdTpFlg;

    @SerializedName("prdTpSctCd")
    @Expose
    private String prdTpSctCd;

    @SerializedName("prdasCnt")
    @Expose
    private String prdasCnt;

    @SerializedName("rwhsgNtcYn")
    @Expose
    private String rwhsgNtcYn;


    /**
     * The base price, used whenever no discount applies and by every "normal price" getter.
     */
    @SerializedName("saleUntPrc")
    @Expose
    private BigDecimal saleUntPrc;


    @SerializedName("saleUntPrcGlbl")
    @Expose
    private BigDecimal saleUntPrcGlbl;

    @SerializedName("scrnOpenTpCd")
    @Expose
    private String scrnOpenTpCd;

    @SerializedName("shopCnctSctCd")
    @Expose
    private String shopCnctSctCd;

    /**
     * getSoldOutCd returns its real codes only when this is "Y", while getStockCheck is true only
     * when it is "N". A null value therefore counts as neither.
     */
    @SerializedName("soYn")
    @Expose
    private String soYn;

    @Expose
    @SerializedName("sortSeq")
    private Object sortSeq;

    @SerializedName("srpCrcCd")
    @Expose
    private String srpCrcCd;

    /**
     * Source of dispEndDtime for getSaleEndTime and getTime. Both methods catch the exception
     * raised when this is null.
     */
    @SerializedName("dispConrInfo")
    public DispConrInfo dispConrInfo;

    /**
     * Starts as an empty string and stays that way when the JSON has no such key, because Gson
     * runs the implicit no-arg constructor.
     */
    @SerializedName("dispShopNm")
    public String dispShopNm = "";

    /**
     * Static nested holder for the master image. Its path and name are joined with no separator,
     * so the path is expected to end where the name begins.
     */
    public static class PrdMastImg {

        @SerializedName("expTrn")
        @Expose
        private Object expTrn;

        @SerializedName("imgExpSctCd")
        @Expose
        private Object imgExpSctCd;

        @SerializedName("imgSeq")
        @Expose
        private Object imgSeq;

        @SerializedName("mastImgYn")
        @Expose
        private Object mastImgYn;

        @SerializedName("prdImgFilePathNm")
        @Expose
        private String prdImgFilePathNm;

        @SerializedName("prdImgNm")
        @Expose
        private String prdImgNm;

        @SerializedName("prdOptNo")
        @Expose
        private String prdOptNo;

        public Object getExpTrn() {
            return expTrn;
        }

        public void setExpTrn(Object expTrn) {
            this.expTrn = expTrn;
        }

        public Object getImgExpSctCd() {
            return imgExpSctCd;
        }

        public void setImgExpSctCd(Object imgExpSctCd) {
            this.imgExpSctCd = imgExpSctCd;
        }

        public Object getImgSeq() {
            return imgSeq;
        }

        public void setImgSeq(Object imgSeq) {
            this.imgSeq = imgSeq;
        }

        public Object getMastImgYn() {
            return mastImgYn;
        }

        public void setMastImgYn(Object mastImgYn) {
            this.mastImgYn = mastImgYn;
        }

        public String getPrdImgFilePathNm() {
            return prdImgFilePathNm;
        }
        /**
         * Reads the field directly, so the argument must not be null; getImagePath relies on this.
         */
        static String imageFilePath(PrdMastImg prdMastImg) {
            return prdMastImg.prdImgFilePathNm;
        }
        public void setPrdImgFilePathNm(String prdImgFilePathNm) {
            this.prdImgFilePathNm = prdImgFilePathNm;
        }

        public String getPrdImgNm() {
            return prdImgNm;
        }
        static String imageName(PrdMastImg prdMastImg) {
            return prdMastImg.prdImgNm;
        }

        /**
         * Plain concatenation, so a null part shows up as the text "null" in the result.
         * getPrdMastImgUrl prepends the base URL to this value.
         */
        public String getImgUrl() {
            return getPrdImgFilePathNm() + getPrdImgNm();
        }

        public void setPrdImgNm(String prdImgNm) {
            this.prdImgNm = prdImgNm;
        }

        public String getPrdOptNo() {
            return prdOptNo;
        }

        public void setPrdOptNo(String prdOptNo) {
            this.prdOptNo = prdOptNo;
        }
    }

    /**
     * Inner class of case-insensitive Y/N product flags. Nothing in this class reads them; they
     * are only exposed through getPrdTpFlg.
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

        public void setBestYn(String bestYn) {
            this.bestYn = bestYn;
        }

        public String getBf3hrshpYn() {
            return bf3hrshpYn;
        }

        public void setBf3hrshpYn(String bf3hrshpYn) {
            this.bf3hrshpYn = bf3hrshpYn;
        }

        public String getCpnYn() {
            return cpnYn;
        }

        public void setCpnYn(String cpnYn) {
            this.cpnYn = cpnYn;
        }

        public String getDfsOnlyYn() {
            return dfsOnlyYn;
        }

        public void setDfsOnlyYn(String dfsOnlyYn) {
            this.dfsOnlyYn = dfsOnlyYn;
        }

        public String getGwpPrdYn() {
            return gwpPrdYn;
        }

        public void setGwpPrdYn(String gwpPrdYn) {
            this.gwpPrdYn = gwpPrdYn;
        }

        public String getHotSaleYn() {
            return hotSaleYn;
        }

        public void setHotSaleYn(String hotSaleYn) {
            this.hotSaleYn = hotSaleYn;
        }

        public String getLtOnlyBrndYn() {
            return ltOnlyBrndYn;
        }

        public void setLtOnlyBrndYn(String ltOnlyBrndYn) {
            this.ltOnlyBrndYn = ltOnlyBrndYn;
        }

        public String getMblSpprYn() {
            return mblSpprYn;
        }

        public void setMblSpprYn(String mblSpprYn) {
            this.mblSpprYn = mblSpprYn;
        }

        public String getNewprdYn() {
            return newprdYn;
        }

        public void setNewprdYn(String newprdYn) {
            this.newprdYn = newprdYn;
        }

        public String getSaleYn() {
            return saleYn;
        }

        public void setSaleYn(String saleYn) {
            this.saleYn = saleYn;
        }

        public String getSvmnYn() {
            return svmnYn;
        }

        public void setSvmnYn(String svmnYn) {
            this.svmnYn = svmnYn;
        }
    }


    @NonNull
    @Override
    public String getAdultYn() {
        // Returns the raw flag as received, without turning null into a value.
        return adltPrdYn;
    }

    /**
     * Defaults to an empty string, which isJjgYn treats as not set.
     */
    @Expose
    @SerializedName("jjgYn")
    public String jjgYn = "";

    /**
     * True only when three tests all pass: Prd.isGeneralPrd accepts prdTpSctCd, minBuyQty parses
     * to exactly 1, and jjgYn is "Y" in any case. A minimum of 2 or a non-general type gives false
     * whatever jjgYn holds. getSoldOutCd uses this to split its codes.
     */
    public boolean isJjgYn() {
        if (Prd.isGeneralPrd(prdTpSctCd)) {
            int minBuyQty = StringUtils.parseInt(String.valueOf(this.minBuyQty));
            if (minBuyQty == 1) {
                return "Y".equalsIgnoreCase(jjgYn);
            }
        }
        return false;
    }

    public String getJjgYn() {
        return jjgYn;
    }

    @Override
    public boolean isAclPrd() {
        // Null or anything but "Y"/"y" gives false.
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    public void clickProduct(final Resources resources) {
        // Unlike itemClick, sends no option number (null) and goes through the detail-screen cart
        // path, passing an empty string in the fourth argument.
        CartUtils.addToCartFromDetail(resources, prdNo, null, adltPrdYn, "", ospcStockGrpNo);
    }

    public String getScrnOpenTpCd() {
        return scrnOpenTpCd;
    }

    public String getPrdTpSctCd() {
        return prdTpSctCd;
    }

    @Override
    @NotNull
    public String getPercent() {
        // In the Chinese locale group the rate becomes a tenths-of-price figure. For example, "30"
        // gives (100 - 30) / 10 = 7.0 and returns "-7.0折", and "15" gives "-8.5折". If parsing
        // fails, for example on null or non-numeric text, the exception is swallowed and the
        // percent form below is used.
        if (LocaleManager.isZhGroup()) {
            try {
                return "-" + ((100 - Float.parseFloat(dscntRt)) / 10) + "折";
            } catch (Exception e) {
            }
        }
        // Non-Chinese locales, and Chinese ones whose rate did not parse, get the rate as stored,
        // for example "30" becomes "-30%".
        return "-" + dscntRt + "%";
    }

    @Override
    @NonNull
    public String getNomalPrice() {
        // Always the undiscounted sale price, whatever the discount code or login state.
        return "$" + TextFormatUtils.formatAmount(saleUntPrc);
    }

    @Override
    @NonNull
    public String getNormalPriceNoneStrike() {
        // Same text as getNomalPrice, offered for layouts that show the price without
        // strike-through.
        return "$" + TextFormatUtils.formatAmount(saleUntPrc);

    }

    @Override
    @NotNull
    public String getPrice(@NotNull Context context) {
        // Read from the application singleton on each call, so the result can change after login
        // or logout without the item changing.
        boolean isLogin = LotteApplication.getInstance().isLoggedIn();
        String dscntRt = this.dscntRt == null ? "0" : this.dscntRt;
        String saleUntPrc = TextFormatUtils.formatAmount(this.saleUntPrc);
        String dscntAmt = TextFormatUtils.formatAmount(this.dscntAmt);
        final String dscntExpCd = dscntPrcExpWyCd;

        // Example: code "03" with rate "10" gives "$" plus the discount amount when logged in, and
        // the sale price when logged out. Code "01" with rate "10" gives the discount amount in
        // either case. Code "01" with a null rate (treated as "0") gives the sale price.
        switch (dscntExpCd) {
            case "03":
                if (isLogin && !dscntRt.equals("0")) {
                    //회원, 할인가
                    return "$" + dscntAmt;
                } else {
                    return "$" + saleUntPrc;
                }
            case "01":

                //할인가
                if (!dscntRt.equals("0")) {
                    return "$" + dscntAmt;
                } else {
                    //판매가
                    return "$" + saleUntPrc;
                }
            // "02" and unknown codes leave the switch with nothing returned and fall to the
            // sale-price return below.
            case "02":
            default:

        }

        //판매가
        return "$" + saleUntPrc;
    }

    @Override
    @NonNull
    public Spanned getNormalPrice() {
        // Same text as getNomalPrice but returned as a Spanned. Flag 0 is HtmlCompat's legacy
        // mode.
        return HtmlCompat.fromHtml("$" + TextFormatUtils.formatAmount(saleUntPrc), 0);
    }

    public String getLdfRankingPrice() {

        // Formatted sale price without the "$" prefix that the other price getters add.
        return TextFormatUtils.formatAmount(saleUntPrc);
    }


    /**
     * Does nothing for this item; the context is ignored.
     */
    @Override
    public void moveBrandShop(@NonNull Context context) {

    }

    public String getDispShopNm() {

        return dispShopNm;

    }

    public String getSrpCrcCd() {
        return srpCrcCd;
    }

    public String getGlblCrcCd() {
        return glblCrcCd;
    }

    @Override
    @NonNull
    public String getPrdName() {

        // The localized product name field, as opposed to getBrandName, which uses the global
        // brand name.
        return prdNm;
    }

    @Override
    public int getSoldOutCd() {
        // Result codes: -1 when soYn is not "Y". For a general product, rwhsgNtcYn "Y" gives 1 if
        // isJjgYn holds, otherwise 2, and rwhsgNtcYn not "Y" gives 3 or 4 the same way. Any other
        // product type gives 4.
        boolean rwhsgNtcYn = "Y".equalsIgnoreCase(this.rwhsgNtcYn);
        if (!"Y".equalsIgnoreCase(soYn)) {
            return -1;
        }
        if (Prd.isGeneralPrd(prdTpSctCd)) {
            if (rwhsgNtcYn) {
                return isJjgYn() ? 1 : 2;
            } else {
                return isJjgYn() ? 3 : 4;
            }
        }
        return 4;
    }

    @Override
    @NonNull
    public String getSaleEndTime() {

        // The catch turns a null dispConrInfo into "". A present dispConrInfo with a null
        // dispEndDtime is still returned as null.
        try {
            return dispConrInfo.dispEndDtime;
        } catch (Exception ignored) {

        }
        return "";
    }

    @Override
    public long getTime() {
        // An English locale keeps the pattern's digits and separators parsing the same on every
        // device. The formatter uses the default time zone, so the end time is read as local
        // wall-clock time.
        Locale locale = new Locale("en");
        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        try {
            Date elDate = formatter.parse(dispConrInfo.dispEndDtime);
            // This is the device's current instant; the time zone passed to Calendar does not
            // change getTime().
            Date serverTime = Calendar.getInstance(TimeZone.getDefault()).getTime();
            // Milliseconds left until the end time, for example 90000 when it is 90 seconds away.
            // The value is negative once the time has passed.
            return elDate.getTime() - serverTime.getTime();
        } catch (Exception e) {
            // A null dispConrInfo, a null end time or text not matching the pattern all give 0.
            return 0;
        }
    }

    @NonNull
    @Override
    public String getSaleBrandImagePath() {
        // This item never supplies a sale brand image, so callers get an empty path.
        return "";
    }

    @NonNull
    @Override
    public String getLogoImagePath() {
        // Also always empty; the brand logo fields in this class are not used here.
        return "";
    }

    @NotNull
    @Override
    public String getBrandName() {
        // Uses the global brand name (brndNmGlbl), not brndNm.
        return brndNmGlbl;
    }

    /**
     * A null, empty or non-numeric rate counts as 0, so no discount is shown.
     */
    @Override
    public boolean isShowDiscount() {
        return StringUtils.parseIntSafe(dscntRt) > 0;
    }

    @NotNull
    @Override
    public String getImagePath() {
        // Relative path with no base URL and no null guard, so prdMastImg must be set before this
        // is called. getPrdMastImgUrl is the guarded, absolute form.
        return PrdMastImg.imageFilePath(prdMastImg) + PrdMastImg.imageName(prdMastImg);
    }

    @Override
    public boolean getStockCheck() {
        // True only for "N" in any case; null or "Y" gives false.
        return "N".equalsIgnoreCase(soYn);
    }

    @Override
    public boolean getSoldOutCheckNew() {
        // A product with soYn "N" is never reported here. Otherwise the result is true unless
        // bf7ddshpUseYn is "Y".
        if (getStockCheck()) {
            return false;
        }
        return !"Y".equalsIgnoreCase(bf7ddshpUseYn);
    }

    public boolean getSoldOutCheck() {
        // Same first test as getSoldOutCheckNew. Then product type "02" or "04" (matches() needs
        // the whole string) always gives true, and other types give true unless rwhsgNtcYn is "Y".
        // prdTpSctCd must be non-null once soYn is not "N".
        if (getStockCheck()) {
            return false;
        }
        if (prdTpSctCd.matches("(02|04)")) {
            return true;
        }
        return !"Y".equalsIgnoreCase(rwhsgNtcYn);
    }

    @Override
    @NotNull
    public String getPercentForSale() {
        // Same conversion as getPercent but without the leading "-". For example, "30" gives
        // "7.0折" in the Chinese group and "30%" elsewhere.
        if (LocaleManager.isZhGroup()) {
            try {
                return ((100 - Float.parseFloat(dscntRt)) / 10) + "折";
            } catch (Exception e) {
            }
        }
        return dscntRt + "%";
    }

    // 실사용금액
    public String[] getPriceSaleData(Context context) {

        LotteApplication.getInstance().isLoggedIn();
        // Unlike getPriceData, the choice here ignores both login state and dscntPrcExpWyCd and
        // depends only on whether the rate is "0".
        String dscntRt = this.dscntRt == null ? "0" : this.dscntRt;
        String saleUntPrc = TextFormatUtils.formatAmount(this.saleUntPrc);
        String saleUntPrcGlbl = TextFormatUtils.formatCurrency(context, this.saleUntPrcGlbl);
        // When both the app language and the device type are English, the global-currency text is
        // blanked, so only the dollar figure is shown.
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            saleUntPrcGlbl = "";
        }

        String dscntAmt = TextFormatUtils.formatAmount(this.dscntAmt);
        String dscntAmtGlbl = TextFormatUtils.formatCurrency(context, this.dscntAmtGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            dscntAmtGlbl = "";
        }

        // Index 0 holds the dollar amount without a "$" sign, and index 1 holds the
        // global-currency text or "".
        String[] prices = new String[2];

        prices[0] = "";
        prices[1] = "";

        // Example: a rate of "20" returns the formatted discount amount and its global form. A
        // null or "0" rate returns the sale price pair.
        if (!dscntRt.equals("0")) {
            prices[0] = dscntAmt;
            prices[1] = dscntAmtGlbl;
        } else {
            prices[0] = saleUntPrc;
            prices[1] = saleUntPrcGlbl;
        }

        return prices;
    }


    /**
     * Same selection rules as getPrice, but returns a pair. Index 0 is "$" plus the amount, and
     * index 1 is the matching global-currency string, which is blanked for English language on an
     * English device type.
     */
    public String[] getPriceData(Context context) {
        boolean isLogin = LotteApplication.getInstance().isLoggedIn();
        String dscntRt = this.dscntRt == null ? "0" : this.dscntRt;
        String saleUntPrc = TextFormatUtils.formatAmount(this.saleUntPrc);
        String saleUntPrcGlbl = TextFormatUtils.formatCurrency(context, this.saleUntPrcGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            saleUntPrcGlbl = "";
        }

        String dscntAmt = TextFormatUtils.formatAmount(this.dscntAmt);
        String dscntAmtGlbl = TextFormatUtils.formatCurrency(context, this.dscntAmtGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            dscntAmtGlbl = "";
        }

        String[] prices = new String[2];

        prices[0] = "";
        prices[1] = "";
        final String dscntExpCd = dscntPrcExpWyCd;

        // Needs a non-null dscntPrcExpWyCd, as getPrice does. Example: code "03", logged in, rate
        // "5" fills both slots from the discount fields.
        switch (dscntExpCd) {
            case "03":
                if (isLogin && !dscntRt.equalsIgnoreCase("0")) {
                    //회원, 할인가
                    prices[0] = "$" + dscntAmt;
                    prices[1] = dscntAmtGlbl;
                } else {
                    prices[0] = "$" + saleUntPrc;
                    prices[1] = saleUntPrcGlbl;
                }
                break;
            case "01":

                //할인가
                if (!dscntRt.equalsIgnoreCase("0")) {
                    prices[0] = "$" + dscntAmt;
                    prices[1] = dscntAmtGlbl;
                } else {
                    //판매가
                    prices[0] = "$" + saleUntPrc;
                    prices[1] = saleUntPrcGlbl;
                }
                break;
            // "02" and unknown codes use the sale price pair; as the last group it needs no break.
            case "02":
            default:
                //판매가
                prices[0] = "$" + saleUntPrc;
                prices[1] = saleUntPrcGlbl;
        }


        return prices;
    }

    @Override
    public void itemClick(@NotNull Context context, boolean b) {
        // Passes the option number and the caller's flag through to CartUtils.addToCart, with the
        // two following flags fixed at false.
        CartUtils.addToCart(context.getResources(), prdNo, prdOptNo, adltPrdYn, "", b, false, false, ospcStockGrpNo);
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public String getPrdNo() {
        return prdNo;
    }

    private boolean isPreOrder() {
        // True only when bf7ddshpUseYn is "Y", Prd.isGeneralPrd accepts the type, and minBuyQty
        // converts to at least 1 through StringUtils.toInt.
        boolean preOrderUseYn = "Y".equalsIgnoreCase(bf7ddshpUseYn);
        return preOrderUseYn && Prd.isGeneralPrd(prdTpSctCd) && StringUtils.toInt(this.minBuyQty) >= 1;
    }

    public String getOspcStockGrpNo() {
        return ospcStockGrpNo;
    }

    public String getAclPrdYn() {
        return aclPrdYn;
    }

    public void setAdltPrdYn(String adltPrdYn) {
        this.adltPrdYn = adltPrdYn;
    }

    public String getAdltPrdYn() {
        return adltPrdYn;
    }

    public Object getMinBuyQty() {
        return minBuyQty;
    }

    public void setMinBuyQty(Object minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public String getAvgSrc() {
        return avgSrc;
    }

    public void setAvgSrc(String avgSrc) {
        this.avgSrc = avgSrc;
    }

    public Object getBrndImg() {
        return brndImg;
    }

    public void setBrndImg(Object brndImg) {
        this.brndImg = brndImg;
    }

    public Object getBrndLogoAtype() {
        return brndLogoAtype;
    }

    public void setBrndLogoAtype(Object brndLogoAtype) {
        this.brndLogoAtype = brndLogoAtype;
    }

    public BrndLogoBtype getBrndLogoBtype() {
        return brndLogoBtype;
    }

    public void setBrndLogoBtype(BrndLogoBtype brndLogoBtype) {
        this.brndLogoBtype = brndLogoBtype;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public String getBrndNmGlbl() {
        return brndNmGlbl;
    }

    public void setBrndNmGlbl(String brndNmGlbl) {
        this.brndNmGlbl = brndNmGlbl;
    }

    public String getBrndNo() {
        return brndNo;
    }

    public void setBrndNo(String brndNo) {
        this.brndNo = brndNo;
    }

    public Object getBrndPrdAddDescList() {
        return brndPrdAddDescList;
    }

    public void setBrndPrdAddDescList(Object brndPrdAddDescList) {
        this.brndPrdAddDescList = brndPrdAddDescList;
    }

    public Object getCmpsPrdInfoList() {
        return cmpsPrdInfoList;
    }

    public void setCmpsPrdInfoList(Object cmpsPrdInfoList) {
        this.cmpsPrdInfoList = cmpsPrdInfoList;
    }

    public Object getCrcAmt() {
        return crcAmt;
    }

    public void setCrcAmt(Object crcAmt) {
        this.crcAmt = crcAmt;
    }

    public Object getDispShopLrclNo() {
        return dispShopLrclNo;
    }

    public void setDispShopLrclNo(Object dispShopLrclNo) {
        this.dispShopLrclNo = dispShopLrclNo;
    }

    public Object getDispShopMdclNo() {
        return dispShopMdclNo;
    }

    public void setDispShopMdclNo(Object dispShopMdclNo) {
        this.dispShopMdclNo = dispShopMdclNo;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }

    public void setDispShopNo(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public Object getDispShopSmclNo() {
        return dispShopSmclNo;
    }

    public void setDispShopSmclNo(Object dispShopSmclNo) {
        this.dispShopSmclNo = dispShopSmclNo;
    }


    public BigDecimal getDscntAmt() {
        return dscntAmt;
    }

    public void setDscntAmt(BigDecimal dscntAmt) {
        this.dscntAmt = dscntAmt;
    }

    public String getDscntAmtFormatTing() {
        // Returns "" rather than "$" plus a format of null when no discount amount was received.
        String dscntStr = "";
        if (dscntAmt != null) {
            dscntStr = "$" + TextFormatUtils.formatAmount(dscntAmt);
        }

        return dscntStr;
    }



    public BigDecimal getDscntAmtGlbl() {
        return dscntAmtGlbl;
    }

    public void setDscntAmtGlbl(BigDecimal dscntAmtGlbl) {
        this.dscntAmtGlbl = dscntAmtGlbl;
    }

    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    public void setDscntPrcExpWyCd(String dscntPrcExpWyCd) {
        // Changing this switches the branch taken by getPrice and getPriceData on their next call;
        // it must stay non-null for them.
        this.dscntPrcExpWyCd = dscntPrcExpWyCd;
    }

    public String getDscntRt() {
        return dscntRt;
    }

    public void setDscntRt(String dscntRt) {
        // Read fresh by getPercent, getPercentForSale, isShowDiscount and all price methods, so a
        // change is reflected without further steps.
        this.dscntRt = dscntRt;
    }

    public String getErpBrndcCd() {
        return erpBrndcCd;
    }

    public void setErpBrndcCd(String erpBrndcCd) {
        this.erpBrndcCd = erpBrndcCd;
    }

    public String getErpPrdNo() {
        return erpPrdNo;
    }

    public void setErpPrdNo(String erpPrdNo) {
        this.erpPrdNo = erpPrdNo;
    }

    public void setGlblCrcCd(String glblCrcCd) {
        this.glblCrcCd = glblCrcCd;
    }

    public Object getMvUrl() {
        return mvUrl;
    }

    public void setMvUrl(Object mvUrl) {
        this.mvUrl = mvUrl;
    }

    public Object getNonDscntAmt() {
        return nonDscntAmt;
    }

    public void setNonDscntAmt(Object nonDscntAmt) {
        this.nonDscntAmt = nonDscntAmt;
    }

    public Object getNonDscntAmtGlbl() {
        return nonDscntAmtGlbl;
    }

    public void setNonDscntAmtGlbl(Object nonDscntAmtGlbl) {
        this.nonDscntAmtGlbl = nonDscntAmtGlbl;
    }

    public String getNrmCatNo() {
        return nrmCatNo;
    }

    public void setNrmCatNo(String nrmCatNo) {
        this.nrmCatNo = nrmCatNo;
    }

    public Object getPrTxtCont() {
        return prTxtCont;
    }

    public void setPrTxtCont(Object prTxtCont) {
        this.prTxtCont = prTxtCont;
    }

    public Object getPrdBestRnk() {
        return prdBestRnk;
    }

    public void setPrdBestRnk(Object prdBestRnk) {
        this.prdBestRnk = prdBestRnk;
    }

    public Object getPrdChocOpt() {
        return prdChocOpt;
    }

    public void setPrdChocOpt(Object prdChocOpt) {
        this.prdChocOpt = prdChocOpt;
    }

    public PrdMastImg getPrdMastImg() {
        return prdMastImg;
    }

    public void setPrdMastImg(PrdMastImg prdMastImg) {
        this.prdMastImg = prdMastImg;
    }

    public String getPrdMastImgUrl() {
        // Without an image the URL is "" rather than a base URL with nothing after it.
        if (prdMastImg == null) {
            return "";
        }

        // Joins the display image base URL from HomeInfoStore with the image's own path and name.
        // The store's home info must be loaded before this runs.
        return HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + prdMastImg.getImgUrl();
    }

    public String getPrdNm() {
        return prdNm;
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

    public Object getPrdOptUsedInfoList() {
        return prdOptUsedInfoList;
    }

    public void setPrdOptUsedInfoList(Object prdOptUsedInfoList) {
        this.prdOptUsedInfoList = prdOptUsedInfoList;
    }

    public String getPrdOptYn() {
        return prdOptYn;
    }

    public void setPrdOptYn(String prdOptYn) {
        this.prdOptYn = prdOptYn;
    }

    public PrdTpFlg getPrdTpFlg() {
        // The flags inside are exposed as received; nothing here reads them.
        return prdTpFlg;
    }

    public void setPrdTpFlg(PrdTpFlg prdTpFlg) {
        this.prdTpFlg = prdTpFlg;
    }

    public void setPrdTpSctCd(String prdTpSctCd) {
        // Read by isJjgYn, getSoldOutCd, getSoldOutCheck and isPreOrder through Prd.isGeneralPrd
        // or the "02|04" match.
        this.prdTpSctCd = prdTpSctCd;
    }

    public String getPrdasCnt() {
        return prdasCnt;
    }

    public void setPrdasCnt(String prdasCnt) {
        this.prdasCnt = prdasCnt;
    }

    public String getRwhsgNtcYn() {
        return rwhsgNtcYn;
    }

    public void setRwhsgNtcYn(String rwhsgNtcYn) {
        // getSoldOutCd and getSoldOutCheck test this for "Y" in any case.
        this.rwhsgNtcYn = rwhsgNtcYn;
    }

    public BigDecimal getSaleUntPrc() {
        return saleUntPrc;
    }

    public void setSaleUntPrc(BigDecimal saleUntPrc) {
        // Price strings are formatted from this field on every call, so a new value shows on the
        // next getter call.
        this.saleUntPrc = saleUntPrc;
    }

    public BigDecimal getSaleUntPrcGlbl() {
        return saleUntPrcGlbl;
    }

    public void setSaleUntPrcGlbl(BigDecimal saleUntPrcGlbl) {
        this.saleUntPrcGlbl = saleUntPrcGlbl;
    }

    public void setScrnOpenTpCd(String scrnOpenTpCd) {
        this.scrnOpenTpCd = scrnOpenTpCd;
    }

    public String getShopCnctSctCd() {
        return shopCnctSctCd;
    }

    public void setShopCnctSctCd(String shopCnctSctCd) {
        this.shopCnctSctCd = shopCnctSctCd;
    }

    public String getSoYn() {
        return soYn;
    }

    public void setSoYn(String soYn) {
        // Drives getSoldOutCd, getStockCheck, getSoldOutCheck and getSoldOutCheckNew; only "Y" or
        // "N" in any case changes their outcome.
        this.soYn = soYn;
    }

    public Object getSortSeq() {
        return sortSeq;
    }

    public void setSortSeq(Object sortSeq) {
        this.sortSeq = sortSeq;
    }

    public void setSrpCrcCd(String srpCrcCd) {
        this.srpCrcCd = srpCrcCd;
    }

    public String getDprtDdStdMaxOrdQty() {
        // Kept as the raw text from the JSON; no method here parses or checks it against a
        // quantity.
        return dprtDdStdMaxOrdQty;
    }

    public void setDprtDdStdMaxOrdQty(String dprtDdStdMaxOrdQty) {
        this.dprtDdStdMaxOrdQty = dprtDdStdMaxOrdQty;
    }

    public String getNondlvStdMaxOrdQty() {
        return nondlvStdMaxOrdQty;
    }

    public void setNondlvStdMaxOrdQty(String nondlvStdMaxOrdQty) {
        this.nondlvStdMaxOrdQty = nondlvStdMaxOrdQty;
    }

    public String getOrdDdStdMaxOrdQty() {
        return ordDdStdMaxOrdQty;
    }

    public void setOrdDdStdMaxOrdQty(String ordDdStdMaxOrdQty) {
        this.ordDdStdMaxOrdQty = ordDdStdMaxOrdQty;
    }
}
