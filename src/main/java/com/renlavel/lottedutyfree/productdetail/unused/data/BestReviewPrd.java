/*
 * Gson-mapped product record whose fields are filled from the JSON keys named in each
 * @SerializedName, plus helpers that lay two of its product lists out as grid pages and read count
 * strings as ints. getBuyWithOtherPeopleProductPages calls getBuyWithOtherPeopleProductRows, which
 * calls getBuyWithOtherPeopleProducts, so every page request rebuilds the merged list from
 * addPrdList and selectPrdList. That merge also replaces a null addPrdList or selectPrdList with
 * an empty list, so reading pages changes the object. Four private fields are reached only through
 * accessors that turn null or unparsable values into defaults.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.BrndDispShopInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.RecommandProductPage;
import com.renlavel.lottedutyfree.productdetail.triple.Triplet;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.BrndLogoInfo;

/**
 * Java serialization of an instance succeeds only if the runtime type of every non-transient
 * field, nested objects and list elements included, is serializable too.
 */
public class BestReviewPrd implements Serializable {

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;

    @Expose
    @SerializedName("allShopCnctSctCd")
    public String allShopCnctSctCd;

    @Expose
    @SerializedName("arndImgDispYn")
    public String arndImgDispYn;

    /**
     * A primitive, so a missing key leaves it at 0, while the String fields stay null.
     */
    @Expose
    @SerializedName("avgScr")
    public int avgScr;

    @Expose
    @SerializedName("brndCpnAplyYn")
    public String brndCpnAplyYn;

    @Expose
    @SerializedName("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;

    @Expose
    @SerializedName("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;

    @Expose
    @SerializedName("brndNm")
    public String brndNm;

    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;

    @Expose
    @SerializedName("brndNo")
    public String brndNo;

    @Expose
    @SerializedName("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;

    @Expose
    @SerializedName("brndcNm")
    public String brndcNm;

    @Expose
    @SerializedName("cpnAplyYn")
    public String cpnAplyYn;

    @Expose
    @SerializedName("crcAmt")
    public String crcAmt;

    @Expose
    @SerializedName("dispShopAllPathNm")
    public String dispShopAllPathNm;

    @Expose
    @SerializedName("dispShopAllPathNo")
    public String dispShopAllPathNo;

    @Expose
    @SerializedName("dispShopLrclNo")
    public String dispShopLrclNo;

    @Expose
    @SerializedName("dispShopMdclNo")
    public String dispShopMdclNo;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("dispShopSmclNo")
    public String dispShopSmclNo;

    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @Expose
    @SerializedName("erpBrndcCd")
    public String erpBrndcCd;

    @Expose
    @SerializedName("erpLrclNo")
    public String erpLrclNo;

    @Expose
    @SerializedName("erpMdclNo")
    public String erpMdclNo;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("erpRefNo")
    public String erpRefNo;

    @Expose
    @SerializedName("erpSmclNo")
    public String erpSmclNo;

    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;

    @Expose
    @SerializedName("latlkPrdExclYn")
    public String latlkPrdExclYn;

    @Expose
    @SerializedName("lpntRsrvYn")
    public String lpntRsrvYn;

    @Expose
    @SerializedName("lpntUseYn")
    public String lpntUseYn;

    @Expose
    @SerializedName("lrwdGiveYn")
    public String lrwdGiveYn;

    @Expose
    @SerializedName("lrwdUseYn")
    public String lrwdUseYn;

    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

    @Expose
    @SerializedName("modfcCatItemCd")
    public String modfcCatItemCd;

    @Expose
    @SerializedName("modfcUseYn")
    public String modfcUseYn;

    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;

    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @Expose
    @SerializedName("prdNm")
    public String prdNm;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    /**
     * Private; getPrdOptNo turns null into an empty string.
     */
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;

    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;

    @Expose
    @SerializedName("prdPdText")
    public String prdPdText;

    @Expose
    @SerializedName("prdQnAYn")
    public String prdQnAYn;

    /**
     * Raw JSON text; getPrdQnaCnt and setPrdQnaCnt convert it to and from int.
     */
    @Expose
    @SerializedName("prdQnaCnt")
    private String prdQnaCnt;

    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdVideoUrl1")
    public String prdVideoUrl1;

    @Expose
    @SerializedName("prdVideoUrl2")
    public String prdVideoUrl2;

    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt;

    @Expose
    @SerializedName("prdasYn")
    public String prdasYn;

    /**
     * Stays null when the JSON has no such key, because Gson assigns only keys it finds.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    /**
     * BigDecimal keeps the amount exact, with no binary floating-point rounding.
     */
    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;

    @Expose
    @SerializedName("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;

    /**
     * Merged after addPrdList by getBuyWithOtherPeopleProducts, which replaces null here with an
     * empty list.
     */
    @Expose
    @SerializedName("selectPrdList")
    public List<WithPrd> selectPrdList = null;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    @Expose
    @SerializedName("svmnGiveYn")
    public String svmnGiveYn;

    @Expose
    @SerializedName("svmnUseYn")
    public String svmnUseYn;
    
    /**
     * Not part of the merged list that getBuyWithOtherPeopleProducts builds.
     */
    @Expose
    @SerializedName("pkgPrdList")
    public List<WithPrd> pkgPrdList = null;
    
    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;
    
    /**
     * Groups the rows three at a time, so a page holds up to nine products and short last pages
     * are padded with null rows. For example, 10 products give 4 rows and so 2 pages: rows 0 to 2,
     * then row 3 with two nulls. No products gives an empty list, never null.
     */
    public @NonNull ArrayList<RecommandProductPage<WithPrd>> getBuyWithOtherPeopleProductPages() {
        ArrayList<Triplet<WithPrd>> rows = getBuyWithOtherPeopleProductRows();
        int rowsCount = rows.size();
        ArrayList<RecommandProductPage<WithPrd>> recommandProductPages = new ArrayList<>();
        int i = 0;
        while (i < rowsCount) {
            // The first slot is always filled because the loop condition already ensures i <
            // rowsCount; only the second and third can be null.
            RecommandProductPage<WithPrd> page = new RecommandProductPage<>(
                    i < rowsCount ? rows.get(i) : null,
                    i + 1 < rowsCount ? rows.get(i + 1) : null,
                    i + 2 < rowsCount ? rows.get(i + 2) : null
            );
            recommandProductPages.add(page);
            i += 3;
        }
        return recommandProductPages;
    }
    
    /**
     * Splits the merged list into Triplets of three in order, padding the last with nulls: 5
     * products give [p0, p1, p2] and [p3, p4, null], while 6 give two full rows.
     */
    public @NonNull ArrayList<Triplet<WithPrd>> getBuyWithOtherPeopleProductRows() {
        ArrayList<WithPrd> products = getBuyWithOtherPeopleProducts();
        int productCount = products.size();
        ArrayList<Triplet<WithPrd>> pages = new ArrayList<>();
        int i = 0;
        while (i < productCount) {
            Triplet<WithPrd> row = new Triplet<>(
                    i < productCount ? products.get(i) : null,
                    i + 1 < productCount ? products.get(i + 1) : null,
                    i + 2 < productCount ? products.get(i + 2) : null
            );
            pages.add(row);
            i += 3;
        }
        return pages;
    }
    
    /**
     * Builds a new list holding every addPrdList item and then every selectPrdList item, so 2 and
     * 3 items give 5, with the two from addPrdList first. Adding to the result leaves both fields
     * unchanged, but the elements are the same objects.
     */
    public ArrayList<WithPrd> getBuyWithOtherPeopleProducts() {
        ArrayList<WithPrd> products = new ArrayList<>();
        // Writes an empty list back into the field, so later readers of addPrdList also see a
        // non-null list.
        if (addPrdList == null) {
            addPrdList = new ArrayList<>();
        }
        products.addAll(addPrdList);
        if (selectPrdList == null) {
            selectPrdList = new ArrayList<>();
        }
        products.addAll(selectPrdList);
        return products;
    }


    /**
     * Parses prdasCnt as a decimal int, so "12" gives 12. Null, empty, or any text
     * Integer.parseInt rejects, such as "abc", " 5" or a value above Integer.MAX_VALUE, gives 0.
     */
    public int getPrdAsCnt() {
        if (!TextUtils.isEmpty(prdasCnt)) {
            try {
                return Integer.parseInt(prdasCnt);
            } catch (NumberFormatException e) {

            }
        }

        // A real count of 0 and missing or bad text both come back as 0.
        return 0;
    }


    /**
     * Same rules as getPrdAsCnt, applied to prdQnaCnt.
     */
    public int getPrdQnaCnt() {
        if (!TextUtils.isEmpty(prdQnaCnt)) {
            try {
                return Integer.parseInt(prdQnaCnt);
            } catch (NumberFormatException e) {

            }
        }

        return 0;
    }

    /**
     * Stores the decimal text, so 7 becomes "7" and getPrdAsCnt then returns 7 again.
     */
    public void setPrdAsCnt(int prdAsCnt) {
        this.prdasCnt = "" + prdAsCnt;
    }

    public void setPrdQnaCnt(int prdQnaCnt) {
        this.prdQnaCnt = "" + prdQnaCnt;
    }

    /**
     * Only null defaults to "N"; an empty string is returned unchanged.
     */
    public String getArndImgDispYn() {
        return arndImgDispYn == null ? "N" : arndImgDispYn;
    }

    /**
     * Null becomes "", so callers can call String methods on the result without a null check.
     */
    public String getModfcCatItemCd() {
        return (modfcCatItemCd == null) ? "" : modfcCatItemCd;
    }

    public String getModfcUseYn() {
        return (modfcUseYn == null) ? "" : modfcUseYn;
    }

    public String getPrdOptNo() {
        return (prdOptNo == null) ? "" : prdOptNo;
    }

    public String getPrdOptYn() {
        return (prdOptYn == null) ? "" : prdOptYn;
    }

    /**
     * Accepts null, which getArndImgDispYn then reports as "N".
     */
    public void setArndImgDispYn(String arndImgDispYn) {
        this.arndImgDispYn = arndImgDispYn;
    }

}
