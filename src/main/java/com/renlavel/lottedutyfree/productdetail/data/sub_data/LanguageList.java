package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

/**
 * 언어
 * */
public class LanguageList {

    /** 처리결과 */
    @ExposedField
    @JsonFieldName("procRslt")
    private ProcRslt procRslt;
    /** 언어정보목록 */
    @ExposedField
    @JsonFieldName("langInfoLst")
    private List<LangInfo> langInfoLst = null;

    /**
     * Defaults to null rather than an empty list, so callers must check before iterating.
     */
    public List<LangInfo> getLangInfoLst() {
        return langInfoLst;
    }

    /**
     * Stores the caller's list reference without copying.
     */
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
