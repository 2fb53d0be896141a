/*
 * Holds one code entry parsed by Gson from JSON: a group code, a code, separate strings under the
 * Trns keys, and a start date-time. Every field is a plain string with a getter and setter and no
 * derived logic.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItemTypeFive {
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
    @SerializedName("comGrpCdTrns")
    private String comGrpCdTrns;
    @Expose
    @SerializedName("dtlAplyStrtDtime")
    private String dtlAplyStrtDtime;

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
