/*
 * Product turns several server payloads into one mutable row model behind ProductView: product
 * detail with promotion info, search rows, search products, component products, PrdInfo records
 * and display-corner items. Each constructor first resets the same flags to "", false or 0, then
 * copies only the fields its source carries, so the rest stay null or zero. Rendering code then
 * reads derived values from it, such as price pairs, discount text, cart button codes, sold-out
 * and restock checks, and option lists built from prdChocOpt. The flag fields are compared against
 * "Y" or "N" ignoring case, so null and unknown values take the non-matching branch. Clones share
 * their nested objects with the original.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.util.CartUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import model.PrdInfo;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.result.data.Row;
import productview.ProductView;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.BrndLogoBtype;

public class Product implements ProductView, Cloneable {
    public PrdMastImg prdMastImg;
    public String soYn;
    public String rwhsgNtcYn;
    public String brndNmGlbl;
    public BigDecimal dscntAmt;
    public String srpCrcCd;
    public String nrmCatNo;
    public BigDecimal dscntAmtGlbl;
    public BigDecimal saleUntPrcGlbl;
    public String brndNo;
    public String prdTpSctCd; // 상품구분 (02: 세트, 04: 넥타이)
    public String prdOptNo;
    public String prdNo;
    public String prTxtCont;
    public String prdOptYn;
    public String categoryPathNo;
    public String categoryPathNm;
    public String prdCategoryName; // GA 용
    public String lnbNm;
    /**
     * Shown by getReviewCount inside parentheses; the constructors that parse it from text fall
     * back to 0 when parsing fails.
     */
    public int prdasCnt;
    public String dscntRt;
    public String erpBrndcCd;
    /**
     * Returned unchanged by getRating, with the same parse fallback to 0 as prdasCnt.
     */
    public int avgSrc;
    public String brndNm;
    /**
     * Selects which price pair getPriceData returns; the WithPrd constructor fixes it to "01".
     */
    public String dscntPrcExpWyCd;
    /**
     * Null after the WithPrd constructor; the others either take the promotion's prdIconInfo or
     * build a fresh PrdTpFlg and fill it.
     */
    public PrdTpFlg prdTpFlg;
    public BigDecimal saleUntPrc;
    public String prdNm;
    public String erpPrdNo;
    public String glblCrcCd;
    public String adltPrdYn;
    /**
     * Kept as text; isJjgYn needs it to parse to exactly 1 and isPreOrder to at least 1.
     */
    public String minBuyQty;
    public String pcsDscntYn;
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    public String jjgYn;
    public String dispShopNm;
    public String prdImgUrl;
    public BrndLogoBtype brndLogoBtype;
    public String ospcStockGrpNo;
    // 오프라인전용상품 여부
    public String oflExclsvPrdYn;
    public String bf7ddshpUseYn; // 후배송 사용여부 Y/N
    /**
     * 상품의 색상렌즈 여부 Y/N
     */
    @SerializedName("colorLensPrdYn")
    public String colorLensPrdYn;

    public String dispShopLrclNo;
    public String aclPrdYn;
    public String dtlPageChovrYn;
    public String tabType;

    public int itemPosition;

    /**
     * Backs getFunctionDim and setFunctionDim; every constructor starts it false.
     */
    public boolean isLoaded;

    /**
     * Backs isWish and setWish; every constructor starts it false.
     */
    public boolean wish;

    @SerializedName("isShowSoldOut")
    public Boolean isShowSoldOut;

    /**
     * Builds from the detail screen: most fields come from productDetail.prd, while the discount
     * amounts, the rate and the icon flags come from the promotion's prdDtlProm, so both chains
     * must be non-null.
     */
    public Product(ProductDetail productDetail, PrdDtlPromInfo prdDtlPromInfo) {
        // Every constructor opens with this block, so the flags read by isJjgYn, isPreOrder,
        // isPageChovrYn, isOfflineExclsvPrdYn and isAclPrd hold "" rather than null unless the
        // source overrides them later.
        jjgYn = "";
        bf7ddshpUseYn = "";
        isLoaded = false;
        wish = false;
        optionSelected = "N";
        dispShopNm = "";
        dtlPageChovrYn = "";
        oflExclsvPrdYn = "";
        itemPosition = 0;
        aclPrdYn = "";

        brndNmGlbl = productDetail.prd.brndNmGlbl;

        dscntAmt = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.srpDscntAmt;
        srpCrcCd = productDetail.prd.srpCrcCd;
        nrmCatNo = productDetail.prd.nrmCatNo;

        dscntAmtGlbl = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.glblDscntAmt;

        saleUntPrcGlbl = productDetail.prd.saleUntPrcGlbl;
        brndNo = productDetail.prd.brndNo;
        prdTpSctCd = productDetail.prd.prdTpSctCd;
        prdOptNo = productDetail.prd.getPrdOptNo();
        prdNo = productDetail.prd.prdNo;
        prTxtCont = productDetail.prd.prdPdText;
        prdOptYn = productDetail.prd.getPrdOptYn();
        prdasCnt = 0;
        dscntRt = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.dscntRt;
        erpBrndcCd = null;
        // soYn is recomputed from isOptBtnSoYn as "Y" or "N" instead of copied, so it is never
        // null here.
        soYn = productDetail.isOptBtnSoYn() ? "Y" : "N";
        avgSrc = 0;
        brndNm = productDetail.prd.brndNm;
        dscntPrcExpWyCd = productDetail.prd.dscntPrcExpWyCd;
        prdTpFlg = prdDtlPromInfo.prdDtlProm.prdIconInfo;
        // With no image, getImageUrl returns "" for products built from a detail.
        prdMastImg = null;
        rwhsgNtcYn = productDetail.prd.rwhsgNtcYn;
        saleUntPrc = productDetail.prd.saleUntPrc;
        prdNm = productDetail.prd.prdNm;
        erpPrdNo = productDetail.prd.erpPrdNo;
        adltPrdYn = productDetail.prd.adltPrdYn;

        ospcStockGrpNo = productDetail.prd.getOspcStockGrpNo();
    }

    //검색 결과
    public Product(Row row, String hrshpCd) {
        // Builds from a search-result Row; hrshpCd picks one entry of row.bF3HRSHPCD for
        // prdTpFlg.bf3hrshpYn, and the count fields are parsed from text.
        jjgYn = "";
        bf7ddshpUseYn = "";
        isLoaded = false;
        wish = false;
        optionSelected = "N";
        dispShopNm = "";
        dtlPageChovrYn = "";
        oflExclsvPrdYn = "";
        itemPosition = 0;
        aclPrdYn = "";

        this.brndNmGlbl = row.bRNDNMGLBL;
        this.dscntAmt = row.mOGRDAMT;
        this.srpCrcCd = row.sRPCRCCD;
        this.nrmCatNo = row.nRMCATNO;
        this.dscntAmtGlbl = row.eXMOGRDAMT;
        this.saleUntPrcGlbl = row.sALEUNTPRCGLBL;
        this.brndNo = row.bRANDNO;
        this.prdTpSctCd = row.pRDTPSCTCD;
        this.prdOptNo = row.pRDOPTNO;
        this.prdNo = row.pRDNO;
        this.prTxtCont = row.pRTXTCONT;
        this.prdOptYn = row.pRDOPTYN;
        try {
            // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text,
            // and the catch turns that into 0; "12" gives 12, "4.5" gives 0.
            this.prdasCnt = Integer.parseInt(row.pRDASCNT);
        } catch (Exception e) {
            this.prdasCnt = 0;
        }
        this.dscntRt = row.mODSCNTRT;
        this.erpBrndcCd = row.eRPBRNDCCD;
        this.soYn = row.sOYN;
        try {
            // The rating uses the same fallback: "4" gives 4, while null or "4.0" gives 0.
            this.avgSrc = Integer.parseInt(row.aVGSRC);
        } catch (Exception e) {
            this.avgSrc = 0;
        }
        this.brndNm = row.bRNDNM;
        this.dscntPrcExpWyCd = row.dSCNTPRCEXPWYCD;
        this.prdTpFlg = new PrdTpFlg();

        // Stays "" when hrshpCd or the code list is empty, or when no entry matches.
        String bf3hrshpYn = "";
        if (!TextUtils.isEmpty(hrshpCd) && !TextUtils.isEmpty(row.bF3HRSHPCD)) {
            // The list has the form key:value^key:value, and the caret is escaped because split
            // takes a regex. For example "A:Y^B:N" with hrshpCd "b" splits into "A:Y" and "B:N",
            // the second key matches ignoring case, and bf3hrshpYn becomes "N".
            String[] bF3HRSHPCDs = row.bF3HRSHPCD.split("\\^");
            for (String bF3HRSHPCD : bF3HRSHPCDs) {
                String[] split = bF3HRSHPCD.split(":");
                // Entries without exactly one colon are skipped, and the break keeps the first
                // match when a key repeats.
                if (split.length == 2 && hrshpCd.equalsIgnoreCase(split[0])) {
                    bf3hrshpYn = split[1];
                    break;
                }
            }
        }
        this.prdTpFlg.bf3hrshpYn = bf3hrshpYn;

        this.prdTpFlg.cpnYn = row.mOCPNICONYN;
        this.prdTpFlg.ltOnlyBrndYn = row.lTONLYBRNDYN;
        this.prdTpFlg.dfsOnlyYn = row.dFSONLYYN;
        this.prdTpFlg.hotSaleYn = row.mOHSALEICONYN;
        this.prdTpFlg.mblSpprYn = row.mOMBLSPPRCICONYN;
        this.prdTpFlg.saleYn = row.mOSALEICONYN;
        this.prdTpFlg.svmnYn = row.mOSVMNICONYN;
        this.prdTpFlg.newprdYn = row.nEWPRDYN;
        this.prdTpFlg.bestYn = row.bESTPRDYN;
        this.prdTpFlg.gwpPrdYn = row.mOGIFTICONYN;
        this.prdMastImg = new PrdMastImg();
        this.prdMastImg.setPrdImgFilePathNm(row.pRDIMGFILEPATHNM);
        this.prdMastImg.setPrdImgNm(row.pRDIMGNM);
        this.rwhsgNtcYn = row.rWHSGNTCYN;
        this.saleUntPrc = row.sALEUNTPRC;
        this.prdNm = row.pRDNM;
        this.erpPrdNo = row.eRPPRDNO;
        this.adltPrdYn = row.aDLTPRDYN;
    }

    // 상품 검색 (trip talk): a SearchProduct carries only names, numbers, the adult flag and the
    // image; the house-ship code is not in it, so bf3hrshpYn stays "" as for an unmatched Row.
    public Product(SearchProduct searchProduct, String hrshpCd) {
        jjgYn = "";
        bf7ddshpUseYn = "";
        isLoaded = false;
        wish = false;
        optionSelected = "N";
        dispShopNm = "";
        dtlPageChovrYn = "";
        oflExclsvPrdYn = "";
        itemPosition = 0;
        aclPrdYn = "";

        this.brndNmGlbl = searchProduct.brndNmGlbl;
        this.brndNm = searchProduct.brndNm;
        this.brndNo = searchProduct.brndNo;
        this.prdNo = searchProduct.prdNo;
        this.prdOptNo = searchProduct.prdOptNo;
        this.prdNm = searchProduct.prdNm;
        this.adltPrdYn = searchProduct.adltPrdYn;
        // A fresh PrdTpFlg and PrdMastImg keep getprdTpFlag non-null and give getImageUrl a path.
        // Prices, rate and soYn stay null, so getDiscountVisibility and getStockCheck both return
        // false.
        this.prdTpFlg = new PrdTpFlg();
        this.prdTpFlg.bf3hrshpYn = "";
        this.prdMastImg = new PrdMastImg();
        this.prdMastImg.setPrdImgFilePathNm(searchProduct.prdImgFilePathNm);
        this.prdMastImg.setPrdImgNm(searchProduct.prdImgNm);
    }

    /**
     * Builds from a component product: identity and brand come from withPrd, while prices,
     * discount, currency, option number and soYn come from its master component option, which must
     * be non-null. prdNo and prdNm take the component's cmpsPrdNo and cmpsPrdNm.
     */
    public Product(WithPrd withPrd) {
        jjgYn = "";
        bf7ddshpUseYn = "";
        isLoaded = false;
        wish = false;
        optionSelected = "N";
        dispShopNm = "";
        dtlPageChovrYn = "";
        oflExclsvPrdYn = "";
        itemPosition = 0;
        aclPrdYn = "";

        brndNmGlbl = withPrd.brndNmGlbl;
        CmpsPrdOpt mastCmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
        dscntAmt = mastCmpsPrdOpt.dscntAmt;
        srpCrcCd = mastCmpsPrdOpt.srpCrcCd;
        nrmCatNo = withPrd.nrmCatNo;

        dscntAmtGlbl = mastCmpsPrdOpt.dscntAmtGlbl;

        saleUntPrcGlbl = mastCmpsPrdOpt.saleUntPrcGlbl;
        brndNo = withPrd.brndNo;
        prdTpSctCd = null;
        prdOptNo = mastCmpsPrdOpt.prdOptNo;
        prdNo = withPrd.cmpsPrdNo;
        prTxtCont = null;
        prdOptYn = withPrd.prdOptYn;
        prdasCnt = 0;
        dscntRt = mastCmpsPrdOpt.dscntRt;
        erpBrndcCd = null;
        soYn = mastCmpsPrdOpt.soYn;
        avgSrc = 0;
        brndNm = withPrd.brndNm;
        // The fixed "01" makes getPriceData show the discounted price whenever the rate is not
        // "0".
        dscntPrcExpWyCd = "01";
        // With prdTpFlg and prdMastImg null, getprdTpFlag returns null and getImageUrl returns ""
        // for these products.
        prdTpFlg = null;
        prdMastImg = null;
        rwhsgNtcYn = withPrd.rwhsgNtcYn;
        saleUntPrc = mastCmpsPrdOpt.saleUntPrc;
        prdNm = withPrd.cmpsPrdNm;
        erpPrdNo = null;
        adltPrdYn = withPrd.adltPrdYn;
    }

    /**
     * Field initializers run before any constructor body, so this "N" is already set when each
     * constructor assigns it again.
     */
    public String optionSelected = "N";

    public String getColorLensPrdYn() {
        return colorLensPrdYn;
    }

    public void setColorLensPrdYn(String colorLensPrdYn) {
        this.colorLensPrdYn = colorLensPrdYn;
    }

    @Override
    public String getDscntPrcExpWyCd() {
        return dscntPrcExpWyCd;
    }

    @Override
    public PrdTpFlg getprdTpFlag() {
        return prdTpFlg;
    }

    @NotNull
    @Override
    public String getProductName() {
        return brndNmGlbl;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    @Override
    public String getGaTagSale(boolean isSale) {
        if (isSale) {
            // dispShopNm is "" unless the display-corner constructor set it; prdNm "Lipstick" then
            // gives "_Lipstick" here.
            return dispShopNm + "_" + prdNm;
        } else {
            // The same product gives "_장바구니_Lipstick" on this branch.
            return dispShopNm + "_장바구니_" + prdNm;
        }
    }

    @NotNull
    public Spanned getDiscountRate(@NotNull Context context) {
        String dscntRtStr = "";

        // For the zh locale group the rate becomes (100 - rate) / 10, so dscntRt "30" gives 7.0,
        // printed "7.0", and "25" gives "7.5". A null or non-numeric rate leaves the text "".
        if (LocaleManager.isZhGroup()) {
            try {
                float dscntRtFloat = Float.parseFloat(dscntRt);
                dscntRtFloat = (100 - dscntRtFloat) / 10;
                dscntRtStr = "" + dscntRtFloat;
            } catch (Exception ignored) {
            }
        } else {
            // Other locales pass dscntRt through unchanged, null included.
            dscntRtStr = dscntRt;
        }
        // The DISCOUNT_RATE_FORMAT resource is filled with the text and parsed as HTML in legacy
        // mode, so markup in the resource becomes spans.
        return HtmlCompat.fromHtml(context.getResources().getString(StringRes.DISCOUNT_RATE_FORMAT, dscntRtStr), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public boolean isColorLensPrd() {
        return "Y".equalsIgnoreCase(colorLensPrdYn);
    }

    @Override
    public boolean getDiscountVisibility() {
        // A null or empty rate counts as 0, so "15" gives true while "0" and null give false.
        float rt = TextUtils.isEmpty(dscntRt) ? 0 : Float.parseFloat(dscntRt);
        return rt > 0;
    }

    @NotNull
    @Override
    public String getPrdNm() {
        return StringUtils.normalizeText(prdNm).toString();
    }

    @Override
    public String getImageUrl() {
        if (prdMastImg == null) return "";
        // Path and file name are joined with nothing between them.
        return prdMastImg.getPrdImgFilePathNm() + prdMastImg.getPrdImgNm();
    }

    @Override
    public boolean isShowDiscount() {
        // Uses the same rule as getDiscountVisibility.
        return getDiscountVisibility();
    }

    @NotNull
    @Override
    public String getReviewCount() {
        // prdasCnt 12 gives "(12)", and a failed parse gives "(0)".
        return "(" + prdasCnt + ")";
    }

    @Override
    public int getRating() {
        return avgSrc;
    }

    @NotNull
    @Override
    public String getPrdNo() {
        return prdNo;
    }

    @NotNull
    @Override
    public String getPrdOptNo() {
        return prdOptNo;
    }

    @NonNull
    @Override
    public String getLnbNm() {
        return lnbNm;
    }
    @NotNull
    @Override
    public String getAdultPrdYnVal() {
        return adltPrdYn;
    }
    public boolean getAdultCheck() {
        // Feeds getAdultCode and, through it, isAdult.
        return "Y".equalsIgnoreCase(adltPrdYn);
    }

    @NotNull
    @Override
    public String getBrandName(@NotNull Context mContext) {
        // Only exactly "02" swaps in the BRAND_PACKAGE text. "04" and every other code return
        // brndNmGlbl.
        if (!TextUtils.isEmpty(prdTpSctCd) && "02".equals(prdTpSctCd)) {
            return mContext.getResources().getString(StringRes.BRAND_PACKAGE);
        } else {
            return brndNmGlbl;
        }
    }

    @Override
    @Nullable
    public PrdChocOpt getOptionList() {
        return prdChocOpt;
    }

    @Override
    @Nullable
    public ArrayList<ItemOptionSelectedApiBody> getOptionTypeList(Context context) {
        // Returns a fresh empty list rather than null when there are no options, so callers can
        // iterate without a check.
        if (prdChocOpt == null) {
            return new ArrayList<>();
        }

        ArrayList<ItemOptionSelectedApiBody> optionTypeList = new ArrayList<>();
        // Reads the second option list; a null list also yields an empty result.
        List<PrdChocOptItem> typeList = prdChocOpt.prdChocOpt2List;

        if (typeList != null) {
            for (PrdChocOptItem item : typeList) {
                String itemValue;

                // 오프라인전용상품 여부 Y시가 우선
                if (item.isOfflineExclsvPrdYn()) {
                    itemValue = item.prdChocOptNm + " " + context.getString(StringRes.OFFLINE_EXCLUSIVE_LABEL);
                } else if ("Y".equals(item.soYn)) {
                    itemValue = item.prdChocOptNm + " " + context.getString(StringRes.SOLD_OUT_LABEL);
                } else {
                    itemValue = item.prdChocOptNm;
                }

                ItemOptionSelectedApiBody option = new ItemOptionSelectedApiBody();
                option.setPrdNo(prdNo);
                option.setAddInptVal(itemValue);
                option.setPrdOptGrpCd(item.prdOptGrpCd);
                option.setPrdOptItemCd(item.prdOptItemCd);
                option.setSoYn(item.soYn);

                // originalVal keeps the bare option name, while addInptVal carries the display
                // label. A sold-out "Red" gets "Red " plus the SOLD_OUT_LABEL text as its label
                // and "Red" as its originalVal.
                option.setOflExclsvPrdYn(item.oflExclsvPrdYn);
                option.setOriginalVal(item.prdChocOptNm);

                String itemPrdOptNo = item.prdOptNo;
                // A null prdOptNo leaves the body's own value untouched instead of overwriting it
                // with null.
                if (itemPrdOptNo != null) {
                    option.setPrdOptNo(itemPrdOptNo);
                }

                optionTypeList.add(option);
            }
        }

        return optionTypeList;
    }

    @Nullable
    @Override
    public ArrayList<ItemOptionSelectedApiBody> getOptionColorList(Context context) {
        ArrayList<ItemOptionSelectedApiBody> optionColorList = new ArrayList<>();

        if (prdChocOpt == null) {
            return new ArrayList<>();
        }

        // 그룹명
        final String prdOptGrpNm = prdChocOpt.prdOptGrpNm1;

        // When the first group has a name, a header entry flagged as default goes first, so the
        // real items start at index 1; without a name they start at 0.
        if (prdOptGrpNm != null && !prdOptGrpNm.isEmpty()) {
            ItemOptionSelectedApiBody optionDefault = new ItemOptionSelectedApiBody();
            optionDefault.setPrdNo(prdNo);
            optionDefault.setDefault(true);
            optionDefault.setAddInptVal(context.getString(StringRes.OPTION_GROUP_FORMAT, prdChocOpt.prdOptGrpNm1));
            optionColorList.add(optionDefault);
        }

        List<PrdChocOptItem> colorList = prdChocOpt.prdChocOpt1List;

        if (colorList != null) {
            for (PrdChocOptItem item : colorList) {
                String addInptVal;
                // Unlike getOptionTypeList, items here only ever get the sold-out suffix.
                // oflExclsvPrdYn is still copied but adds no label.
                if ("Y".equals(item.soYn)) {
                    addInptVal = item.prdChocOptNm + " " + context.getString(StringRes.SOLD_OUT_LABEL);
                } else {
                    addInptVal = item.prdChocOptNm;
                }

                ItemOptionSelectedApiBody option = new ItemOptionSelectedApiBody();
                option.setPrdNo(prdNo);
                option.setAddInptVal(addInptVal);
                option.setPrdOptGrpCd(item.prdOptGrpCd);
                option.setPrdOptItemCd(item.prdOptItemCd);
                option.setSoYn(item.soYn);

                option.setOflExclsvPrdYn(item.oflExclsvPrdYn);
                option.setOriginalVal(item.prdChocOptNm);

                String itemPrdOptNo = item.prdOptNo;
                if (itemPrdOptNo != null) {
                    option.setPrdOptNo(itemPrdOptNo);
                }

                optionColorList.add(option);
            }
        }

        return optionColorList;
    }

    /**
     * Holds at most one entry: a header for the second option group built from prdOptGrpNm2,
     * without the default flag that the first group's header gets in getOptionColorList. The list
     * is empty when the name is null or "".
     */
    public ArrayList<ItemOptionSelectedApiBody> getOptionTypeDefault(Context context) {
        if (prdChocOpt == null) {
            return new ArrayList<>();
        }

        ArrayList<ItemOptionSelectedApiBody> optionDefaultList = new ArrayList<>();

        // 그룹명
        final String prdOptGrpNm = prdChocOpt.prdOptGrpNm2;

        if (prdOptGrpNm != null && !prdOptGrpNm.isEmpty()) {
            ItemOptionSelectedApiBody optionDefault = new ItemOptionSelectedApiBody();
            optionDefault.setPrdNo(prdNo);
            optionDefault.setAddInptVal(context.getString(StringRes.OPTION_GROUP_FORMAT, prdChocOpt.prdOptGrpNm2));
            optionDefaultList.add(optionDefault);
        }

        return optionDefaultList;
    }

    // 선택된 옵션 최종 string
    public String getSelectItemString() {
        // Returns addInptVal1 stored on prdChocOpt itself, so prdChocOpt must be non-null before
        // this is called.
        return prdChocOpt.addInptVal1;
    }

    // 선택된 두번째 옵션 최종 string
    public String getSelectSecondItemString() {
        // Returns the addInptVal of the first item in the second list whose prdOptItemCd equals
        // prdOptItemCd2, or "" when none matches. prdChocOpt, its second list and every item code
        // must be non-null.
        for (PrdChocOptItem item : prdChocOpt.prdChocOpt2List) {
            if (item.prdOptItemCd.equals(prdChocOpt.prdOptItemCd2)) return item.addInptVal;
        }
        return "";
    }

    @Override
    public int getCartButtonType() {
        boolean isSoYn = "Y".equalsIgnoreCase(soYn);
        boolean isOrderStatus = "Y".equalsIgnoreCase(rwhsgNtcYn);
        // isPreOrder is tested first, so 5 wins even when soYn is "Y".
        if (isPreOrder()) { //후배송 우선
            return 5;
        } else if (isSoYn) {
            // For soYn "Y", set and necktie codes return 4, and other non-general types return 0.
            // General products return 1 or 2 when rwhsgNtcYn is "Y" and 3 or 4 otherwise, the
            // lower number when isJjgYn holds. For example rwhsgNtcYn "N", jjgYn "Y" and minBuyQty
            // "1" give 3.
            if (isPrdPackageOrNecktie()) return 4;
            else if (Prd.isGeneralPrd(prdTpSctCd)) return isOrderStatus ? (isJjgYn() ? 1 : 2) : (isJjgYn() ? 3 : 4);
            else return 0;
        } else {
            // Any soYn other than "Y", null included, gives 6.
            return 6;
        }
    }

    @Override
    public boolean getSoldOutCartButtonType() {
        return "Y".equalsIgnoreCase(rwhsgNtcYn);
    }

    public boolean getRestockCheck() {
        // True only when soYn is not "N" and rwhsgNtcYn is "Y". With soYn "N" the result is false
        // whatever rwhsgNtcYn holds.
        if (getStockCheck()) {
            return false;
        } else {
            return "Y".equalsIgnoreCase(rwhsgNtcYn);
        }
    }

    public boolean getStockCheck() {
        // Only "N" counts, so null and "Y" both give false.
        return "N".equalsIgnoreCase(soYn);
    }

    public String getGaTag() {
        // Joins the three with underscores, so category "C", brand "B" and name "N" give "C_B_N".
        return prdCategoryName + "_" + brndNm + "_" + prdNm;
    }

    /**
     * Falls back to the normal price when dscntAmt is null or zero.
     */
    public String getGaPrice() {
        // signum tests the numeric value, so 0.00 also falls back, although
        // BigDecimal.equals(ZERO) would miss it because of its scale.
        if (dscntAmt != null && dscntAmt.signum() != 0) {
            return dscntAmt.toString();
        }
        return saleUntPrc.toString();
    }

    @Override
    public String getDscnt() {
        return dscntRt;
    }

    @Override
    public String[] getPriceData(Context context) {
        boolean isLogined = LotteApplication.getInstance().isLoggedIn();
        // A null rate, or one that toIntOrZero reads as negative, becomes "0". Any other rate is
        // kept as its own text and compared with "0" below.
        String discountRaw = dscntRt == null || StringUtils.toIntOrZero(dscntRt) < 0 ? "0" : "" + dscntRt;
        String mainRaw = TextFormatUtils.formatAmount(saleUntPrc);
        String mainFlagRaw = TextFormatUtils.formatCurrency(context, saleUntPrcGlbl);

        // 이 조건에서는 글로벌 가격을 노출하지 않음
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            mainFlagRaw = "";
        }

        String afterDiscountRaw = TextFormatUtils.formatAmount(dscntAmt);
        String afterFlagRaw = TextFormatUtils.formatCurrency(context, dscntAmtGlbl);
        if (LotteApplication.currentLanguage.isEnglish() && LotteApplication.deviceType.isEnglish()) {
            afterFlagRaw = "";
        }

        String firstStr = "";
        String secondStr = "";

        // 01 : 할인율이 있으면 할인가 노출, 03 : 로그인 시에만 할인가 노출, 그 외 : 정상가 노출
        switch (dscntPrcExpWyCd) {
            // With rate "10", index 0 holds "$" plus the formatted dscntAmt and index 1 the global
            // discounted amount. With rate "0" both fall back to saleUntPrc and its global price.
            case "01":
                if (!discountRaw.equalsIgnoreCase("0")) {
                    firstStr = "$" + afterDiscountRaw;
                    secondStr = afterFlagRaw;
                } else {
                    firstStr = "$" + mainRaw;
                    secondStr = mainFlagRaw;
                }
                break;
            // "02" and unknown codes always show the normal price.
            case "02":
                firstStr = "$" + mainRaw;
                secondStr = mainFlagRaw;
                break;
            case "03":
                // "03" also needs a logged-in user; logged out, even rate "10" shows the normal
                // price.
                if (isLogined && !discountRaw.equalsIgnoreCase("0")) {
                    firstStr = "$" + afterDiscountRaw;
                    secondStr = afterFlagRaw;
                } else {
                    firstStr = "$" + mainRaw;
                    secondStr = mainFlagRaw;
                }
                break;
            default:
                firstStr = "$" + mainRaw;
                secondStr = mainFlagRaw;
                break;
        }

        // Index 0 holds the "$" amount and index 1 the global-currency text, which may be "".
        String[] priceResult = new String[2];
        priceResult[0] = firstStr;
        priceResult[1] = secondStr;

        return priceResult;
    }

    @Override
    public boolean getSoldOutCheckNew() {
        AppLogger.log("getSoldOutCheckNew", "================================================================================");
        AppLogger.log("getSoldOutCheckNew", "prdName : " + prdNm + ", isShowSoldOut : " + isShowSoldOut());
        if (!isShowSoldOut()) return false; // 서버에서 값을 주는 플래그값이다.
        AppLogger.log("getSoldOutCheckNew", "isPreOrder() : " + isPreOrder());
        if (isPreOrder()) return false; // 후배송은 soYn == Y인 상황에서도 무조건 구입 가능하도록.
        AppLogger.log("getSoldOutCheckNew", "Y == soYn : " + "Y".equalsIgnoreCase(soYn) + ", soYn : " + soYn);
        // So the result is true only when sold-out display is on, the product is not a pre-order
        // and soYn is "Y"; the log lines record each step.
        return "Y".equalsIgnoreCase(soYn);
    }

    public boolean getSoldOutCheck() {
        // soYn "N" returns false before the type and restock checks run.
        if (getStockCheck()) {
            return false;
        } else {
            // This branch is reached only when soYn is not N; a null prdTpSctCd matches neither
            // type. matches() tests the whole string, so only exactly "02" or "04" count. Those
            // types are sold out regardless of restock notice.
            if (prdTpSctCd != null && prdTpSctCd.matches("(02|04)")) {
                return true;
            } else {
                // For other types a product counts as sold out unless rwhsgNtcYn is "Y"; soYn "Y",
                // type "01" and rwhsgNtcYn "Y" give false.
                return !"Y".equalsIgnoreCase(rwhsgNtcYn);
            }
        }
    }

    @Override
    public void clickProduct(@NotNull Resources resources) {
        // Adds the product to the cart through CartUtils.addToCartFromDetail, passing its numbers,
        // the adult flag, an empty string and the stock group number.
        CartUtils.addToCartFromDetail(resources, prdNo, prdOptNo, adltPrdYn, "", ospcStockGrpNo);
    }

    @Override
    public void setWish(boolean wish) {
        this.wish = wish;
    }

    @Override
    public boolean isWish() {
        return this.wish;
    }

    @Override
    public boolean getFunctionDim() {
        return isLoaded;
    }

    @Override
    public void setFunctionDim(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * 세트 상품 여부
     */
    public boolean isPrdPackage() {
        return "02".equalsIgnoreCase(prdTpSctCd);
    }

    /**
     * 세트 상품 또는 넥타이 상품 여부
     */
    @Override
    public boolean isPrdPackageOrNecktie() {
        // The non-short-circuit | evaluates both comparisons, which gives the same result as ||
        // here; only "02" or "04" match.
        return "02".equalsIgnoreCase(prdTpSctCd) | "04".equalsIgnoreCase(prdTpSctCd);
    }

    @Override
    public boolean isAclPrd() {
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    public boolean isAdult() {
        // The result depends on the code AlcoholUtil derives from getAdultCheck.
        return getAdultCode() == 0;
    }

    public boolean isOfflineExclsvPrdYn() {
        return "Y".equalsIgnoreCase(oflExclsvPrdYn);
    }

    @Override
    public boolean isPageChovrYn() {
        return "Y".equalsIgnoreCase(dtlPageChovrYn);
    }

    private boolean isJjgYn() {
        // Both conditions must hold: minBuyQty "2" fails even with jjgYn "Y". getCartButtonType
        // uses this to pick between its button codes.
        return "Y".equalsIgnoreCase(jjgYn) && StringUtils.toIntOrZero(minBuyQty) == 1;
    }

    /**
     * 상품 후배송 여부
     */
    private boolean isPreOrder() {
        // Of the constructors, only the PrdInfo one sets bf7ddshpUseYn to anything other than "",
        // so only products from it or later assignment can return true.
        return "Y".equalsIgnoreCase(bf7ddshpUseYn)
                && Prd.isGeneralPrd(prdTpSctCd)
                && StringUtils.toIntOrZero(minBuyQty) >= 1;
    }

    @Override
    public int getAdultCode() {
        return AlcoholUtil.getAdultCertCode(getAdultCheck());
    }

    @Override
    public Product clone() {
        try {
            // Object.clone copies field values, so the clone shares prdTpFlg, prdMastImg and
            // prdChocOpt with the original, and a change to one is seen through both. Because the
            // class implements Cloneable, the catch never runs.
            return (Product) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** This product row carries no recommendation texts. */
    @Override
    public List<String> getRecommendText() {
        return new ArrayList<>();
    }

    /**
     * This is the fullest mapping. It is the only constructor that fills colorLensPrdYn, the
     * category paths, pcsDscntYn, bf7ddshpUseYn and dtlPageChovrYn, and that copies
     * oflExclsvPrdYn.
     */
    public Product(PrdInfo prdInfo, String pstDlType) {
        jjgYn = "";
        bf7ddshpUseYn = "";
        isLoaded = false;
        wish = false;
        optionSelected = "N";
        dispShopNm = "";
        dtlPageChovrYn = "";
        oflExclsvPrdYn = "";
        itemPosition = 0;
        aclPrdYn = "";

        brndNmGlbl = prdInfo.brndNmGlbl;
        dscntAmt = prdInfo.dscntAmt;
        srpCrcCd = prdInfo.srpCrcCd;
        nrmCatNo = prdInfo.nrmCatNo;
        // Overwrites the "" set by the reset block.
        aclPrdYn = prdInfo.aclPrdYn;

        colorLensPrdYn = prdInfo.colorLensPrdYn;
        dscntAmtGlbl = prdInfo.dscntAmtGlbl;
        saleUntPrcGlbl = prdInfo.saleUntPrcGlbl;
        brndNo = prdInfo.brndNo;
        prdTpSctCd = prdInfo.prdTpSctCd;
        prdOptNo = prdInfo.prdOptNo;
        prdNo = prdInfo.prdNo;
        prTxtCont = prdInfo.prTxtCont;
        prdOptYn = prdInfo.prdOptYn;
        // Names and numbers are both joined as level1/level2/level3 in the same order, so the
        // parts line up between the two paths.
        categoryPathNm = prdInfo.categoryLv1Nm + "/" + prdInfo.categoryLv2Nm + "/" + prdInfo.categoryLv3Nm;
        categoryPathNo = prdInfo.categoryLv1No + "/" + prdInfo.categoryLv2No + "/" + prdInfo.categoryLv3No;

        // 리뷰개수
        try {
            // Same fallback as elsewhere: null or non-numeric text gives 0.
            prdasCnt = Integer.parseInt(prdInfo.prdasCnt);
        } catch (Exception e) {
            prdasCnt = 0;
        }
        dscntRt = prdInfo.dscntRt;
        erpBrndcCd = prdInfo.erpBrndcCd;
        soYn = prdInfo.soYn;
        try {
            avgSrc = Integer.parseInt(prdInfo.avgSrc);
        } catch (Exception e) {
            avgSrc = 0;
        }
        brndNm = prdInfo.brndNm;
        dscntPrcExpWyCd = prdInfo.dscntPrcExpWyCd;

        prdTpFlg = new PrdTpFlg();
        // "키:값^키:값" 형식의 코드 목록에서 pstDlType 키의 값을 찾음
        String bf3hrshpYn = "";
        // pstDlType selects from prdTpFlgCodes in the same way as the search-row constructor; the
        // first key matching ignoring case wins, and "" stays when nothing matches.
        if (!TextUtils.isEmpty(pstDlType) && !TextUtils.isEmpty(prdInfo.prdTpFlgCodes)) {
            String[] typeList = prdInfo.prdTpFlgCodes.split("\\^");
            if (typeList != null && typeList.length > 0) {
                for (String type : typeList) {
                    String[] keyValuePair = type.split(":");
                    if (keyValuePair != null && keyValuePair.length == 2 && pstDlType.equalsIgnoreCase(keyValuePair[0])) {
                        bf3hrshpYn = keyValuePair[1];
                        break;
                    }
                }
            }
        }

        prdTpFlg.bf3hrshpYn = bf3hrshpYn; // 3시간배송 여부
        prdTpFlg.cpnYn = prdInfo.cpnYn; // 쿠폰 여부
        prdTpFlg.ltOnlyBrndYn = prdInfo.ltOnlyBrndYn;

        prdTpFlg.dfsOnlyYn = prdInfo.dfsOnlyYn;
        prdTpFlg.hotSaleYn = prdInfo.hotSaleYn;
        prdTpFlg.mblSpprYn = prdInfo.mblSpprYn;
        prdTpFlg.saleYn = prdInfo.saleYn;
        prdTpFlg.svmnYn = prdInfo.svmnYn;
        prdTpFlg.newprdYn = prdInfo.newprdYn;
        prdTpFlg.bestYn = prdInfo.bestYn;
        prdTpFlg.gwpPrdYn = prdInfo.gwpPrdYn;

        prdMastImg = new PrdMastImg();
        prdMastImg.setPrdImgFilePathNm(prdInfo.prdImgFilePathNm);
        prdMastImg.setPrdImgNm(prdInfo.prdImgNm);
        rwhsgNtcYn = prdInfo.rwhsgNtcYn;
        saleUntPrc = prdInfo.saleUntPrc;

        prdNm = prdInfo.prdNm;

        erpPrdNo = prdInfo.erpPrdNo;
        adltPrdYn = prdInfo.adltPrdYn;
        pcsDscntYn = prdInfo.pcsDscntYn;

        // These three feed isJjgYn and isPreOrder, and through them getCartButtonType and
        // getSoldOutCheckNew.
        this.jjgYn = prdInfo.jjgYn;
        this.bf7ddshpUseYn = prdInfo.bf7ddshpUseYn;
        this.minBuyQty = prdInfo.minBuyQty;

        this.dtlPageChovrYn = prdInfo.dtlPageChovrYn;

        this.ospcStockGrpNo = prdInfo.getOspcStockGrpNo();

        // 오프라인전용상품 여부
        this.oflExclsvPrdYn = prdInfo.oflExclsvPrdYn;
    }

    @Override
    public String getNormalPriceNoneStrike() {
        return "$" + TextFormatUtils.formatAmount(saleUntPrc);
    }

    @NotNull
    @Override
    public Spanned getNormalPrice() {
        // The text is the same as getNormalPriceNoneStrike, returned as a Spanned parsed in legacy
        // HTML mode.
        return HtmlCompat.fromHtml("$" + TextFormatUtils.formatAmount(saleUntPrc), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public List<Pair<String, String>> getFlagData() {
        return null;
    }

    @Override
    public String getOspcStockGrpNo() {
        return this.ospcStockGrpNo;
    }

    /**
     * Builds from a display-corner item. getPrdMastImg() and getPrdTpFlg() must return non-null
     * values, because their fields are read directly.
     */
    public Product(DispConrContPrdInfoItem dispConrContPrdInfo) {
        jjgYn = "";
        bf7ddshpUseYn = "";
        isLoaded = false;
        wish = false;
        optionSelected = "N";
        dispShopNm = "";
        dtlPageChovrYn = "";
        oflExclsvPrdYn = "";
        itemPosition = 0;
        aclPrdYn = "";

        brndNmGlbl = dispConrContPrdInfo.getBrndNmGlbl();
        dscntAmt = dispConrContPrdInfo.getDscntAmt();
        srpCrcCd = dispConrContPrdInfo.getSrpCrcCd();
        nrmCatNo = dispConrContPrdInfo.getNrmCatNo();

        dscntAmtGlbl = dispConrContPrdInfo.getDscntAmtGlbl();

        saleUntPrcGlbl = dispConrContPrdInfo.getSaleUntPrcGlbl();
        brndNo = dispConrContPrdInfo.getBrndNo();
        prdTpSctCd = dispConrContPrdInfo.getPrdTpSctCd();

        prdMastImg = new PrdMastImg();
        prdMastImg.setPrdImgFilePathNm(dispConrContPrdInfo.getPrdMastImg().getPrdImgFilePathNm());
        prdMastImg.setPrdImgNm(dispConrContPrdInfo.getPrdMastImg().getPrdImgNm());

        prdOptNo = dispConrContPrdInfo.getPrdOptNo();

        brndLogoBtype = dispConrContPrdInfo.getBrndLogoBtype();

        prdNo = dispConrContPrdInfo.getPrdNo();
        prdOptYn = dispConrContPrdInfo.getPrdOptYn();
        prdasCnt = Integer.parseInt(dispConrContPrdInfo.getPrdasCnt());
        dscntRt = dispConrContPrdInfo.getDscntRt();
        erpBrndcCd = dispConrContPrdInfo.getErpBrndcCd();
        soYn = dispConrContPrdInfo.getSoYn();
        avgSrc = Integer.parseInt(dispConrContPrdInfo.getAvgSrc());
        brndNm = dispConrContPrdInfo.getBrndNm();
        dscntPrcExpWyCd = dispConrContPrdInfo.getDscntPrcExpWyCd();

        // 상품구분플래그
        prdTpFlg = new PrdTpFlg();
        DispConrContPrdInfoItem.PrdTpFlg conrContPrdFlag = dispConrContPrdInfo.getPrdTpFlg();
        prdTpFlg.dfsOnlyYn = conrContPrdFlag.getDfsOnlyYn();
        prdTpFlg.hotSaleYn = conrContPrdFlag.getHotSaleYn();
        prdTpFlg.bf3hrshpYn = conrContPrdFlag.getBf3hrshpYn();
        prdTpFlg.saleYn = conrContPrdFlag.getSaleYn();
        prdTpFlg.newprdYn = conrContPrdFlag.getNewprdYn();
        prdTpFlg.gwpPrdYn = conrContPrdFlag.getGwpPrdYn();
        prdTpFlg.bestYn = conrContPrdFlag.getBestYn();
        prdTpFlg.mblSpprYn = conrContPrdFlag.getMblSpprYn();
        prdTpFlg.svmnYn = conrContPrdFlag.getSvmnYn();
        prdTpFlg.cpnYn = conrContPrdFlag.getCpnYn();
        prdTpFlg.ltOnlyBrndYn = conrContPrdFlag.getLtOnlyBrndYn();

        rwhsgNtcYn = dispConrContPrdInfo.getRwhsgNtcYn();

        saleUntPrc = dispConrContPrdInfo.getSaleUntPrc();
        prdNm = dispConrContPrdInfo.getPrdNm();
        erpPrdNo = dispConrContPrdInfo.getErpPrdNo();
        glblCrcCd = dispConrContPrdInfo.getGlblCrcCd();
        adltPrdYn = dispConrContPrdInfo.getAdltPrdYn();
        // minBuyQty and dispShopLrclNo are converted to text only when present, so a missing value
        // stays null instead of becoming "null".
        minBuyQty = dispConrContPrdInfo.getMinBuyQty() != null ? dispConrContPrdInfo.getMinBuyQty().toString() : null;
        jjgYn = dispConrContPrdInfo.getJjgYn();
        dispShopLrclNo = dispConrContPrdInfo.getDispShopLrclNo() != null ? dispConrContPrdInfo.getDispShopLrclNo().toString() : null;
        // This is the only constructor that sets dispShopNm from its source; it becomes the prefix
        // in getGaTagSale.
        dispShopNm = dispConrContPrdInfo.getDispShopNm();
        aclPrdYn = dispConrContPrdInfo.getAclPrdYn();

        ospcStockGrpNo = dispConrContPrdInfo.getOspcStockGrpNo();
    }

    /**
     * Passing null turns sold-out display back to its default of on.
     */
    public void setShowSoldOut(Boolean isShowSoldOut) {
        this.isShowSoldOut = isShowSoldOut;
    }

    public boolean isShowSoldOut() {
        // Null counts as true, and only an explicit false turns the display off.
        return isShowSoldOut == null || isShowSoldOut;
    }
}
