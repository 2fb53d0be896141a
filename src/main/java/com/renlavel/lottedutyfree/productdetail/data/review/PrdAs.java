/*
 * Holds one product review as Gson reads it from JSON, with each field filled from the key in its
 * @SerializedName and every field marked @Expose so a Gson that keeps only exposed fields still
 * maps them all. It implements Serializable so a review can be written through Java object
 * serialization. That only succeeds if the ReviewImg and PrdSimpleInfo objects it holds are
 * serializable too; otherwise a NotSerializableException is thrown.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrdAs implements Serializable {
    @Expose
    @SerializedName("ageGrpNm")
    public String ageGrpNm;
    @Expose
    @SerializedName("appxFileYn")
    public String appxFileYn;
    @Expose
    @SerializedName("autoHashtag")
    public String autoHashtag;
    @Expose
    @SerializedName("bestPrdasYn")
    public String bestPrdasYn;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("delYn")
    public String delYn;
    @Expose
    @SerializedName("dispCatId")
    public String dispCatId;
    @Expose
    @SerializedName("dispYn")
    public String dispYn;
    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;
    @Expose
    @SerializedName("genSctNm")
    public String genSctNm;
    @Expose
    @SerializedName("hashtag")
    public String hashtag;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("loginId")
    public String loginId;
    @Expose
    @SerializedName("mbrNo")
    public String mbrNo;
    @Expose
    @SerializedName("opt1Val")
    public String opt1Val;
    @Expose
    @SerializedName("opt1ValNm")
    public String opt1ValNm;
    @Expose
    @SerializedName("opt2Val")
    public String opt2Val;
    @Expose
    @SerializedName("opt2ValNm")
    public String opt2ValNm;
    @Expose
    @SerializedName("ordYn")
    public String ordYn;
    @Expose
    @SerializedName("prdOptGrpCd1")
    public String prdOptGrpCd1;
    @Expose
    @SerializedName("prdOptGrpCd2")
    public String prdOptGrpCd2;
    @Expose
    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;
    @Expose
    @SerializedName("prdasCont")
    public String prdasCont;
    @Expose
    @SerializedName("prdasRecommYn")
    public String prdasRecommYn;
    @Expose
    @SerializedName("prdasRegNo")
    public String prdasRegNo;
    @Expose
    @SerializedName("prdasScrCd")
    public String prdasScrCd;
    @Expose
    @SerializedName("prdasSctCd")
    public String prdasSctCd;
    /**
     * Kept as a string like the other counts and codes, so a value such as "12" must be parsed by
     * the caller before any arithmetic.
     */
    @Expose
    @SerializedName("recommCnt")
    public String recommCnt;
    /**
     * Null when the key is absent from the JSON, and an empty list when the JSON holds an empty
     * array.
     */
    @Expose
    @SerializedName("reviewImgs")
    public List<ReviewImg> reviewImgs = null;
    @Expose
    @SerializedName("seq")
    public String seq;
    @Expose
    @SerializedName("sysRegDtime")
    public String sysRegDtime;
    /**
     * A nested object that Gson maps from its own keys; it is null if the review JSON omits it.
     */
    @Expose
    @SerializedName("prdSimpleInfo")
    public PrdSimpleInfo prdSimpleInfo;
}
