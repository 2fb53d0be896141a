/*
 * Turns product data from four sources (search rows, composite products, product-detail responses
 * and display-corner items) into one ProductView model that list screens read. Each constructor
 * copies its source into the same public fields. Fields that a source does not supply stay null or
 * keep their initial values, such as "" for jjgYn. The view methods then work out display state
 * from these Y/N flags and codes. Sold-out and cart-button types come from soYn, rwhsgNtcYn,
 * prdTpSctCd, jjgYn, bf7ddshpUseYn and minBuyQty, prices and discount text from the BigDecimal
 * amounts and dscntRt, and option pickers from prdChocOpt.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import productview.ProductView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CartUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt;
import com.renlavel.lottedutyfree.search.result.data.Row;

import app.config.LocaleManager;

import res.StringIds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;

public class Product implements ProductView, Cloneable {
    public String prdCategoryName;
    public String prdImgUrl;
    /**
     * jjgYn and bf7ddshpUseYn start as "" so their Y checks read false for sources that never set
     * them; the composite-product and product-detail constructors leave them at that value.
     */
    public String jjgYn = "";
    public String bf7ddshpUseYn = "";
    /**
     * Kept as text and parsed with AppUtils.parseIntSafe only when isJjgYn or isPreOrder needs a
     * number.
     */
    public String minBuyQty;
    /**
     * Holds the dim state read by getFunctionDim and written by setFunctionDim.
     */
    public boolean isLoaded = false;
    public boolean wish = false;
    public String adltPrdYn;
    public String tabType;
    public String optionSelected = "N";
    public String dispShopNm = "";
    public String dtlPageChovrYn = "";
    public String oflExclsvPrdYn = "";
    public String ospcStockGrpNo;

    public String prTxtCont;
    public int itemPosition = 0;
    @SerializedName("colorLensPrdYn")
    public String colorLensPrdYn;

    public String getColorLensPrdYn() {
        return colorLensPrdYn;
    }

    public void setColorLensPrdYn(String colorLensPrdYn) {
        this.colorLensPrdYn = colorLensPrdYn;
    }

    @Override
    @NotNull
    public String getPrdNo() {
        return prdNo;
    }

    @Override
    @NotNull
    public String getPrdOptNo() {
        return prdOptNo;
    }

    @Override
    public int getRating() {
        // The rating is the whole-number avgSrc, which the search-row and display-corner
        // constructors parse and the other two constructors set to 0.
        return avgSrc;
    }

    @Override
    @NotNull
    public String getProductName() {
        // Returns the global brand name brndNmGlbl, not prdNm; the product name itself comes from
        // getPrdNm.
        return brndNmGlbl;
    }

    @Override
    public int getAdultCode() {
        // Maps the boolean adult flag to an int code through AlcoholUtil; isAdult compares this
        // code with 0.
        return AlcoholUtil.getAdultCertCode(getAdultCheck());
    }

    public String aclPrdYn = "";

    @Override
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    @NotNull
    @Override
    public String getAdultPrdYnVal() {
        return adltPrdYn;
    }

    public boolean getAdultCheck() {
        return "Y".equalsIgnoreCase(adltPrdYn);
    }

    public boolean getStockCheck() {
        // True only for an explicit "N"; a null or any other soYn counts as out of stock in
        // getSoldOutCheck and getRestockCheck.
        return "N".equalsIgnoreCase(soYn);
    }

    @Override
    public boolean isPrdPackageOrNecktie() {
        return ("02".equalsIgnoreCase(prdTpSctCd)) | ("04".equalsIgnoreCase(prdTpSctCd));
    }

    public boolean isPrdPackage() {
        return ("02".equalsIgnoreCase(prdTpSctCd));
    }

    public boolean getSoldOutCheck() {
        // soYn "N" gives false. Otherwise a package or necktie (02 or 04, matched against the
        // whole code) is always sold out, and any other type is sold out unless rwhsgNtcYn is Y.
        // Example: soYn null, prdTpSctCd "01", rwhsgNtcYn "Y" gives false here, and
        // getRestockCheck gives true for the same product.
        if (!getStockCheck()) {
            if (prdTpSctCd != null && prdTpSctCd.matches("(02|04)")) {
                return true;
            } else {
                return !"Y".equalsIgnoreCase(rwhsgNtcYn);
            }
        }
        return false;
    }

    public boolean getRestockCheck() {
        // Ignores the product type, so a package that is out of stock and has rwhsgNtcYn Y is both
        // sold out in getSoldOutCheck and restockable here.
        if (!getStockCheck()) {
            return "Y".equalsIgnoreCase(rwhsgNtcYn);
        }
        return false;
    }

    @Override
    public boolean getSoldOutCheckNew() {
        Logger.debug("getSoldOutCheckNew", "================================================================================");
        Logger.debug("getSoldOutCheckNew", "prdName : " + prdNm + ", isShowSoldOut : " + isShowSoldOut());
        // Checks run in order: a false isShowSoldOut hides the badge, then a Y bf7ddshpUseYn hides
        // it even when soYn is Y, and only after that does soYn Y give true. The isPreOrder value
        // is only logged and does not change the result.
        if (!isShowSoldOut()) {
            return false;
        }
        Logger.debug("getSoldOutCheckNew", "isPreOrder() : " + isPreOrder());
        if ("Y".equalsIgnoreCase(bf7ddshpUseYn)) {
            return false;
        }
        Logger.debug("getSoldOutCheckNew", "Y == soYn : " + "Y".equalsIgnoreCase(soYn) + ", soYn : " + soYn);
        return "Y".equalsIgnoreCase(soYn);
    }

    private boolean isJjgYn() {
        // True only when jjgYn is Y and minBuyQty parses to exactly 1; getCartButtonType uses it
        // to choose between its sold-out types.
        boolean jjgYnBoolean = "Y".equalsIgnoreCase(jjgYn);
        int minBuyQtyInt = AppUtils.parseIntSafe(minBuyQty);

        return (jjgYnBoolean && minBuyQtyInt == 1);
    }

    private boolean isPreOrder() {
        // All three must hold: bf7ddshpUseYn is Y, Prd.isGeneralPrd accepts the type, and
        // minBuyQty is at least 1. In getCartButtonType a pre-order takes precedence over every
        // sold-out type.
        if ("Y".equalsIgnoreCase(bf7ddshpUseYn) && Prd.isGeneralPrd(prdTpSctCd)) {
            int minBuyQtyInt = AppUtils.parseIntSafe(minBuyQty);
            if (minBuyQtyInt >= 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean getSoldOutCartButtonType() {
        // Unlike getRestockCheck, this reads rwhsgNtcYn alone and does not look at soYn.
        return "Y".equalsIgnoreCase(rwhsgNtcYn);
    }

    @Override
    @NotNull
    public String getBrandName(@NotNull Context context) {
        // A package (code 02) shows a localized brand string from resources instead of its own
        // brand; every other type, including a null code, returns brndNmGlbl as stored.
        if(!TextUtils.isEmpty(prdTpSctCd) && "02".equals(prdTpSctCd)){
            return context.getResources().getString(StringIds.package_brand_name);
        }
        return this.brndNmGlbl;
    }

    @Override
    public String getImageUrl() {
        // The WithPrd and ProductDetail constructors leave prdMastImg null; that gives "".
        // The URL is the path and the file name joined with no separator.
        if (this.prdMastImg == null) return "";
        return this.prdMastImg.getPrdImgFilePathNm() + this.prdMastImg.getPrdImgNm();
    }

    @Override
    @NotNull
    public Spanned getNormalPrice() {
        // Prefixes the formatted sale unit price with "$" and passes it through
        // TextFormatUtils.strikeThrough; getNormalPriceNoneStrike builds the same text without the
        // span.
        return TextFormatUtils.strikeThrough("$" + TextFormatUtils.formatAmount(this.saleUntPrc), 0);
    }

    @Override
    public String getNormalPriceNoneStrike() {
        return "$" + TextFormatUtils.formatAmount(this.saleUntPrc);
    }

    @NotNull
    public Spanned getDiscountRate(@NotNull Context context) {

        String dscntStr = this.dscntRt;
        // Chinese shows the rate as (100 - rate) / 10. For example, "30" becomes "7.0" and "25"
        // becomes "7.5". A rate that can't be parsed leaves the format argument empty.
        if (LocaleManager.isChina()) {
            String dc = "";
            try {
                // Float.parseFloat throws on null as well as on malformed text, so a missing rate
                // also ends in the catch block.
                float dcDouble = (100f - Float.parseFloat(this.dscntRt)) / 10f;

                dc += dcDouble;
            } catch (Exception e) {
                dc = "";
            }

            dscntStr = dc;
        }

        // Outside China the raw dscntRt goes into the format string unchanged, and the result is
        // parsed as HTML, so the format resource may carry markup.
        String formatDscntStr = context.getResources().getString(StringIds.discount_rate_format, dscntStr);

        return HtmlCompat.fromHtml(formatDscntStr, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public boolean getDiscountVisibility() {
        // An empty or null rate gives false. Any other text is parsed as a float, and text that
        // does not parse throws NumberFormatException instead of returning false. Example: "0"
        // gives false, "0.5" gives true.
        float discntFloat = 0;
        if (!TextUtils.isEmpty(this.dscntRt))
            discntFloat = Float.parseFloat(this.dscntRt);

        return discntFloat > 0;
    }

    public String getGaPrice() {
        // A null or zero discount amount, whatever its scale (0 or 0.00), gives the sale price.
        if (this.dscntAmt == null || this.dscntAmt.signum() == 0)
            return this.saleUntPrc.toString();
        else
            return this.dscntAmt.toString();
    }

    public String getGaTag() {
        String gatag;
        // Joins category name, brand and product name with underscores; string concatenation
        // writes a null part as the text null, so a null category gives "null_" followed by brand
        // and name.
        gatag = prdCategoryName + "_" + this.brndNm + "_" + this.prdNm;
        return gatag;
    }

    @Override
    public String getGaTagSale(boolean isSale) {
        String gatag;
        if (isSale) {
            // The non-sale tag puts a fixed word between the shop name and the product name so the
            // two tags differ. dispShopNm starts as "" and only the display-corner constructor
            // sets it, so search and detail products give tags that begin with "_".
            gatag = dispShopNm + "_" + this.prdNm;
        } else {
            gatag = dispShopNm + "_장바구니_" + this.prdNm;
        }
        return gatag;
    }

    @Override
    @Nullable
    public PrdChocOpt getOptionList() {
        return prdChocOpt;
    }

    @Override
    @Nullable
    public ArrayList<ItemOptionSelectedApiBody> getOptionTypeList(Context activity) {
        // Returns an empty list rather than null when there is no option data, so callers can
        // iterate without a null check.
        if (prdChocOpt == null)
            return new ArrayList<>();


        ArrayList<ItemOptionSelectedApiBody> tempList = new ArrayList<>();
        if (null != prdChocOpt.prdChocOpt2List) {
            for (PrdChocOptItem value : prdChocOpt.prdChocOpt2List) {

                String opt = value.prdChocOptNm;
                // The offline-only suffix wins over sold-out: an item that is both gets only the
                // offline label, while originalVal keeps the bare option name.
                if (value.isOfflineExclsvPrdYn()) {
                    opt = opt + " " + activity.getString(StringIds.option_offline_only);
                } else if ("Y".equals(value.soYn)) {
                    opt = opt + " " + activity.getString(StringIds.option_sold_out);
                }
                ItemOptionSelectedApiBody temp = new ItemOptionSelectedApiBody();
                temp.setPrdNo(prdNo);
                temp.setAddInptVal(opt);
                temp.setPrdOptGrpCd(value.prdOptGrpCd);
                temp.setPrdOptItemCd(value.prdOptItemCd);
                temp.setSoYn(value.soYn);
                temp.setOflExclsvPrdYn(value.oflExclsvPrdYn);
                temp.setOriginalVal(value.prdChocOptNm);
                // prdOptNo is copied only when present; otherwise the body keeps its own value.
                if(value.prdOptNo != null) {
                    temp.setPrdOptNo(value.prdOptNo);
                }
                tempList.add(temp);
            }
        }

        return tempList;
    }

    public ArrayList<ItemOptionSelectedApiBody> getOptionTypeDefault(Context context) {
        if (prdChocOpt == null)
            return new ArrayList<>();

        ArrayList<ItemOptionSelectedApiBody> tempList = new ArrayList<>();
        // Builds at most one entry: a header whose text is the second group name put into
        // option_group_format, carrying only prdNo and no option codes.
        if (null != prdChocOpt.prdOptGrpNm2 && !prdChocOpt.prdOptGrpNm2.isEmpty()) {
            ItemOptionSelectedApiBody temp = new ItemOptionSelectedApiBody();
            temp.setPrdNo(prdNo);
            temp.setAddInptVal(context.getString(StringIds.option_group_format, prdChocOpt.prdOptGrpNm2));
            tempList.add(temp);
        }

        return tempList;
    }

    @Override
    @Nullable
    public ArrayList<ItemOptionSelectedApiBody> getOptionColorList(Context context) {
        ArrayList<ItemOptionSelectedApiBody> tempList = new ArrayList<ItemOptionSelectedApiBody>();
        if (null == prdChocOpt)
            return new ArrayList<>();

        // When group 1 has a name, a header flagged with setDefault(true) and carrying no option
        // codes comes first, so the real options start at list index 1.
        if (null != prdChocOpt.prdOptGrpNm1 && !prdChocOpt.prdOptGrpNm1.isEmpty()) {
            ItemOptionSelectedApiBody temp = new ItemOptionSelectedApiBody();
            temp.setPrdNo(prdNo);
            temp.setDefault(true);
            temp.setAddInptVal(context.getString(StringIds.option_group_format, prdChocOpt.prdOptGrpNm1));
            tempList.add(temp);
        }

        if (null != prdChocOpt.prdChocOpt1List) {
            for (PrdChocOptItem value : prdChocOpt.prdChocOpt1List) {
                String opt;
                // Unlike getOptionTypeList, items in the first group get only the sold-out suffix;
                // their offline-only flag is copied but adds no label.
                if ("Y".equals(value.soYn)) {
                    opt = value.prdChocOptNm + " " + context.getString(StringIds.option_sold_out);
                } else {
                    opt = value.prdChocOptNm;
                }
                ItemOptionSelectedApiBody temp = new ItemOptionSelectedApiBody();
                temp.setPrdNo(prdNo);
                temp.setAddInptVal(opt);
                temp.setPrdOptGrpCd(value.prdOptGrpCd);
                temp.setPrdOptItemCd(value.prdOptItemCd);
                temp.setSoYn(value.soYn);
                temp.setOflExclsvPrdYn(value.oflExclsvPrdYn);
                temp.setOriginalVal(value.prdChocOptNm);
                if(value.prdOptNo != null) {
                    temp.setPrdOptNo(value.prdOptNo);
                }
                tempList.add(temp);
            }
        }
        return tempList;
    }

    public String getSelectItemString() {
        // Requires prdChocOpt to be set, because it is read without the null check that the option
        // list builders make.
        return prdChocOpt.addInptVal1;
    }

    public String getSelectSecondItemString() {
        // Returns the addInptVal of the second-group item whose code equals prdOptItemCd2, or ""
        // when none match; prdChocOpt, its list and each item's code must be non-null.
        for (PrdChocOptItem value : prdChocOpt.prdChocOpt2List) {
            if (value.prdOptItemCd.equals(prdChocOpt.prdOptItemCd2)) {
                return value.addInptVal;
            }
        }
        return "";
    }

    public List<Pair<String, String>> getFlagData() {
        return null;
    }

    @Override
    public boolean isWish() {
        return wish;
    }

    @Override
    public void setWish(boolean wish) {
        this.wish = wish;
    }

    @Override
    @NonNull
    public String getLnbNm() {
        return lnbNm;
    }

    public String brndNmGlbl;
    public BigDecimal dscntAmt;
    public String srpCrcCd;  // SRP통화코드
    public String nrmCatNo;
    public BigDecimal dscntAmtGlbl;
    public BigDecimal saleUntPrcGlbl;
    public String brndNo; // 브랜드번호
    public String prdTpSctCd; // 상품유형구분코드 (02:패키지, 04:넥타이)
    public String prdOptNo; // 상품옵션번호
    public String prdNo;   // 상품번호
    public String prdOptYn;  // 상품옵션여부

    public int prdasCnt;
    /**
     * The discount rate is kept as text. getDiscountVisibility parses it as a float, getPriceData
     * as an int, and getDiscountRate rewrites it for China.
     */
    public String dscntRt;
    public String erpBrndcCd;
    public String soYn;  // 품절여부

    public int avgSrc;
    public String brndNm;  // 브랜드명
    public String dscntPrcExpWyCd; // 할인가 표시 방식 (01: 기본, 02: 할인 전 가격만, 03: 할인된 가격)
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    public PrdTpFlg prdTpFlg;   //아이콘 flag
    public PrdMastImg prdMastImg;
    public BrndLogoBtype brndLogoBtype;
    @SerializedName("isShowSoldOut")
    public Boolean isShowSoldOut;
    public String rwhsgNtcYn;

    public BigDecimal saleUntPrc; // 판매가
    public String prdNm;    // 상품명

    public String lnbNm;
    public String erpPrdNo;

    public String glblCrcCd;
    public String dispShopLrclNo;

    public boolean isShowSoldOut() {
        return isShowSoldOut == null ? true : isShowSoldOut.booleanValue();
    }

    public void setShowSoldOut(Boolean showSoldOut) {
        isShowSoldOut = showSoldOut;
    }

    @Override
    public Product clone() {
        Product clone = null;

        try {
            // Object.clone makes a shallow copy, so prdChocOpt, prdTpFlg and prdMastImg are shared
            // with the original and changing one of them through either copy shows in both. The
            // class implements Cloneable, so the catch does not run in practice; if it did, the
            // method would return null.
            clone = (Product) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return clone;
    }

    @Override
    @NotNull
    public List<String> getRecommendText() {
        return Collections.emptyList();
    }

    public boolean isOfflineExclsvPrdYn() {
        return "Y".equalsIgnoreCase(oflExclsvPrdYn);
    }

    @Override
    public boolean isPageChovrYn() {
        return "Y".equalsIgnoreCase(dtlPageChovrYn);
    }

    /**
     * 장바구니 담기 버튼 타입.
     */
    @Override
    public int getCartButtonType() {
        boolean soYnBoolean = "Y".equalsIgnoreCase(soYn);
        boolean rwhsgNtcYnBoolean = "Y".equalsIgnoreCase(rwhsgNtcYn);

        // Type 6 means not pre-order and not sold out, and 5 means pre-order. A sold-out package
        // or necktie gets 4. A general product gets 1 or 2 with a restock notice and 3 or 4
        // without one, the lower number when isJjgYn holds. Any other type gets 0. Example: soYn
        // Y, a general type, rwhsgNtcYn N, jjgYn Y and minBuyQty "1" give 3.
        int type = 6;

        if (isPreOrder()) {
            type = 5;
        } else if (soYnBoolean) {
            if (isPrdPackageOrNecktie()) {
                type = 4;
            } else if (Prd.isGeneralPrd(prdTpSctCd)) { // 일반 상품
                if (rwhsgNtcYnBoolean) {
                    type = isJjgYn() ? 1 : 2;
                } else {
                    type = isJjgYn() ? 3 : 4;
                }
            } else {
                type = 0;
            }
        }

        return type;
    }

    /**
     * Copies a search-result row. categoryPathNm joins the three name fields with "/", and
     * categoryPathNo joins the three code fields the same way.
     */
    public Product(Row searchProduct, String hrShopCode) {
        this.brndNmGlbl = (searchProduct.bRNDNMGLBL);
        this.dscntAmt = (searchProduct.mOGRDAMT);
        this.srpCrcCd = (searchProduct.sRPCRCCD);
        this.nrmCatNo = (searchProduct.nRMCATNO);
        this.aclPrdYn = (searchProduct.aclPrdYn);
        this.colorLensPrdYn = (searchProduct.colorLensPrdYn);
        this.dscntAmtGlbl = (searchProduct.eXMOGRDAMT);
        this.saleUntPrcGlbl = (searchProduct.sALEUNTPRCGLBL);
        this.brndNo = (searchProduct.bRANDNO);
        this.prdTpSctCd = (searchProduct.pRDTPSCTCD);
        this.prdOptNo = (searchProduct.pRDOPTNO);
        this.prdNo = (searchProduct.pRDNO);
        this.prTxtCont = (searchProduct.pRTXTCONT);
        this.prdOptYn = (searchProduct.pRDOPTYN);
        this.categoryPathNm = searchProduct.tCATNM + "/" + searchProduct.mCATNM + "/" + searchProduct.sCATNM;
        this.categoryPathNo = searchProduct.tCATCD + "/" + searchProduct.mCATCD + "/" + searchProduct.sCATCD;
        // Integer.parseInt throws on null, empty or non-numeric text, so the catch covers a
        // missing count as well as a malformed one.
        try {
            this.prdasCnt = Integer.parseInt(searchProduct.pRDASCNT);
        } catch (Exception e) {
            prdasCnt = 0;
        }
        this.dscntRt = (searchProduct.mODSCNTRT);
        this.erpBrndcCd = (searchProduct.eRPBRNDCCD);
        this.soYn = (searchProduct.sOYN);

        try {
            this.avgSrc = Integer.parseInt(searchProduct.aVGSRC);
        } catch (Exception e) {
            avgSrc = 0;
        }

        this.brndNm = (searchProduct.bRNDNM);

        this.dscntPrcExpWyCd = (searchProduct.dSCNTPRCEXPWYCD);

        this.prdTpFlg = new PrdTpFlg();
        String bf3 = "";

        // "코드:값" 목록 중 hrShopCode와 일치하는 항목의 값을 bf3hrshpYn으로 사용.
        if (!TextUtils.isEmpty(hrShopCode) && !TextUtils.isEmpty(searchProduct.bF3HRSHPCD)) {
            // Entries are split on ^, which is escaped because split takes a regex, and each entry
            // is split on ":". Entries without exactly one colon are skipped, and the first code
            // that equals hrShopCode ignoring case wins. Example: "A:Y^B:N" with hrShopCode "b"
            // gives "N"; no match or empty input leaves "".
            String[] tempBf3 = searchProduct.bF3HRSHPCD.split("\\^");
            if (tempBf3 != null && tempBf3.length > 0) {
                for (String temp: tempBf3) {
                    String[] tempBf3hrshp = temp.split(":");
                    if (tempBf3hrshp != null && tempBf3hrshp.length == 2 && hrShopCode.equalsIgnoreCase(tempBf3hrshp[0])) {
                        bf3 = tempBf3hrshp[1];
                        break;
                    }
                }
            }
        }

        prdTpFlg.bf3hrshpYn = bf3;
        // 쿠폰
        prdTpFlg.cpnYn = searchProduct.mOCPNICONYN;
        // LT온리브랜드
        prdTpFlg.ltOnlyBrndYn = searchProduct.lTONLYBRNDYN;

        prdTpFlg.dfsOnlyYn = searchProduct.dFSONLYYN;
        prdTpFlg.hotSaleYn = searchProduct.mOHSALEICONYN;
        prdTpFlg.mblSpprYn = searchProduct.mOMBLSPPRCICONYN;
        prdTpFlg.saleYn = searchProduct.mOSALEICONYN;
        prdTpFlg.svmnYn = searchProduct.mOSVMNICONYN;
        prdTpFlg.newprdYn = searchProduct.nEWPRDYN;
        prdTpFlg.bestYn = searchProduct.bESTPRDYN;
        prdTpFlg.gwpPrdYn = searchProduct.mOGIFTICONYN;
        // A new PrdMastImg is built from the row's path and file name, so getImageUrl returns a
        // URL for search results.
        this.prdMastImg = new PrdMastImg();
        this.prdMastImg.setPrdImgFilePathNm(searchProduct.pRDIMGFILEPATHNM);
        this.prdMastImg.setPrdImgNm(searchProduct.pRDIMGNM);
        this.rwhsgNtcYn = (searchProduct.rWHSGNTCYN);
        this.saleUntPrc = (searchProduct.sALEUNTPRC);
        this.prdNm = (searchProduct.pRDNM);
        this.erpPrdNo = (searchProduct.eRPPRDNO);
        this.adltPrdYn = (searchProduct.aDLTPRDYN);
        this.pcsDscntYn = searchProduct.pCSDSCNTYN;
        this.jjgYn = searchProduct.jJGYN;
        this.bf7ddshpUseYn = searchProduct.bF7DDSHPUSEYN;
        this.minBuyQty = searchProduct.mINBUYQTY;
        this.dtlPageChovrYn = searchProduct.DTLPAGECHOVRYN;
        this.ospcStockGrpNo = searchProduct.getOspcStockGrpNo();
        this.oflExclsvPrdYn = searchProduct.OFLEXCLSVPRDYN;
    }


    public Product(WithPrd withProduct) {
        this.brndNmGlbl = withProduct.brndNmGlbl;
        // Prices, discount, currency, option number and stock all come from the master option
        // returned by getMastCmpsPrdOpt, which must be non-null; brand, names and flags come from
        // the composite product itself.
        CmpsPrdOpt mastPrdOpt = withProduct.getMastCmpsPrdOpt();
        this.dscntAmt = mastPrdOpt.dscntAmt;
        this.srpCrcCd = mastPrdOpt.srpCrcCd;
        this.nrmCatNo = withProduct.nrmCatNo;
        this.dscntAmtGlbl = mastPrdOpt.dscntAmtGlbl;
        this.saleUntPrcGlbl = mastPrdOpt.saleUntPrcGlbl;
        this.brndNo = withProduct.brndNo;
        // With no product type set, isPrdPackageOrNecktie and isPrdPackage are false and
        // getBrandName returns brndNmGlbl.
        this.prdTpSctCd = null;
        this.prdOptNo = mastPrdOpt.prdOptNo;
        this.prdNo = withProduct.cmpsPrdNo;
        this.prTxtCont = null;
        this.prdOptYn = withProduct.prdOptYn;
        this.prdasCnt = 0;
        this.dscntRt = mastPrdOpt.dscntRt;
        this.erpBrndcCd = null;
        this.soYn = mastPrdOpt.soYn;
        this.avgSrc = 0;
        this.brndNm = withProduct.brndNm;
        // "01" sends getPriceData to its first branch, which shows the discounted amount whenever
        // the rate is not "0".
        this.dscntPrcExpWyCd = "01";
        // prdTpFlg is null here, so getprdTpFlag returns null for this source; ospcStockGrpNo also
        // stays null and reaches clickProduct as null.
        this.prdTpFlg = null;
        this.prdMastImg = null;
        this.rwhsgNtcYn = withProduct.rwhsgNtcYn;
        this.saleUntPrc = mastPrdOpt.saleUntPrc;
        this.prdNm = withProduct.cmpsPrdNm;
        this.erpPrdNo = null;
        this.adltPrdYn = withProduct.adltPrdYn;
    }

    public Product(ProductDetail productDetail, PrdDtlPromInfo prdDtlPromInfo) {
        this.brndNmGlbl = productDetail.prd.brndNmGlbl;
        // The discount amounts and rate come from the promotion info, whose prdDtlProm and
        // prdDtlDscntInfo must be non-null; prices and identity come from productDetail.prd.
        this.dscntAmt = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.srpDscntAmt;
        this.dscntAmtGlbl = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.glblDscntAmt;
        this.srpCrcCd = productDetail.prd.srpCrcCd;
        this.nrmCatNo = productDetail.prd.nrmCatNo;
        this.saleUntPrcGlbl = productDetail.prd.saleUntPrcGlbl;
        this.brndNo = productDetail.prd.brndNo;
        this.prdTpSctCd = productDetail.prd.prdTpSctCd;
        this.prdOptNo = productDetail.prd.getPrdOptNo();
        this.prdNo = productDetail.prd.prdNo;
        this.prTxtCont = productDetail.prd.prdPdText;
        this.prdOptYn = productDetail.prd.getPrdOptYn();
        this.prdasCnt = 0;
        this.dscntRt = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.dscntRt;
        this.erpBrndcCd = null;
        // soYn is set to "Y" or "N" here, from isOptBtnSoYn, so getStockCheck never sees null for
        // this source.
        this.soYn = productDetail.isOptBtnSoYn() ? "Y" : "N";
        this.avgSrc = 0;
        this.brndNm = productDetail.prd.brndNm;
        this.dscntPrcExpWyCd = productDetail.prd.dscntPrcExpWyCd;
        // The promotion's icon-info object is stored by reference, not copied, so changes made
        // through getprdTpFlag reach the promotion data.
        this.prdTpFlg = prdDtlPromInfo.prdDtlProm.prdIconInfo;
        this.prdMastImg = null;
        this.rwhsgNtcYn = productDetail.prd.rwhsgNtcYn;
        this.saleUntPrc = productDetail.prd.saleUntPrc;
        this.prdNm = productDetail.prd.prdNm;
        this.erpPrdNo = productDetail.prd.erpPrdNo;
        this.adltPrdYn = productDetail.prd.adltPrdYn;
        this.ospcStockGrpNo = productDetail.prd.getOspcStockGrpNo();
    }

    public Product(DispConrContPrdInfoItem itm) {
        this.brndNmGlbl = itm.getBrndNmGlbl();
        this.dscntAmt = itm.getDscntAmt();
        this.srpCrcCd = itm.getSrpCrcCd();
        this.nrmCatNo = itm.getNrmCatNo();
        this.dscntAmtGlbl = itm.getDscntAmtGlbl();
        this.saleUntPrcGlbl = itm.getSaleUntPrcGlbl();
        this.brndNo = itm.getBrndNo();
        this.prdTpSctCd = itm.getPrdTpSctCd();

        // The image fields are copied into a new PrdMastImg instead of sharing the item's object;
        // getPrdMastImg must be non-null.
        this.prdMastImg = new PrdMastImg();
        this.prdMastImg.setPrdImgFilePathNm(itm.getPrdMastImg().getPrdImgFilePathNm());
        this.prdMastImg.setPrdImgNm(itm.getPrdMastImg().getPrdImgNm());

        this.prdOptNo = itm.getPrdOptNo();
        this.brndLogoBtype = itm.getBrndLogoBtype();
        this.prdNo = itm.getPrdNo();
        this.prdOptYn = itm.getPrdOptYn();
        // Unlike in the search-row constructor, these parses are not guarded, so a null or
        // non-numeric review count or score throws NumberFormatException and no product is built.
        this.prdasCnt = Integer.parseInt(itm.getPrdasCnt());
        this.dscntRt = itm.getDscntRt();
        this.erpBrndcCd = itm.getErpBrndcCd();
        this.soYn = itm.getSoYn();
        this.avgSrc = Integer.parseInt(itm.getAvgSrc());
        this.brndNm = itm.getBrndNm();
        this.dscntPrcExpWyCd = itm.getDscntPrcExpWyCd();

        // Each flag is copied one by one into a new PrdTpFlg, so this product does not share the
        // item's flag object.
        this.prdTpFlg = new PrdTpFlg();
        DispConrContPrdInfoItem.PrdTpFlg itemFlags = itm.getPrdTpFlg();
        this.prdTpFlg.dfsOnlyYn = itemFlags.getDfsOnlyYn();
        this.prdTpFlg.hotSaleYn = itemFlags.getHotSaleYn();
        this.prdTpFlg.bf3hrshpYn = itemFlags.getBf3hrshpYn();
        this.prdTpFlg.saleYn = itemFlags.getSaleYn();
        this.prdTpFlg.newprdYn = itemFlags.getNewprdYn();
        this.prdTpFlg.gwpPrdYn = itemFlags.getGwpPrdYn();
        this.prdTpFlg.bestYn = itemFlags.getBestYn();
        this.prdTpFlg.mblSpprYn = itemFlags.getMblSpprYn();
        this.prdTpFlg.svmnYn = itemFlags.getSvmnYn();
        this.prdTpFlg.cpnYn = itemFlags.getCpnYn();
        this.prdTpFlg.ltOnlyBrndYn = itemFlags.getLtOnlyBrndYn();

        this.rwhsgNtcYn = itm.getRwhsgNtcYn();
        this.saleUntPrc = itm.getSaleUntPrc();
        this.prdNm = itm.getPrdNm();
        this.erpPrdNo = itm.getErpPrdNo();
        this.glblCrcCd = itm.getGlblCrcCd();
        this.adltPrdYn = itm.getAdltPrdYn();
        // Numeric minBuyQty and dispShopLrclNo are turned into strings, staying null when absent;
        // a minBuyQty of "1" then counts in isJjgYn.
        this.minBuyQty = itm.getMinBuyQty() != null ? itm.getMinBuyQty().toString() : null;
        this.jjgYn = itm.getJjgYn();
        this.dispShopLrclNo = itm.getDispShopLrclNo() != null ? itm.getDispShopLrclNo().toString() : null;
        this.dispShopNm = itm.getDispShopNm();
        this.aclPrdYn = itm.getAclPrdYn();
        this.ospcStockGrpNo = itm.getOspcStockGrpNo();
    }

    @Override
    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    @Override
    public boolean isShowDiscount() {
        // Uses the same rule as getDiscountVisibility, so a rate that does not parse throws here
        // too.
        return getDiscountVisibility();
    }

    @Override
    public boolean isColorLensPrd() {
        return "Y".equalsIgnoreCase(colorLensPrdYn);
    }

    @Override
    public boolean getFunctionDim() {
        return this.isLoaded;
    }

    @Override
    public void setFunctionDim(boolean isDimClick) {
        this.isLoaded = isDimClick;
    }

    @Override
    public void clickProduct(@NotNull Resources resources) {
        // Adds to cart with the product number, option number, adult flag, an empty fourth
        // argument and the stock group number.
        CartUtils.addToCartFromDetail(resources, prdNo, prdOptNo, adltPrdYn, "", ospcStockGrpNo);
    }

    @Override
    public PrdTpFlg getprdTpFlag() {
        return this.prdTpFlg;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    @NotNull
    @Override
    public String getReviewCount() {
        // Wraps the count in parentheses, so 12 gives "(12)" and sources with no count give "(0)".
        return "(" + prdasCnt + ")";
    }

    @Override
    public String getDscnt() {
        return dscntRt;
    }

    public boolean isAdult() {
        // True when AlcoholUtil maps the adult flag to code 0.
        return getAdultCode() == 0;
    }

    @NotNull
    @Override
    public String getPrdNm() {
        // Passes the stored name through AppUtils.htmlToSpannedDefault and returns the Spanned's
        // characters, dropping any spans.
        return AppUtils.htmlToSpannedDefault(prdNm).toString();
    }

    @Override
    public String[] getPriceData(Context context) {
        // The login state matters only for code "03", where the discounted amount is shown only to
        // logged-in users.
        boolean isLotte = LotteApplication.getInstance().isLoggedInFlag();

        String disPercent = dscntRt;
        // A null or negative rate becomes "0"; later branches compare the text with "0", so
        // exactly "0" means no discount.
        if (null == disPercent || AppUtils.parseIntSafe(disPercent) < 0) {
            disPercent = "0";
        }

        String price = TextFormatUtils.formatAmount(saleUntPrc);
        String priceGlobal = TextFormatUtils.formatCurrency(context, saleUntPrcGlbl);
        // The global-currency price is blanked for English with USD, leaving only the dollar price
        // in slot 0.
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            priceGlobal = "";
        }

        String disPrice = TextFormatUtils.formatAmount(dscntAmt);
        String disPriceGlobal = TextFormatUtils.formatCurrency(context, dscntAmtGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            disPriceGlobal = "";
        }

        String[] strData = new String[]{"", ""};
        int index;
        // Slot 0 holds the dollar text and slot 1 the global-currency text. Code "01" maps to
        // index 0 and "03" to 1, while "02" maps to 2, which like any unknown code falls to the
        // default branch. A null code throws NullPointerException, because a switch on a String
        // dereferences it.
        switch (dscntPrcExpWyCd) {
            case "01":
                index = 0;
                break;
            case "02": // 할인 전 가격만
                index = 2;
                break;
            case "03": // 할인된 가격
                index = 1;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0: {
                // 결제 가격
                if (disPercent.equalsIgnoreCase("0")) {
                    strData[0] = "$" + price;
                    strData[1] = priceGlobal;
                } else {
                    // Example for "01": rate "15" with saleUntPrc 100 and dscntAmt 85 gives "$"
                    // plus the formatted 85, and the global discounted amount in slot 1.
                    strData[0] = "$" + disPrice;
                    strData[1] = disPriceGlobal;
                }
                break;
            }
            case 1:

                // Example for "03": a rate of "10" gives the sale price to a logged-out user and
                // the discounted amount to a logged-in one.
                if (isLotte && !disPercent.equalsIgnoreCase("0")) {
                    strData[0] = "$" + disPrice;
                    strData[1] = disPriceGlobal;
                } else {
                    strData[0] = "$" + price;
                    strData[1] = priceGlobal;
                }

                break;
            default:
                // 원래 가격
                strData[0] = "$" + price;
                strData[1] = priceGlobal;
                break;

        }
        return strData;
    }

    public String categoryPathNm;
    public String categoryPathNo;
    public String pcsDscntYn;

    @Override
    public String getOspcStockGrpNo() {
        return ospcStockGrpNo;
    }
}
