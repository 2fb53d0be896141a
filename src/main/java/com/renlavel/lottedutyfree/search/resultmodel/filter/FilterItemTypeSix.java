/*
 * Gson model for a code entry with six string fields: the five FilterItemTypeFive carries plus
 * cdDesc. It is a separate class, not a subclass, so code written for one type does not accept the
 * other.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItemTypeSix {

    /**
     * Each SerializedName matches its field name; changing the annotation value, not the field
     * name, changes which JSON key is read.
     */
    @SerializedName("comCdTrns")
    @Expose
    private String comCdTrns;
    @SerializedName("comGrpCd")
    @Expose
    private String comGrpCd;
    /**
     * The one key here absent from FilterItemTypeFive; null when the JSON omits it.
     */
    @SerializedName("cdDesc")
    @Expose
    private String cdDesc;
    @SerializedName("dtlAplyStrtDtime")
    @Expose
    private String dtlAplyStrtDtime;
    @SerializedName("comCd")
    @Expose
    private String comCd;
    @SerializedName("comGrpCdTrns")
    @Expose
    private String comGrpCdTrns;

    public String getComCdTrns() {
        return comCdTrns;
    }

    public void setComCdTrns(String comCdTrns) {
        this.comCdTrns = comCdTrns;
    }

    public String getComGrpCd() {
        return comGrpCd;
    }

    public void setComGrpCd(String comGrpCd) {
        this.comGrpCd = comGrpCd;
    }

    public String getCdDesc() {
        return cdDesc;
    }

    public void setCdDesc(String cdDesc) {
        this.cdDesc = cdDesc;
    }

    public String getDtlAplyStrtDtime() {
        return dtlAplyStrtDtime;
    }

    public void setDtlAplyStrtDtime(String dtlAplyStrtDtime) {
        this.dtlAplyStrtDtime = dtlAplyStrtDtime;
    }

    public String getComCd() {
        return comCd;
    }

    public void setComCd(String comCd) {
        this.comCd = comCd;
    }

    public String getComGrpCdTrns() {
        return comGrpCdTrns;
    }

    public void setComGrpCdTrns(String comGrpCdTrns) {
        this.comGrpCdTrns = comGrpCdTrns;
    }
}
