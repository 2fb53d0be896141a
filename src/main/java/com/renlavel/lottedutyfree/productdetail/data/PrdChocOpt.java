/*
 * Gson model for up to two option groups, each with a group code and name, an item code, a type
 * code, an added input value and a list of PrdChocOptItem. The getters hide missing JSON values.
 * Strings come back as "" and lists are created empty on first access. The fields are public, so
 * code that reads them directly can still see null.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrdChocOpt {
    @SerializedName("prdOptGrpCd1")
    @Expose
    public String prdOptGrpCd1;
    @SerializedName("prdOptItemCd1")
    @Expose
    public String prdOptItemCd1;
    @SerializedName("addInptVal1")
    @Expose
    public String addInptVal1;
    /**
     * This is a primitive int, so a missing or null key leaves 0 instead of null, and its getter
     * needs no fallback.
     */
    @SerializedName("prdChocOptCnt")
    @Expose
    public int prdChocOptCnt;
    @SerializedName("prdOptTpSctCd1")
    @Expose
    public String prdOptTpSctCd1;
    @SerializedName("prdOptGrpNm1")
    @Expose
    public String prdOptGrpNm1;
    @SerializedName("prdChocOpt1List")
    @Expose
    public List<PrdChocOptItem> prdChocOpt1List = null;
    @SerializedName("prdOptItemCd2")
    @Expose
    public String prdOptItemCd2;
    @SerializedName("addInptVal2")
    @Expose
    public String addInptVal2;
    @SerializedName("prdOptTpSctCd2")
    @Expose
    public String prdOptTpSctCd2;
    @SerializedName("prdOptGrpCd2")
    @Expose
    public String prdOptGrpCd2;
    @SerializedName("prdOptGrpNm2")
    @Expose
    public String prdOptGrpNm2;
    @SerializedName("prdChocOpt2List")
    @Expose
    public List<PrdChocOptItem> prdChocOpt2List = null;

    /**
     * Each String getter returns "" in place of null without storing it. Callers can then call
     * equals or isEmpty directly, while the field itself stays null.
     */
    public String getAddInptVal1() {
        if (addInptVal1 == null) {
            return "";
        }

        return addInptVal1;
    }

    public String getAddInptVal2() {
        if (addInptVal2 == null) {
            return "";
        }

        return addInptVal2;
    }

    public String getPrdOptGrpCd1() {
        if (prdOptGrpCd1 == null) {
            return "";
        }

        return prdOptGrpCd1;
    }

    public String getPrdOptItemCd1() {
        if (prdOptItemCd1 == null) {
            return "";
        }

        return prdOptItemCd1;
    }

    /**
     * The empty list is stored back into the field, so the same instance is returned on every
     * later call. Items a caller adds to it remain part of this object.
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

    public String getPrdOptTpSctCd1() {
        if (prdOptTpSctCd1 == null) {
            return "";
        }

        return prdOptTpSctCd1;
    }

    public String getPrdOptItemCd2() {
        if (prdOptItemCd2 == null) {
            return "";
        }

        return prdOptItemCd2;
    }

    public String getPrdOptTpSctCd2() {
        if (prdOptTpSctCd2 == null) {
            return "";
        }

        return prdOptTpSctCd2;
    }

    public String getPrdOptGrpCd2() {
        if (prdOptGrpCd2 == null) {
            return "";
        }

        return prdOptGrpCd2;
    }

    public int getPrdChocOptCnt() {
        return prdChocOptCnt;
    }

    /**
     * Same null-to-"" rule as the other String getters, written on one line.
     */
    public String getPrdOptGrpNm1() {

        if (prdOptGrpNm1 == null) return "";

        return prdOptGrpNm1;
    }

    public String getPrdOptGrpNm2() {

        if (prdOptGrpNm2 == null) return "";

        return prdOptGrpNm2;
    }
}
