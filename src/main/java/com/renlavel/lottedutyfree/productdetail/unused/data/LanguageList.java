package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.common.data.dto.LangInfo;
import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Result status and language list from one response.
 */
public class LanguageList {
    @a_2
    @c_2("procRslt")
    private ProcRslt procRslt;

    @a_2
    @c_2("langInfoLst")
    private List<LangInfo> langInfoLst = null;

    /**
     * Returns the stored list itself, not a copy. It may be null, so check before iterating.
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
