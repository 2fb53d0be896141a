/*
 * Holds a product's Gson-parsed option choices: two item lists plus group codes, names and item
 * codes for two option levels. Lookups match a product option number against each item's prdOptNo
 * to read its addInptVal or its offline-exclusive flag. They search the option-1 list and, only in
 * isOfflineExclsvPrdYn, the option-2 list as well. The list getters and isOfflineExclsvPrdYn store
 * an empty list in place of null, while the String getters return "" for null without changing
 * fields.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsPrdOptList;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdChocOpt {

    @Expose
    @SerializedName("addInptVal1")
    public String addInptVal1;

    @Expose
    @SerializedName("addInptVal2")
    public String addInptVal2;

    public String erpBrchNo;

    /**
     * Stays 0 when absent from the JSON; isOfflineExclsvPrdYn searches the option-2 list only when
     * this is above 1.
     */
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

    /**
     * Null until parsed or until getPrdChocOpt1List runs, hence the null checks below.
     */
    @Expose
    @SerializedName("prdChocOpt1List")
    public List<PrdChocOptItem> prdChocOpt1List = null;

    @Expose
    @SerializedName("prdChocOpt2List")
    public List<PrdChocOptItem> prdChocOpt2List = null;

    /**
     * Collects addInptVal from each option-1 item whose prdOptNo matches a pcsPrdOptLists entry,
     * ignoring case. An item matching several entries is added once per match, and an item without
     * a prdOptNo matches none. A null argument throws.
     */
    public ArrayList<String> getPcsOptNm(List<PcsPrdOptList> pcsPrdOptLists) {
        ArrayList<String> strings = new ArrayList<>();
        if (null == prdChocOpt1List) {
            return strings;
        }
        for (PrdChocOptItem prdChocOptItem : prdChocOpt1List) {
            for (PcsPrdOptList pcsPrdOptList : pcsPrdOptLists) {
                if (null != prdChocOptItem.prdOptNo && prdChocOptItem.prdOptNo.equalsIgnoreCase(pcsPrdOptList.prdOptNo)) {
                    strings.add(prdChocOptItem.addInptVal);
                }
            }
        }
        return strings;
    }

    /**
     * Swaps a null list for a new empty one and stores it, so later calls and direct field reads
     * share that list.
     */
    public List<PrdChocOptItem> getPrdChocOpt1List() {
        if (prdChocOpt1List == null) {
            prdChocOpt1List = new ArrayList<>();
        }
        return prdChocOpt1List;
    }

    public List<PrdChocOptItem> getPrdChocOpt2List() {
        if (prdChocOpt2List == null) {
            prdChocOpt2List = new ArrayList<>();
        }
        return prdChocOpt2List;
    }

    /**
     * Option-1 items are compared with case-sensitive equals, unlike getPcsOptNm, and the first
     * match decides; option-2 items are searched only when prdChocOptCnt is above 1. With
     * prdChocOptCnt 1 and a match only in option 2, the result is false, the same as no match.
     */
    public boolean isOfflineExclsvPrdYn(String prdOptNo) {
        List<PrdChocOptItem> tmpList = getPrdChocOpt1List();
        for (PrdChocOptItem prdChocOptItem : tmpList) {
            if (null != prdChocOptItem.prdOptNo && prdChocOptItem.prdOptNo.equals(prdOptNo)) {
                return prdChocOptItem.isOfflineExclsvPrdYn();
            }
        }

        if (prdChocOptCnt > 1) {
            List<PrdChocOptItem> tmpList2 = getPrdChocOpt2List();
            for (PrdChocOptItem prdChocOptItem : tmpList2) {
                if (null != prdChocOptItem.prdOptNo && prdChocOptItem.prdOptNo.equals(prdOptNo)) {
                    return prdChocOptItem.isOfflineExclsvPrdYn();
                }
            }
        }

        return false;
    }

    /**
     * Throws when prdOptNo is null and the option-1 list has an item; otherwise the loop runs to
     * the end, so the last case-insensitive match wins and "" comes back when nothing matches. A
     * matching item with a null addInptVal yields null.
     */
    public String getPcsOptNm(String prdOptNo) {
        if (null == prdChocOpt1List) {
            return "";
        }
        String returnValue = "";
        for (PrdChocOptItem prdChocOptItem : prdChocOpt1List) {
            if (prdOptNo.equalsIgnoreCase(prdChocOptItem.prdOptNo)) {
                returnValue = prdChocOptItem.addInptVal;
            }
        }
        return returnValue;
    }

    public String getAddInptVal1() {
        return null != addInptVal1 ? addInptVal1 : "";
    }

    public String getAddInptVal2() {
        return null != addInptVal2 ? addInptVal2 : "";
    }

    public int getPrdChocOptCnt() {
        return prdChocOptCnt;
    }

    public String getPrdOptGrpCd1() {
        return null != prdOptGrpCd1 ? prdOptGrpCd1 : "";
    }

    public String getPrdOptGrpCd2() {
        return null != prdOptGrpCd2 ? prdOptGrpCd2 : "";
    }

    public String getPrdOptGrpNm1() {
        return null != prdOptGrpNm1 ? prdOptGrpNm1 : "";
    }

    public String getPrdOptGrpNm2() {
        return null != prdOptGrpNm2 ? prdOptGrpNm2 : "";
    }

    public String getPrdOptItemCd1() {
        return null != prdOptItemCd1 ? prdOptItemCd1 : "";
    }

    public String getPrdOptItemCd2() {
        return null != prdOptItemCd2 ? prdOptItemCd2 : "";
    }

    public String getPrdOptTpSctCd1() {
        return null != prdOptTpSctCd1 ? prdOptTpSctCd1 : "";
    }

    public String getPrdOptTpSctCd2() {
        return null != prdOptTpSctCd2 ? prdOptTpSctCd2 : "";
    }
}
