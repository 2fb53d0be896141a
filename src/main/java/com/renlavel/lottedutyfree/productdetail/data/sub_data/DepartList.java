/*
 * Wraps a Gson-decoded store-list response: a ProcRslt under "procRslt" and a list of DprtInfoExt
 * under "dprtInfoLst".
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 매장목록
 * */
public class DepartList {

    /** 처리결과 */
    @Expose
    @SerializedName("procRslt")
    private ProcRslt procRslt;
    /** 매장정보리스트 */
    @Expose
    @SerializedName("dprtInfoLst")
    private List<DprtInfoExt> dprtInfoLst = null;

    /**
     * Returns null when the response has no dprtInfoLst key, because the field starts as null and
     * Gson leaves it that way. Callers must check for null before iterating.
     */
    public List<DprtInfoExt> getDprtInfoLst() {
        return dprtInfoLst;
    }

    public void setDprtInfoLst(List<DprtInfoExt> dprtInfoLst) {
        this.dprtInfoLst = dprtInfoLst;
    }

    public ProcRslt getProcRslt() {
        return procRslt;
    }

    public void setProcRslt(ProcRslt procRslt) {
        this.procRslt = procRslt;
    }

}
