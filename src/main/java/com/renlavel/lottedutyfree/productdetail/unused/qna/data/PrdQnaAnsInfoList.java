/*
 * Deprecated Gson model for one answer entry in an inquiry's answer list. It has six string fields
 * bound by SerializedName, and the Yn flags and the number field all stay raw strings.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class PrdQnaAnsInfoList {

    @Expose
    @SerializedName("prdInqSctCd")
    public String prdInqSctCd;
    @Expose
    @SerializedName("hgrnkPrdInqNo")
    public String hgrnkPrdInqNo;
    @Expose
    @SerializedName("addAnsYn")
    public String addAnsYn;
    @Expose
    @SerializedName("ansCont")
    public String ansCont;
    @Expose
    @SerializedName("openYn")
    public String openYn;
    @Expose
    @SerializedName("dispYn")
    public String dispYn;
}
