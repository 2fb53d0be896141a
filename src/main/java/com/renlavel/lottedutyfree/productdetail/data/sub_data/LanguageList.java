/*
 * Wraps a Gson-decoded language response: a ProcRslt under "procRslt" and a list of LangInfo under
 * "langInfoLst". Both are reached through getters and setters.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 언어
 * */
public class LanguageList {

    /** 처리결과 */
    @Expose
    @SerializedName("procRslt")
    private ProcRslt procRslt;
    /** 언어정보목록 */
    @Expose
    @SerializedName("langInfoLst")
    private List<LangInfo> langInfoLst = null;

    /**
     * Returns null, not an empty list, when the key is missing, because the field starts as null.
     * Check for null before iterating.
     */
    public List<LangInfo> getLangInfoLst() {
        return langInfoLst;
    }

    public void setLangInfoLst(List<LangInfo> langInfoLst) {
        this.langInfoLst = langInfoLst;
    }

    public ProcRslt getProcRslt() {
        return procRslt;
    }

    public void setProcRslt(ProcRslt procRslt) {
        this.procRslt = procRslt;
    }

}
