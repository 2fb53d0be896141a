/*
 * Holds one code entry parsed by Gson from JSON. It has the same five string fields as
 * FilterItemTypeFive plus cdDesc, each with a plain getter and setter and no derived logic.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItemTypeSix {
    @Expose
    @SerializedName("comGrpCd")
    private String comGrpCd;
    @Expose
    @SerializedName("comCd")
    private String comCd;
    @Expose
    @SerializedName("comCdTrns")
    private String comCdTrns;
    @Expose
    @SerializedName("cdDesc")
    private String cdDesc;
    @Expose
    @SerializedName("comGrpCdTrns")
    private String comGrpCdTrns;
    @Expose
    @SerializedName("dtlAplyStrtDtime")
    private String dtlAplyStrtDtime;

    public String getCdDesc() {
        return cdDesc;
    }

    public String getComCd() {
        return comCd;
    }

    public String getComCdTrns() {
        return comCdTrns;
    }

    public String getComGrpCd() {
        return comGrpCd;
    }

    public String getComGrpCdTrns() {
        return comGrpCdTrns;
    }

    public String getDtlAplyStrtDtime() {
        return dtlAplyStrtDtime;
    }

    public void setCdDesc(String cdDesc) {
        this.cdDesc = cdDesc;
    }

    public void setComCd(String comCd) {
        this.comCd = comCd;
    }

    public void setComCdTrns(String comCdTrns) {
        this.comCdTrns = comCdTrns;
    }

    public void setComGrpCd(String comGrpCd) {
        this.comGrpCd = comGrpCd;
    }

    public void setComGrpCdTrns(String comGrpCdTrns) {
        this.comGrpCdTrns = comGrpCdTrns;
    }

    public void setDtlAplyStrtDtime(String dtlAplyStrtDtime) {
        this.dtlAplyStrtDtime = dtlAplyStrtDtime;
    }
}
