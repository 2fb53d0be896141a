/*
 * Gson model for one code entry with five string fields, each filled from the JSON key of the same
 * name; fields missing from the JSON stay null.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItemTypeFive {
    @SerializedName("comCdTrns")
    @Expose
    private String comCdTrns;
    @SerializedName("comGrpCd")
    @Expose
    private String comGrpCd;
    /**
     * Kept as the raw string sent; no date parsing happens here, so format checks fall to callers.
     */
    @SerializedName("dtlAplyStrtDtime")
    @Expose
    private String dtlAplyStrtDtime;
    /**
     * comCd and comGrpCd arrive alongside their Trns counterparts; each is stored on its own, with
     * no check that the pairs match.
     */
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
