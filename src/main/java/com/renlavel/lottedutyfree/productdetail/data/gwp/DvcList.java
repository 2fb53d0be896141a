package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import q7.a_2;
import q7.c_2;

/**
 * One device condition of an event. Only getEvtCondVal turns null into "", so it can be compared
 * without a null check; the other getters may return null.
 */
public class DvcList {
    @c_2(value = "aplySctCd")
    @a_2
    private String aplySctCd;
    @c_2(value = "evtCondVal")
    @a_2
    private String evtCondVal;
    @c_2(value = "evtSupCondCd")
    @a_2
    private String evtSupCondCd;

    public String getAplySctCd() {
        return aplySctCd;
    }

    @NonNull
    public String getEvtCondVal() {
        return evtCondVal == null ? "" : evtCondVal;
    }

    public String getEvtSupCondCd() {
        return evtSupCondCd;
    }

    public void setAplySctCd(String aplySctCd) {
        this.aplySctCd = aplySctCd;
    }

    public void setEvtCondVal(String evtCondVal) {
        this.evtCondVal = evtCondVal;
    }

    public void setEvtSupCondCd(String evtSupCondCd) {
        this.evtSupCondCd = evtSupCondCd;
    }
}
