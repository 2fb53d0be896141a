/*
 * Holds one product's detail data as Gson maps it from JSON, with most flags kept as "Y"/"N"
 * strings and counts kept as strings. The helper methods turn these raw fields into values the
 * screen can use. Null-safe getters return defaults, and the count getters parse to int, falling
 * back to 0. The related-product lists are merged, then cut into rows of three and pages of three
 * rows. setPrdActionBar combines the pre-order, product type, restock and jjg flags into one
 * action bar code. Through isJjgYn it also reads membership from LotteApplication.getInstance(),
 * so its result depends on global application state as well as this object.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.productdetail.generic.Triple;
import com.renlavel.lottedutyfree.productdetail.generic.TripleNode;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Prd {
    /**
     * Action bar codes returned by setPrdActionBar. Every branch there assigns one of these six,
     * so its starting value of 0 is never returned.
     */
    public static final int PRD_JJG_AND_RESTOCK =   1;
    public static final int PRD_RESTOCK         =   2;
    public static final int PRD_JJG             =   3;
    public static final int PRD_TEMPORARILY_SOLD_OUT             =   4;
    public static final int PRD_PRE_ORDER             =   5;
    public static final int PRD_CART_AND_BUY_ORDER  =   6;

    /**
     * Stays null when the JSON has no such list. getBuyWithOtherPeopleProducts replaces a null
     * here and in selectPrdList with an empty list.
     */
    @SerializedName("addPrdList")
    @Expose
    public List<WithPrd> addPrdList = null;
    @SerializedName("adltPrdYn")
    @Expose
    public String adltPrdYn;

    @SerializedName("allShopCnctSctCd")
    @Expose
    public String allShopCnctSctCd;
    @SerializedName("arndImgDispYn")
    @Expose
    public String arndImgDispYn;
    @SerializedName("avgScr")
    @Expose
    public int avgScr;
    @SerializedName("brndCpnAplyYn")
    @Expose
    public String brndCpnAplyYn;
    @SerializedName("brndDispShopInfo")
    @Expose
    public BrndDispShopInfo brndDispShopInfo;
    @SerializedName("brndDprtDdStdMaxOrdQty")
    @Expose
    public String brndDprtDdStdMaxOrdQty;
    @SerializedName("brndLogoInfo")
    @Expose
    public BrndLogoInfo brndLogoInfo;
    @SerializedName("brndNm")
    @Expose
    public String brndNm;

    @SerializedName("brndNmGlbl")
    @Expose
    public String brndNmGlbl;

    @SerializedName("brndNo")
    @Expose
    public String brndNo;
    @SerializedName("brndOrdDdStdMaxOrdQty")
    @Expose
    public String brndOrdDdStdMaxOrdQty;
    @SerializedName("brndcNm")
    @Expose
    public String brndcNm;
    @SerializedName("cpnAplyYn")
    @Expose
    public String cpnAplyYn;
    @SerializedName("crcAmt")
    @Expose
    public String crcAmt;
    @SerializedName("dispShopAllPathNm")
    @Expose
    public String dispShopAllPathNm;
    @SerializedName("dispShopAllPathNo")
    @Expose
    public String dispShopAllPathNo;
    @SerializedName("dispShopLrclNo")
    @Expose
    public String dispShopLrclNo;
    @SerializedName("dispShopMdclNo")
    @Expose
    public String dispShopMdclNo;
    @SerializedName("dispShopNo")
    @Expose
    public String dispShopNo;
    @SerializedName("dispShopSmclNo")
    @Expose
    public String dispShopSmclNo;
    @SerializedName("dprtDdStdMaxOrdQty")
    @Expose
    public String dprtDdStdMaxOrdQty;
    @SerializedName("dscntPrcExpWyCd")
    @Expose
    public String dscntPrcExpWyCd;
    @SerializedName("erpBrndcCd")
    @Expose
    public String erpBrndcCd;
    @SerializedName("erpLrclNo")
    @Expose
    public String erpLrclNo;
    @SerializedName("erpMdclNo")
    @Expose
    public String erpMdclNo;
    @SerializedName("erpPrdNo")
    @Expose
    public String erpPrdNo;
    @SerializedName("erpRefNo")
    @Expose
    public String erpRefNo;
    @SerializedName("erpSmclNo")
    @Expose
    public String erpSmclNo;

    @SerializedName("selectPrdList")
    @Expose
    public List<WithPrd> selectPrdList = null;

    @SerializedName("pkgPrdList")
    @Expose
    public List<WithPrd> pkgPrdList = null;

    @SerializedName("glblCrcCd")
    @Expose
    public String glblCrcCd;
    @SerializedName("latlkPrdExclYn")
    @Expose
    public String latlkPrdExclYn;
    @SerializedName("lpntRsrvYn")
    @Expose
    public String lpntRsrvYn;
    @SerializedName("lpntUseYn")
    @Expose
    public String lpntUseYn;
    @SerializedName("lrwdGiveYn")
    @Expose
    public String lrwdGiveYn;
    @SerializedName("lrwdUseYn")
    @Expose
    public String lrwdUseYn;
    @SerializedName("minBuyQty")
    @Expose
    public String minBuyQty;
    @SerializedName("modfcCatItemCd")
    @Expose
    public String modfcCatItemCd;
    @SerializedName("modfcUseYn")
    @Expose
    public String modfcUseYn;
    @SerializedName("nrmCatNo")
    @Expose
    public String nrmCatNo;
    @SerializedName("ordDdStdMaxOrdQty")
    @Expose
    public String ordDdStdMaxOrdQty;
    @SerializedName("prdImgList")
    @Expose
    public List<PrdImg> prdImgList = null;
    @SerializedName("prdChocOpt")
    @Expose
    public PrdChocOpt prdChocOpt;
    @SerializedName("prdNm")
    @Expose
    public String prdNm;
    @SerializedName("prdNo")
    @Expose
    public String prdNo;
    /**
     * Kept private because callers read it through getters that turn null into "".
     */
    @SerializedName("prdOptNo")
    @Expose
    private String prdOptNo;
    @SerializedName("prdOptYn")
    @Expose
    private String prdOptYn;
    @SerializedName("prdPdText")
    @Expose
    public String prdPdText;
    @SerializedName("prdQnAYn")
    @Expose
    public String prdQnAYn;
    /**
     * The server sends counts as strings. getPrdQnaCnt and getPrdAsCnt parse them, and the int
     * setters write them back as decimal text.
     */
    @SerializedName("prdQnaCnt")
    @Expose
    private String prdQnaCnt;
    @SerializedName("prdTpSctCd")
    @Expose
    public String prdTpSctCd;
    @SerializedName("prdVideoUrl1")
    @Expose
    public String prdVideoUrl1;
    @SerializedName("parlImpYn")
    @Expose
    public String parlImpYn;
    /** Category item code of the style AR (virtual fitting) service; empty when the product has none. */
    @SerializedName("arSvcCatItemCd")
    @Expose
    public String arSvcCatItemCd;
    @SerializedName("thumbnailUrl")
    @Expose
    public String thumbnailUrl;
    @SerializedName("vfResourceUrl")
    @Expose
    public String vfResourceUrl;
    @SerializedName("prdVideoUrl2")
    @Expose
    public String prdVideoUrl2;
    @SerializedName("prdasCnt")
    @Expose
    private String prdasCnt;
    @SerializedName("prdasYn")
    @Expose
    public String prdasYn;
    @SerializedName("rwhsgNtcYn")
    @Expose
    public String rwhsgNtcYn;

    @SerializedName("saleUntPrc")
    @Expose
    public BigDecimal saleUntPrc;
    @SerializedName("saleUntPrcGlbl")
    @Expose
    public BigDecimal saleUntPrcGlbl;
    @SerializedName("srpCrcCd")
    @Expose
    public String srpCrcCd;
    @SerializedName("svmnGiveYn")
    @Expose
    public String svmnGiveYn;
    @SerializedName("svmnUseYn")
    @Expose
    public String svmnUseYn;

    /**
     * Starts as "", which fails the "Y" check in isJjgYn and the "01" check in isPreOder. So a
     * missing value reads as not set.
     */
    @SerializedName("jjgYn")
    @Expose
    public String jjgYn = "";
    @SerializedName("rsvPrdTp")
    @Expose
    public String rsvPrdTp = "";


    /** Type code "02" is a package product. */
    public boolean isPackagePrd() {
        return "02".equals(prdTpSctCd);
    }

    /** The style AR service applies when the product carries an AR service category item code. */
    public boolean isStyleArService() {
        return !TextUtils.isEmpty(arSvcCatItemCd);
    }

    /**
     * Static, so a type code can be tested without an instance. Only "02" and "04" make it false;
     * null or any other code counts as general.
     */
    public static boolean isGeneralPrd(String prdTpSctCd){
        boolean generalPrd = true;
        if(	"02".equals(prdTpSctCd)
                || "04".equals(prdTpSctCd)){
            generalPrd = false;
        }
        return generalPrd;
    }

    public String getArndImgDispYn() {
        // Only null is replaced by "N". Any other stored value is returned unchanged.
        return arndImgDispYn== null ? "N" : arndImgDispYn;
    }

    /**
     *  함께 구매한 다른 상품들..
     */
    public ArrayList<TripleNode<WithPrd>> getBuyWithOtherPeopleProductPages() {
        // Groups the rows from getBuyWithOtherPeopleProductRows three at a time, so one page holds
        // up to nine products. With 10 products there are 4 rows, giving 2 pages; the second page
        // is (row4, null, null).
        ArrayList<Triple<WithPrd>>		rows = getBuyWithOtherPeopleProductRows();
        int                           size = rows.size();
        int                           i = 0;
        ArrayList<TripleNode<WithPrd>>   pages = new ArrayList<>();
        // Each pass moves i forward by three: once in each pre-increment and once more below. The
        // first range check is therefore always true inside the loop.
        while (i < size) {
            Triple<WithPrd>		row1 = (i < size) ? rows.get(i) : null;
            Triple<WithPrd>		row2 = (++i < size) ? rows.get(i) : null;
            Triple<WithPrd>		row3 = (++i < size) ? rows.get(i) : null;
            i++;
            TripleNode<WithPrd>  page = new TripleNode<>(row1, row2, row3);
            pages.add(page);
        }

        return pages;
    }

    /**
     * 함께 구매한 다른 상품들..
     */
    public ArrayList<Triple<WithPrd>> getBuyWithOtherPeopleProductRows() {

        // Cuts the combined product list into rows of three and pads the last row with null. For
        // example, 4 products give (p0, p1, p2) and (p3, null, null), so consumers must null-check
        // each slot.
        ArrayList<WithPrd>	arrayList = getBuyWithOtherPeopleProducts();
        int                     size = arrayList.size();
        int                     i = 0;
        ArrayList<Triple<WithPrd>>   rows = new ArrayList<>();
        // An empty product list produces no rows, and therefore no pages either.
        while (i < size) {
            WithPrd		subList1 = (i < size) ? arrayList.get(i) : null;
            WithPrd		subList2 = (++i < size) ? arrayList.get(i) : null;
            WithPrd		subList3 = (++i < size) ? arrayList.get(i) : null;
            Triple<WithPrd>		row = new Triple<>(subList1, subList2, subList3);
            rows.add(row);
            i++;
        }
        return rows;
    }


    /**
     * Builds a new list with addPrdList first and then selectPrdList. Duplicates are not removed,
     * and pkgPrdList is not included. Adding to the result leaves the fields unchanged, but a null
     * field is replaced in place with an empty list.
     */
    public ArrayList<WithPrd> getBuyWithOtherPeopleProducts(){
        ArrayList<WithPrd>	arrayList = new ArrayList<WithPrd>();
        if(addPrdList == null){
            addPrdList = new ArrayList<>();
        }
        arrayList.addAll(addPrdList);

        if(selectPrdList == null){
            selectPrdList = new ArrayList<>();
        }
        arrayList.addAll(selectPrdList);

        return arrayList;
    }


    public String getModfcCatItemCd() {
        return modfcCatItemCd== null ? "" : modfcCatItemCd;
    }

    public String getModfcUseYn() {
        return modfcUseYn== null ? "" : modfcUseYn;
    }

    /**
     * Returns 0 for null or empty text. It also returns 0 for text that Integer.parseInt rejects,
     * such as "12a" or a value beyond the int range, because the NumberFormatException is
     * swallowed.
     */
    public int getPrdAsCnt() {
        int		answerCount = 0;
        if(!TextUtils.isEmpty(prdasCnt)){
            try{
                answerCount = Integer.parseInt(prdasCnt);
            } catch(NumberFormatException ignored){
            }
        }
        return answerCount;
    }

    public String getPrdOptNo() {
        return prdOptNo == null ? "" : prdOptNo;
    }

    public String getPrdOptYn() {
        return prdOptYn== null ? "" : prdOptYn;
    }

    /**
     * Parses the same way as getPrdAsCnt: null, empty, non-numeric or out-of-range text all yield
     * 0.
     */
    public int getPrdQnaCnt() {
        int		questionCount = 0;
        if(!TextUtils.isEmpty(prdQnaCnt)){
            try{
                questionCount = Integer.parseInt(prdQnaCnt);
            } catch(NumberFormatException ignored){
            }
        }
        return questionCount;
    }

    /**
     * True only when four things all hold: the product type is general, the user is a Korean
     * member, minBuyQty converted by AppUtils.parseIntOrZero equals exactly 1, and jjgYn is "Y" in
     * any letter case. For example, minBuyQty "2" gives false even when jjgYn is "Y".
     */
    public boolean isJjgYn() {
        boolean jjgYn = false;

        if(isGeneralPrd(prdTpSctCd)) {
            if(LotteApplication.getInstance().isKoreanMember()){
                int minBuyQty = AppUtils.parseIntOrZero(this.minBuyQty);

                if (minBuyQty == 1) {
                    jjgYn = "Y".equalsIgnoreCase(this.jjgYn);
                }

            }
        }
        return jjgYn;
    }

    /**
     * A pre-order needs a general type code and rsvPrdTp "01" in any case. A "02" or "04" product
     * is therefore never a pre-order.
     */
    public boolean isPreOder(){
        boolean preYn = false;
        if(isGeneralPrd(prdTpSctCd)){
            preYn = "01".equalsIgnoreCase(rsvPrdTp);
        }
        return preYn;
    }

    public void setArndImgDispYn(String arndImgDispYn) {
        this.arndImgDispYn = arndImgDispYn;
    }

    /**
     * Computes and returns a code without changing any field. Pre-order is tested first, so it
     * wins even when couponSoldOut is true. Otherwise a false couponSoldOut gives cart and buy.
     * For a sold-out general product, a rwhsgNtcYn of "y" with jjg gives 1; "N" without jjg gives
     * 4. A sold-out non-general product always gives 4, whatever its restock flag.
     */
    public int setPrdActionBar(boolean couponSoldOut) {
        boolean rwhsgNtcYn = "Y".equalsIgnoreCase(this.rwhsgNtcYn);
        int actionBarType = 0;
        if(isPreOder()){               actionBarType =   PRD_PRE_ORDER;    }
        else if (!couponSoldOut){        actionBarType = PRD_CART_AND_BUY_ORDER; }

        else if (isGeneralPrd(prdTpSctCd)) {
            if(rwhsgNtcYn) {
                actionBarType = isJjgYn()?PRD_JJG_AND_RESTOCK:PRD_RESTOCK;
            }else{
                actionBarType = isJjgYn()?PRD_JJG:PRD_TEMPORARILY_SOLD_OUT;
            }
        }
        else {
            actionBarType = PRD_TEMPORARILY_SOLD_OUT;
        }

        return actionBarType;
    }

    /**
     * Stores the count as decimal text, so getPrdAsCnt reads back the same number.
     */
    public void setPrdAsCnt(int prdAsCnt) {
        this.prdasCnt = String.valueOf(prdAsCnt);
    }

    public void setPrdQnaCnt(int prdQnaCnt) {
        this.prdQnaCnt = String.valueOf(prdQnaCnt);
    }


    @SerializedName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    /**
     * Unlike the other getters, this one returns the raw field, which may be null.
     */
    public String getOspcStockGrpNo() {
        return ospcStockGrpNo;
    }
}
