package com.renlavel.lottedutyfree.productdetail.unused.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.BrndDispShopInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.RecommandProductPage;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.Triplet;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Product data for the detail screen. It implements Serializable, so serializing an instance also
 * needs every non-null field object to be Serializable.
 */
public class BestReviewPrd implements Serializable {

    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn;

    @a_2
    @c_2("allShopCnctSctCd")
    public String allShopCnctSctCd;

    @a_2
    @c_2("arndImgDispYn")
    public String arndImgDispYn;

    @a_2
    @c_2("avgScr")
    public int avgScr;

    @a_2
    @c_2("brndCpnAplyYn")
    public String brndCpnAplyYn;

    @a_2
    @c_2("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;

    @a_2
    @c_2("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;

    @a_2
    @c_2("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;

    @a_2
    @c_2("brndNm")
    public String brndNm;

    @a_2
    @c_2("brndNmGlbl")
    public String brndNmGlbl;

    @a_2
    @c_2("brndNo")
    public String brndNo;

    @a_2
    @c_2("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;

    @a_2
    @c_2("brndcNm")
    public String brndcNm;

    @a_2
    @c_2("cpnAplyYn")
    public String cpnAplyYn;

    @a_2
    @c_2("crcAmt")
    public String crcAmt;

    @a_2
    @c_2("dispShopAllPathNm")
    public String dispShopAllPathNm;

    @a_2
    @c_2("dispShopAllPathNo")
    public String dispShopAllPathNo;

    @a_2
    @c_2("dispShopLrclNo")
    public String dispShopLrclNo;

    @a_2
    @c_2("dispShopMdclNo")
    public String dispShopMdclNo;

    @a_2
    @c_2("dispShopNo")
    public String dispShopNo;

    @a_2
    @c_2("dispShopSmclNo")
    public String dispShopSmclNo;

    @a_2
    @c_2("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @a_2
    @c_2("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @a_2
    @c_2("erpBrndcCd")
    public String erpBrndcCd;

    @a_2
    @c_2("erpLrclNo")
    public String erpLrclNo;

    @a_2
    @c_2("erpMdclNo")
    public String erpMdclNo;

    @a_2
    @c_2("erpPrdNo")
    public String erpPrdNo;

    @a_2
    @c_2("erpRefNo")
    public String erpRefNo;

    @a_2
    @c_2("erpSmclNo")
    public String erpSmclNo;

    @a_2
    @c_2("glblCrcCd")
    public String glblCrcCd;

    @a_2
    @c_2("latlkPrdExclYn")
    public String latlkPrdExclYn;

    @a_2
    @c_2("lpntRsrvYn")
    public String lpntRsrvYn;

    @a_2
    @c_2("lpntUseYn")
    public String lpntUseYn;

    @a_2
    @c_2("lrwdGiveYn")
    public String lrwdGiveYn;

    @a_2
    @c_2("lrwdUseYn")
    public String lrwdUseYn;

    @a_2
    @c_2("minBuyQty")
    public String minBuyQty;

    @a_2
    @c_2("modfcCatItemCd")
    public String modfcCatItemCd;

    @a_2
    @c_2("modfcUseYn")
    public String modfcUseYn;

    @a_2
    @c_2("nrmCatNo")
    public String nrmCatNo;

    @a_2
    @c_2("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @a_2
    @c_2("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @a_2
    @c_2("prdNm")
    public String prdNm;

    @a_2
    @c_2("prdNo")
    public String prdNo;

    /**
     * Kept private and read through getPrdOptNo and getPrdOptYn, which return "" instead of null.
     */
    @a_2
    @c_2("prdOptNo")
    private String prdOptNo;

    @a_2
    @c_2("prdOptYn")
    private String prdOptYn;

    @a_2
    @c_2("prdPdText")
    public String prdPdText;

    @a_2
    @c_2("prdQnAYn")
    public String prdQnAYn;

    /**
     * Count kept as text. getPrdQnaCnt parses it and setPrdQnaCnt writes it back as text.
     */
    @a_2
    @c_2("prdQnaCnt")
    private String prdQnaCnt;

    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;

    @a_2
    @c_2("prdVideoUrl1")
    public String prdVideoUrl1;

    @a_2
    @c_2("prdVideoUrl2")
    public String prdVideoUrl2;

    /**
     * Count kept as text. getPrdAsCnt parses it and setPrdAsCnt writes it back as text.
     */
    @a_2
    @c_2("prdasCnt")
    private String prdasCnt;

    @a_2
    @c_2("prdasYn")
    public String prdasYn;

    @a_2
    @c_2("prdImgList")
    public List<PrdImg> prdImgList = null;

    @a_2
    @c_2("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @a_2
    @c_2("saleUntPrc")
    public BigDecimal saleUntPrc;

    @a_2
    @c_2("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;

    @a_2
    @c_2("selectPrdList")
    public List<WithPrd> selectPrdList = null;

    @a_2
    @c_2("srpCrcCd")
    public String srpCrcCd;

    @a_2
    @c_2("svmnGiveYn")
    public String svmnGiveYn;

    @a_2
    @c_2("svmnUseYn")
    public String svmnUseYn;
    
    @a_2
    @c_2("pkgPrdList")
    public List<WithPrd> pkgPrdList = null;
    
    @a_2
    @c_2("addPrdList")
    public List<WithPrd> addPrdList = null;
    
    /**
     * Groups the rows from getBuyWithOtherPeopleProductRows into pages of three rows each.
     * Example: 10 products make 4 rows and 2 pages, and the second page holds row 4 plus two null
     * slots. With no products the result is an empty list, never null.
     */
    public @NonNull ArrayList<RecommandProductPage<WithPrd>> getBuyWithOtherPeopleProductPages() {
        ArrayList<Triplet<WithPrd>> rows = getBuyWithOtherPeopleProductRows();
        int rowsCount = rows.size();
        ArrayList<RecommandProductPage<WithPrd>> recommandProductPages = new ArrayList<>();
        int i = 0;
        while (i < rowsCount) {
            // Only the last page can have null slots. The first slot is never null inside the loop
            // because i < rowsCount already holds.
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
     * Splits the combined products into rows of three and fills the last row with null. Example: 7
     * products make rows of 3, 3 and 1, and the last row has two nulls.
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
     * Builds a new list each call, with addPrdList entries first and then selectPrdList.
     * pkgPrdList is left out. This order fixes each product's row and page position.
     */
    public ArrayList<WithPrd> getBuyWithOtherPeopleProducts() {
        ArrayList<WithPrd> products = new ArrayList<>();
        // A null list is replaced by an empty one, so this getter also changes the object's
        // fields.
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
     * Returns 0 when the text is null, empty, not a whole number or outside the int range. For
     * example "12" gives 12, while "1.5" and " 3" give 0.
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
     * Uses the same parsing rules as getPrdAsCnt. Anything that does not parse reads as 0.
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
     * Stores the decimal text, so getPrdAsCnt returns this value again, negatives included.
     */
    public void setPrdAsCnt(int prdAsCnt) {
        this.prdasCnt = "" + prdAsCnt;
    }

    public void setPrdQnaCnt(int prdQnaCnt) {
        this.prdQnaCnt = "" + prdQnaCnt;
    }

    /**
     * Defaults to "N" for null, unlike the getters below, which default to "".
     */
    public String getArndImgDispYn() {
        return arndImgDispYn == null ? "N" : arndImgDispYn;
    }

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
     * Null may be stored here, and getArndImgDispYn still returns "N" for it.
     */
    public void setArndImgDispYn(String arndImgDispYn) {
        this.arndImgDispYn = arndImgDispYn;
    }

}
