/*
 * Holds one element of a JSON array in six string fields, each bound by @SerializedName to a key
 * of the same spelling. Each field is also marked @Expose, so a Gson that skips unexposed fields
 * still reads it. The accessors are plain pass-throughs, and any key absent from the JSON leaves
 * its field null.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommSrchwList {

    /**
     * Annotation order has no effect here: Gson reads both annotations, whichever comes first.
     */
    @SerializedName("schwndwAdvTpCd")
    @Expose
    private String schwndwAdvTpCd;
    @SerializedName("srchw")
    @Expose
    private String srchw;
    @SerializedName("schwndwAdvTpNm")
    @Expose
    private String schwndwAdvTpNm;
    @SerializedName("assocSrchw")
    @Expose
    private String assocSrchw;
    @SerializedName("cnctUrl")
    @Expose
    private String cnctUrl;
    @SerializedName("srchwCnctTpCd")
    @Expose
    private String srchwCnctTpCd;

    public String getSrchwCnctTpCd() {
        return srchwCnctTpCd;
    }

    public void setSrchwCnctTpCd(String srchwCnctTpCd) {
        this.srchwCnctTpCd = srchwCnctTpCd;
    }

    /**
     * Kept as a raw String with no URL parsing, so any value from the JSON, malformed or empty,
     * passes through unchanged.
     */
    public String getCnctUrl() {
        return cnctUrl;
    }

    public void setCnctUrl(String cnctUrl) {
        this.cnctUrl = cnctUrl;
    }

    public String getAssocSrchw() {
        return assocSrchw;
    }

    public void setAssocSrchw(String assocSrchw) {
        this.assocSrchw = assocSrchw;
    }

    public String getSchwndwAdvTpNm() {
        return schwndwAdvTpNm;
    }

    public void setSchwndwAdvTpNm(String schwndwAdvTpNm) {
        this.schwndwAdvTpNm = schwndwAdvTpNm;
    }

    public String getSrchw() {
        return srchw;
    }

    public void setSrchw(String srchw) {
        this.srchw = srchw;
    }

    public String getSchwndwAdvTpCd() {
        return schwndwAdvTpCd;
    }

    public void setSchwndwAdvTpCd(String schwndwAdvTpCd) {
        this.schwndwAdvTpCd = schwndwAdvTpCd;
    }
}
