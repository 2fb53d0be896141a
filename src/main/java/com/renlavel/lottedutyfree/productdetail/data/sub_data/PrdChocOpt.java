/*
 * Models a product's choice options in two numbered sets, 1 and 2, each with group, item, type and
 * extra-input values and a list of PrdChocOptItem, mapped from JSON by Gson. The list getters
 * store an empty ArrayList the first time they see null, so isOfflineExclsvPrdYn never iterates a
 * null list. The getPcsOptNm overloads read the fields directly and handle null themselves.
 * Lookups match items by prdOptNo, and set 2 is searched only when prdChocOptCnt is above 1. The
 * string getters turn null into "".
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"PMD.AvoidFieldNameMatchingTypeName", "PMD.NonStaticInitializer", "PMD.DataClass"})
public class PrdChocOpt {

    @Expose
    @SerializedName("addInptVal1")
    public String addInptVal1;

    @Expose
    @SerializedName("addInptVal2")
    public String addInptVal2;

    @Expose
    @SerializedName("prdChocOptCnt")
    public int prdChocOptCnt;

    @Expose
    @SerializedName("prdOptGrpCd1")
    public String prdOptGrpCd1;

    @Expose
    @SerializedName("prdOptGrpCd2")
    public String prdOptGrpCd2;

    @Expose
    @SerializedName("prdOptGrpNm1")
    public String prdOptGrpNm1;

    @Expose
    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;

    @Expose
    @SerializedName("prdOptItemCd1")
    public String prdOptItemCd1;

    @Expose
    @SerializedName("prdOptItemCd2")
    public String prdOptItemCd2;

    @Expose
    @SerializedName("prdOptTpSctCd1")
    public String prdOptTpSctCd1;

    @Expose
    @SerializedName("prdOptTpSctCd2")
    public String prdOptTpSctCd2;

    @Expose
    @SerializedName("prdChocOpt1List")
    public List<PrdChocOptItem> prdChocOpt1List = null;

    @Expose
    @SerializedName("prdChocOpt2List")
    public List<PrdChocOptItem> prdChocOpt2List = null;

    // Unlike the other fields, this has no Gson annotations, and no method in this class reads or
    // writes it.
    public String erpBrchNo;

    // Replaces a null list with a new empty ArrayList and stores it. Later direct reads of
    // prdChocOpt1List, as in getPcsOptNm, then see an empty list rather than null.
    public List<PrdChocOptItem> getPrdChocOpt1List() {
        return prdChocOpt1List != null ? prdChocOpt1List : (prdChocOpt1List = new ArrayList<>());
    }

    public List<PrdChocOptItem> getPrdChocOpt2List() {
        return prdChocOpt2List != null ? prdChocOpt2List : (prdChocOpt2List = new ArrayList<>());
    }

    // Returns the offline-exclusive flag of the first item whose prdOptNo equals the argument.
    // List 1 is searched first, and list 2 only when prdChocOptCnt > 1. For example, with
    // prdChocOptCnt 1, a match found only in list 2 is ignored and false is returned. A null
    // argument never matches, because items with a null prdOptNo are skipped.
    public boolean isOfflineExclsvPrdYn(String prdOptNo) {
        for (PrdChocOptItem item : getPrdChocOpt1List()) {
            if (item.prdOptNo != null && item.prdOptNo.equals(prdOptNo)) {
                return item.isOfflineExclsvPrdYn();
            }
        }

        if (prdChocOptCnt > 1) {
            for (PrdChocOptItem item : getPrdChocOpt2List()) {
                if (item.prdOptNo != null && item.prdOptNo.equals(prdOptNo)) {
                    return item.isOfflineExclsvPrdYn();
                }
            }
        }
        return false;
    }

    // Returns the addInptVal of the last matching item in list 1, compared ignoring case, because
    // the loop overwrites optNm without breaking. It returns "" when list 1 is null or nothing
    // matches, and null if the matched item's addInptVal is null. The argument must be non-null,
    // since equalsIgnoreCase is called on it.
    public String getPcsOptNm(final String prdOptNo) {
        String optNm = "";
        if (prdChocOpt1List != null) {
            for (final PrdChocOptItem item : prdChocOpt1List) {
                if (prdOptNo.equalsIgnoreCase(item.prdOptNo)) {
                    optNm = item.addInptVal;
                }
            }
        }

        return optNm;
    }


    // Collects addInptVal, in list 1 order, for every item whose prdOptNo matches any requested
    // entry, ignoring case. An item matching two entries is added twice. For example, items A and
    // B with requests "b" and "a" give A's value, then B's. A null list 1 returns an empty list;
    // otherwise pcsPrdOptList must be non-null.
    public ArrayList<String> getPcsOptNm(final List<PcsPrdOptList> pcsPrdOptList) {
        ArrayList<String> optNmList1 = new ArrayList<>();
        if (prdChocOpt1List == null) {
            return optNmList1;
        }
        for (final PrdChocOptItem item : prdChocOpt1List) {
            for (final PcsPrdOptList pcsPrdOpt : pcsPrdOptList) {
                if (item.prdOptNo != null && item.prdOptNo.equalsIgnoreCase(pcsPrdOpt.prdOptNo)) {
                    optNmList1.add(item.addInptVal);
                }
            }
        }
        return optNmList1;
    }

    // String getters from here on return "" instead of null. prdChocOptCnt is a primitive int, so
    // it is 0 when its key is absent.
    public String getAddInptVal1() {
        return addInptVal1 == null ? "" : addInptVal1;
    }

    public String getAddInptVal2() {
        return addInptVal2 == null ? "" : addInptVal2;
    }

    public int getPrdChocOptCnt() {
        return prdChocOptCnt;
    }

    public String getPrdOptGrpCd1() {
        return prdOptGrpCd1 == null ? "" : prdOptGrpCd1;
    }

    public String getPrdOptGrpCd2() {
        return prdOptGrpCd2 == null ? "" : prdOptGrpCd2;
    }

    public String getPrdOptGrpNm1() {
        return prdOptGrpNm1 == null ? "" : prdOptGrpNm1;
    }

    public String getPrdOptGrpNm2() {
        return prdOptGrpNm2 == null ? "" : prdOptGrpNm2;
    }

    public String getPrdOptItemCd1() {
        return prdOptItemCd1 == null ? "" : prdOptItemCd1;
    }

    public String getPrdOptItemCd2() {
        return prdOptItemCd2 == null ? "" : prdOptItemCd2;
    }

    public String getPrdOptTpSctCd1() {
        return prdOptTpSctCd1 == null ? "" : prdOptTpSctCd1;
    }

    public String getPrdOptTpSctCd2() {
        return prdOptTpSctCd2 == null ? "" : prdOptTpSctCd2;
    }
}
