/*
 * Gson model of one display corner entry, with two case-insensitive helpers over its string
 * fields.
 */
package com.renlavel.lottedutyfree.main.home.data;

import com.renlavel.lottedutyfree.common.data.dto.DispConrContInfoLst;
import com.renlavel.lottedutyfree.common.data.dto.DispConrGrpInfoLst;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrInfo {
    @SerializedName("dispConrTmplNo")
    @Expose
    public String dispConrTmplNo;//전시컨텐츠템플릿번호
    @SerializedName("conrId")
    @Expose
    public String conrId;//템플릿상의컨텐츠영역ID
    @SerializedName("dispConrGrpInfoLst")
    @Expose
    public List<DispConrGrpInfoLst> dispConrGrpInfoLst = null;//전시컨텐츠그룹리스트
    @SerializedName("conrHideYn")
    @Expose
    public String conrHideYn; //숨김여부
    @SerializedName("dispConrContInfoLst")
    @Expose
    public List<DispConrContInfoLst> dispConrContInfoLst = null;//전시컨텐츠리스트


    public boolean isConrHideYn() {
        // Only "Y" or "y" counts as hidden; null or any other value means shown.
        return "Y".equalsIgnoreCase(conrHideYn);
    }

    public boolean isMachingTmplNo(String tmplNo) {
        // tmplNo must not be null; a null dispConrTmplNo simply yields false.
        return tmplNo.equalsIgnoreCase(dispConrTmplNo);
    }
}
