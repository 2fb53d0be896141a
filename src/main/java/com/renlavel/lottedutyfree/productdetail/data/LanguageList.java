/*
 * Gson response wrapper that pairs a ProcRslt with the LangInfo entries read from the langInfoLst
 * key.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.ProcRslt;
import com.renlavel.lottedutyfree.home.data.LangInfo;

import java.util.List;

public class LanguageList {

    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;
    @SerializedName("langInfoLst")
    @Expose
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
