/*
 * Holds one entry of SearchConfig.recommSrchwList: six strings read by Gson under keys equal to
 * the field names, with plain getters and setters.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendedKeyword {
    @Expose
    @SerializedName("assocSrchw")
    private String assocSrchw; //연관검색어

    @Expose
    @SerializedName("cnctUrl")

    private String cnctUrl; //연결URL

    /**
     * The code and name pairs are kept as raw strings; nothing here checks that a code matches its
     * name or turns either into a type.
     */
    @Expose
    @SerializedName("schwndwAdvTpCd")
    private String schwndwAdvTpCd; //검색윈도우광고유형코드

    @Expose
    @SerializedName("schwndwAdvTpNm")
    private String schwndwAdvTpNm; //검색윈도우광고유형명

    @Expose
    @SerializedName("srchw")
    private String srchw; // 추천검색어

    @Expose
    @SerializedName("srchwCnctTpCd")
    private String srchwCnctTpCd; //검색어 연결 유형코드

    public String getAssocSrchw() {
        return assocSrchw;
    }

    public String getCnctUrl() {
        return cnctUrl;
    }

    public String getSchwndwAdvTpCd() {
        return schwndwAdvTpCd;
    }

    public String getSchwndwAdvTpNm() {
        return schwndwAdvTpNm;
    }

    public String getSrchw() {
        return srchw;
    }

    public String getSrchwCnctTpCd() {
        return srchwCnctTpCd;
    }

    /**
     * Setters accept null and do no trimming or checking.
     */
    public void setAssocSrchw(String assocSrchw) {
        this.assocSrchw = assocSrchw;
    }

    public void setCnctUrl(String cnctUrl) {
        this.cnctUrl = cnctUrl;
    }

    public void setSchwndwAdvTpCd(String schwndwAdvTpCd) {
        this.schwndwAdvTpCd = schwndwAdvTpCd;
    }

    public void setSchwndwAdvTpNm(String schwndwAdvTpNm) {
        this.schwndwAdvTpNm = schwndwAdvTpNm;
    }

    public void setSrchw(String srchw) {
        this.srchw = srchw;
    }

    public void setSrchwCnctTpCd(String srchwCnctTpCd) {
        this.srchwCnctTpCd = srchwCnctTpCd;
    }
}
