/*
 * Deprecated Gson model for one product inquiry, stored as flat string fields bound by
 * SerializedName. It also nests a prdInfo object and a list of PrdQnaAnsInfoList answer entries.
 * Nothing here parses or checks the values, so codes, flags and times are kept as the raw strings
 * from the JSON.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInfo;

@Deprecated
public class PrdQna {

    @Expose
    @SerializedName("seq")
    public String seq;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("inqCont")
    public String inqCont;
    @Expose
    @SerializedName("delYn")
    public String delYn;
    @Expose
    @SerializedName("loginId")
    public String loginId;
    /**
     * Option groups are flattened into numbered fields rather than a list: prdOptGrpCd1/2,
     * prdOptGrpNm1/2, opt1Val/opt2Val and their names. This gives room for exactly two groups.
     */
    @Expose
    @SerializedName("prdOptGrpCd1")
    public String prdOptGrpCd1;
    @Expose
    @SerializedName("prdOptGrpCd2")
    public String prdOptGrpCd2;
    @Expose
    @SerializedName("openYn")
    public String openYn;
    @Expose
    @SerializedName("prdInqTpNm")
    public String prdInqTpNm;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("mbrNo")
    public String mbrNo;
    /**
     * This is kept as the raw string from the response, and no date parsing happens here.
     */
    @Expose
    @SerializedName("regDtime")
    public String regDtime;
    @Expose
    @SerializedName("prdInqProcStatCd")
    public String prdInqProcStatCd;
    @Expose
    @SerializedName("opt1ValNm")
    public String opt1ValNm;
    @Expose
    @SerializedName("opt1Val")
    public String opt1Val;
    @Expose
    @SerializedName("prdInqTpCd")
    public String prdInqTpCd;
    @Expose
    @SerializedName("emailNtcYn")
    public String emailNtcYn;
    @Expose
    @SerializedName("prdInqNo")
    public String prdInqNo;
    @Expose
    @SerializedName("opt2ValNm")
    public String opt2ValNm;
    @Expose
    @SerializedName("opt2Val")
    public String opt2Val;
    @Expose
    @SerializedName("prdInqProcStatNm")
    public String prdInqProcStatNm;
    /**
     * This field's type is the PrdInfo imported from the productdetail.data.qna package, not the
     * PrdInfo class in this package.
     */
    @Expose
    @SerializedName("prdInfo")
    public PrdInfo prdInfo;
    @Expose
    @SerializedName("cellNtcYn")
    public String cellNtcYn;
    @Expose
    @SerializedName("dispYn")
    public String dispYn;
    @Expose
    @SerializedName("prdOptGrpNm1")
    public String prdOptGrpNm1;
    @Expose
    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;
    /**
     * This stays null when the JSON lacks the key, so it must be checked before iterating.
     */
    @Expose
    @SerializedName("prdQnaAnsInfoList")
    public List<PrdQnaAnsInfoList> prdQnaAnsInfoList = null;


}
