package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import q7.a_2;
import q7.c_2;

/**
 * Used for both the supply and the exclusion target lists of an event. The brand, target and
 * option names read as "" when absent, but getEvtTgtNo may return null.
 */
public class EventSupplyTargetList {
    @c_2(value = "brndNm")
    @a_2
    private String brndNm;
    @c_2(value = "evtTgtNm")
    @a_2
    private String evtTgtNm;
    @c_2(value = "evtTgtNo")
    @a_2
    private String evtTgtNo;
    @c_2(value = "optNm")
    @a_2
    private String optNm;

    @NonNull
    public String getBrndNm() {
        return brndNm == null ? "" : brndNm;
    }

    public String getEvtTgtNm() {
        return evtTgtNm == null ? "" : evtTgtNm;
    }

    public String getEvtTgtNo() {
        return evtTgtNo;
    }

    public String getOptNm() {
        return optNm == null ? "" : optNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setEvtTgtNm(String evtTgtNm) {
        this.evtTgtNm = evtTgtNm;
    }

    public void setEvtTgtNo(String evtTgtNo) {
        this.evtTgtNo = evtTgtNo;
    }

    public void setOptNm(String optNm) {
        this.optNm = optNm;
    }
}
