/*
 * Gson-mapped response pairing a ProcRslt with a list of LangInfo entries, both private and
 * reached through plain getters and setters.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.common.data.dto.LangInfo;
import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageList {
    @Expose
    @SerializedName("procRslt")
    private ProcRslt procRslt;

    /**
     * Stays null when the JSON lacks the key, so getLangInfoLst can return null.
     */
    @Expose
    @SerializedName("langInfoLst")
    private List<LangInfo> langInfoLst = null;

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
