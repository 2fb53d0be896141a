/*
 * Gson-mapped record of six strings, four of them flags named with a Yn suffix and kept as raw
 * text. Nothing here reads them, so callers compare the values themselves and must handle null
 * when a key is missing.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdQnaAnsInfoList {
    @Expose
    @SerializedName("addAnsYn")
    public String addAnsYn;
    @Expose
    @SerializedName("ansCont")
    public String ansCont;
    @Expose
    @SerializedName("dispYn")
    public String dispYn;
    @Expose
    @SerializedName("hgrnkPrdInqNo")
    public String hgrnkPrdInqNo;
    @Expose
    @SerializedName("openYn")
    public String openYn;
    @Expose
    @SerializedName("prdInqSctCd")
    public String prdInqSctCd;
}
