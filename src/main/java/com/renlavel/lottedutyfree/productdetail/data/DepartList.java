/*
 * Gson response wrapper that pairs a ProcRslt with the list of DprtInfoExt entries read from the
 * dprtInfoLst key.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.ProcRslt;

import java.util.List;

public class DepartList {

    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;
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
