package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import q7.a_2;
import q7.c_2;

/**
 * Shared by the birth-year, gender, member-grade and weekday lists of an event. The condition
 * value, max value and condition code read as "" when absent, so empty means unset; getAplySctCd
 * may return null.
 */
public class EvtCondition {
    @c_2(value = "aplySctCd")
    @a_2
    private String aplySctCd;
    @c_2(value = "evtCondMaxVal")
    @a_2
    private String evtCondMaxVal;
    @c_2(value = "evtCondVal")
    @a_2
    private String evtCondVal;
    @c_2(value = "evtSupCondCd")
    @a_2
    private String evtSupCondCd;

    public String getAplySctCd() {
        return aplySctCd;
    }

    public String getEvtCondMaxVal() {
        return evtCondMaxVal == null ? "" : evtCondMaxVal;
    }

    @NonNull
    public String getEvtCondVal() {
        return evtCondVal == null ? "" : evtCondVal;
    }

    @NonNull
    public String getEvtSupCondCd() {
        return evtSupCondCd == null ? "" : evtSupCondCd;
    }

    public void setAplySctCd(String aplySctCd) {
        this.aplySctCd = aplySctCd;
    }

    public void setEvtCondMaxVal(String evtCondMaxVal) {
        this.evtCondMaxVal = evtCondMaxVal;
    }

    public void setEvtCondVal(String evtCondVal) {
        this.evtCondVal = evtCondVal;
    }

    public void setEvtSupCondCd(String evtSupCondCd) {
        this.evtSupCondCd = evtSupCondCd;
    }
}
