/*
 * Gson-mapped response holding a ProcRslt and a list of DprtInfoExt entries, each private with a
 * plain getter and setter.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartList {
    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;
    /**
     * Stays null when the JSON has no such key, so callers of getDprtInfoLst must check for null
     * before iterating.
     */
    @SerializedName("dprtInfoLst")
    @Expose
    private List<DprtInfoExt> dprtInfoLst = null;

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
