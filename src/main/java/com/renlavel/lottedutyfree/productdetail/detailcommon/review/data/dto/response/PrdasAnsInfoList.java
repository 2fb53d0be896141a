package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.io.Serializable;

import p7.a_2;
import p7.c_2;

public class PrdasAnsInfoList implements Serializable {
    @a_2
    @c_2("prdasSurvTmplNo")
    public String prdasSurvTmplNo;
    @a_2
    @c_2("prdasAnsTmplSeq")
    public String prdasAnsTmplSeq;
    @a_2
    @c_2("survItemNm")
    public String survItemNm;
    @a_2
    @c_2("ansItemNm")
    public String ansItemNm;
    @a_2
    @c_2("dispSurvItemNm")
    public String dispSurvItemNm;
    @a_2
    @c_2("expPrioRnk")
    public String expPrioRnk;

    /**
     * Both getters return the truncateName output, not the raw field. Read the fields directly
     * where the full text is needed.
     */
    public String getDispSurvItemNm() {
        return TextFormatUtils.truncateName(dispSurvItemNm);
    }

    public String getAnsItemNm() {
        return TextFormatUtils.truncateName(ansItemNm);
    }
}
