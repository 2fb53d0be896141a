/*
 * Holds one product record read from JSON by Gson, with each field bound to its @SerializedName
 * key and nested objects for the brand shop, the brand logo, choice options and lists of WithPrd
 * items. Getters wrap several private string fields so callers get "" or "N" instead of null, and
 * turn the two count strings into ints that fall back to 0. The add and select lists are merged,
 * cut into rows of three, and those rows are cut into pages of three rows, so the page method
 * calls the row method, which calls the merge.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.generic.Triple;
import com.renlavel.lottedutyfree.productdetail.generic.TripleNode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class BestReviewPrd implements Serializable
{
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdNm")
    public String prdNm;
    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;
    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;
    /**
     * Gson fills BigDecimal from a JSON number or numeric string without going through double, so
     * the digits are kept exactly.
     */
    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;
    @Expose
    @SerializedName("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;
    @Expose
    @SerializedName("cpnAplyYn")
    public String cpnAplyYn;
    @Expose
    @SerializedName("lrwdGiveYn")
    public String lrwdGiveYn;
    @Expose
    @SerializedName("lrwdUseYn")
    public String lrwdUseYn;
    @Expose
    @SerializedName("svmnGiveYn")
    public String svmnGiveYn;
    @Expose
    @SerializedName("svmnUseYn")
    public String svmnUseYn;
    @Expose
    @SerializedName("lpntRsrvYn")
    public String lpntRsrvYn;
    @Expose
    @SerializedName("lpntUseYn")
    public String lpntUseYn;
    @Expose
    @SerializedName("brndNo")
    public String brndNo;
    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn;
    @Expose
    @SerializedName("crcAmt")
    public String crcAmt;
    @Expose
    @SerializedName("brndNm")
    public String brndNm;
    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;
    @Expose
    @SerializedName("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;
    @Expose
    @SerializedName("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;
    @Expose
    @SerializedName("brndcNm")
    public String brndcNm;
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
    @SerializedName("erpSmclNo")
    public String erpSmclNo;
    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;
    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;
    @Expose
    @SerializedName("arndImgDispYn")
    public String arndImgDispYn;


    @Expose
    @SerializedName("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;
    @Expose
    @SerializedName("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;

    /**
     * These lists stay null when the JSON omits the key. getBuyWithOtherPeopleProducts swaps a
     * null add or select list for an empty one, but pkgPrdList is never touched there.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;
    @Expose
    @SerializedName("selectPrdList")
    public List<WithPrd> selectPrdList = null;
    @Expose
    @SerializedName("pkgPrdList")
    public List<WithPrd> pkgPrdList = null;
    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;
    @Expose
    @SerializedName("prdVideoUrl1")
    public String prdVideoUrl1;
    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;
    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;
    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;
    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;
    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
    @Expose
    @SerializedName("latlkPrdExclYn")
    public String latlkPrdExclYn;
    @Expose
    @SerializedName("prdPdText")
    public String prdPdText;
    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;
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
    @SerializedName("dispShopSmclNo")
    public String dispShopSmclNo;
    @Expose
    @SerializedName("brndCpnAplyYn")
    public String brndCpnAplyYn;
    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;
    @Expose
    @SerializedName("erpRefNo")
    public String erpRefNo;
    @Expose
    @SerializedName("allShopCnctSctCd")
    public String allShopCnctSctCd;
    /**
     * Gson sets this private field by reflection; other code reads it only through getPrdOptYn.
     */
    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;

    // 상품평 수
    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt;
    // 상품평 여부
    @Expose
    @SerializedName("prdasYn")
    public String prdasYn;

    /**
     * A primitive int stays 0 when the key is missing, so a zero score can't be told apart from an
     * absent one.
     */
    @Expose
    @SerializedName("avgScr")
    public int avgScr;
    @Expose
    @SerializedName("prdQnaCnt")
    private String prdQnaCnt;
    @Expose
    @SerializedName("prdQnAYn")
    public String prdQnAYn;

    @Expose
    @SerializedName("prdVideoUrl2")
    public String prdVideoUrl2;

    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;

    @Expose
    @SerializedName("modfcCatItemCd")
    public String modfcCatItemCd;
    @Expose
    @SerializedName("modfcUseYn")
    public String modfcUseYn;

    /**
     * These String getters turn null into "" so callers need no null check; any present value,
     * even an empty one, is returned as is.
     */
    public String getModfcUseYn() {
        return (modfcUseYn == null) ? "" : modfcUseYn;
    }

    public String getModfcCatItemCd() {
        return (modfcCatItemCd == null) ? "" : modfcCatItemCd;
    }

    public String getPrdOptYn() {
        return (prdOptYn == null) ? "" : prdOptYn;
    }

    /**
     * Null, empty, non-numeric, decimal or out-of-int-range text all give 0. For example, "12"
     * gives 12, "12.5" gives 0, and " 12" gives 0 because parseInt does not trim.
     */
    public int getPrdAsCnt() {
        if (!TextUtils.isEmpty(prdasCnt)) {
            try {
                return Integer.parseInt(prdasCnt);
            } catch (NumberFormatException e) {
            }
        }

        return 0;
    }

    /**
     * Stores the decimal text so getPrdAsCnt reads the same number back; a negative value is kept
     * and read back as negative.
     */
    public void setPrdAsCnt(final int prdasCnt) {
        this.prdasCnt = String.valueOf(prdasCnt);
    }

    /**
     * Uses the same parsing and the same 0 fallback as getPrdAsCnt.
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

    public void setPrdQnaCnt(final int prdQnaCnt) {
        this.prdQnaCnt = String.valueOf(prdQnaCnt);
    }


    public String getPrdOptNo() {
        return (prdOptNo == null) ? "" : prdOptNo;
    }

    /**
     * Unlike the other getters, null reads as "N", and a null passed to the setter also reads back
     * as "N".
     */
    public String getArndImgDispYn() {
        return (arndImgDispYn == null) ? "N" : arndImgDispYn;
    }

    public void setArndImgDispYn(String arndImgDispYn) {
        this.arndImgDispYn = arndImgDispYn;
    }


    /**
     * Cuts the merged list into rows of three, in order, and pads the last row with null. For
     * example, 7 products give (0,1,2), (3,4,5) and (6,null,null), and an empty list gives no
     * rows. The rows are rebuilt from the current lists on every call.
     */
    public ArrayList<Triple<WithPrd>> getBuyWithOtherPeopleProductRows() {
        ArrayList<WithPrd> Products = getBuyWithOtherPeopleProducts();

        final int listLength = Products.size();
        WithPrd p1, p2, p3;
        ArrayList<Triple<WithPrd>> TripleProducts = new ArrayList<Triple<WithPrd>>();
        for (int i = 0; i < listLength; ) {
            // The first check always holds inside the loop. Each pre-increment moves i on before
            // testing it, so p2 and p3 become null once the list runs out, and the final ++i
            // leaves i at the start of the next row.
            p1 = (i < listLength) ? Products.get(i) : null;
            p2 = (++i < listLength) ? Products.get(i) : null;
            p3 = (++i < listLength) ? Products.get(i) : null;
            ++i;

            TripleProducts.add(new Triple<WithPrd>(p1, p2, p3));
        }
        return TripleProducts;
    }

    /**
     * Groups rows into pages of three rows and pads the last page with null rows. For example, 10
     * products make 4 rows and so 2 pages, and the second page holds (row3,null,null).
     */
    public ArrayList<TripleNode<WithPrd>> getBuyWithOtherPeopleProductPages() {
        ArrayList<Triple<WithPrd>> products = getBuyWithOtherPeopleProductRows();

        int max = products.size();

        ArrayList<TripleNode<WithPrd>> pages = new ArrayList<TripleNode<WithPrd>>();

        for (int i = 0; i < max; ) {
            Triple<WithPrd> p1 = null, p2 = null, p3 = null;

            // This is always true on entry; the later checks leave a slot null once i passes the
            // row count.
            if (i < max) {
                p1 = products.get(i);
            }

            ++i;
            if (i < max) {
                p2 = products.get(i);
            }

            ++i;
            if (i < max) {
                p3 = products.get(i);
            }

            ++i;
            pages.add(new TripleNode<WithPrd>(p1, p2, p3));
        }


        return pages;
    }


    /**
     * Returns a new list with the addPrdList items first, then the selectPrdList items. pkgPrdList
     * is left out and duplicates are kept. Changing the returned list leaves the fields unchanged,
     * but its WithPrd elements are the same objects.
     */
    public ArrayList<WithPrd> getBuyWithOtherPeopleProducts() {
        ArrayList<WithPrd> others = new ArrayList<WithPrd>();

        // A null list is replaced in the field itself, so after any call to this method both
        // fields are non-null.
        if (addPrdList == null) {
            addPrdList = new ArrayList<WithPrd>();
        }
        others.addAll(addPrdList);

        if (selectPrdList == null) {
            selectPrdList = new ArrayList<WithPrd>();
        }
        others.addAll(selectPrdList);

        return others;
    }
}
