/*
 * Gson-mapped, Serializable record of six strings. Two of them have getters that pass the value
 * through PriceFormatter.emptyIfNull.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.util.PriceFormatter;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasAnsInfoList implements Serializable {
    @Expose
    @SerializedName("ansItemNm")
    public String ansItemNm;
    @Expose
    @SerializedName("dispSurvItemNm")
    public String dispSurvItemNm;
    @Expose
    @SerializedName("expPrioRnk")
    public String expPrioRnk;
    @Expose
    @SerializedName("prdasAnsTmplSeq")
    public String prdasAnsTmplSeq;
    @Expose
    @SerializedName("prdasSurvTmplNo")
    public String prdasSurvTmplNo;
    @Expose
    @SerializedName("survItemNm")
    public String survItemNm;

    /**
     * Read through this getter rather than the public field, which stays null when the JSON key is
     * absent.
     */
    public String getAnsItemNm() {
        return PriceFormatter.emptyIfNull(ansItemNm);
    }

    /**
     * Handled the same way as getAnsItemNm. survItemNm and the other fields have no such getter
     * and may be null.
     */
    public String getDispSurvItemNm() {
        return PriceFormatter.emptyIfNull(dispSurvItemNm);
    }
}
