/*
 * One survey question and answer pair recorded with a review; the getters pass the display
 * question name and the answer name through TextFormatUtils.truncateName.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasAnsInfoList implements Serializable {
    @Expose
    @SerializedName("prdasSurvTmplNo")
    public String prdasSurvTmplNo;
    @Expose
    @SerializedName("prdasAnsTmplSeq")
    public String prdasAnsTmplSeq;
    @Expose
    @SerializedName("survItemNm")
    public String survItemNm;
    @Expose
    @SerializedName("ansItemNm")
    public String ansItemNm;
    @Expose
    @SerializedName("dispSurvItemNm")
    public String dispSurvItemNm;
    @Expose
    @SerializedName("expPrioRnk")
    public String expPrioRnk;

    /**
     * Code that reads the public fields directly gets the text without truncation.
     */
    public String getDispSurvItemNm() {
        return TextFormatUtils.truncateName(dispSurvItemNm);
    }

    public String getAnsItemNm() {
        return TextFormatUtils.truncateName(ansItemNm);
    }
}
