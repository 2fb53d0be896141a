/*
 * Keeps one set of values in a nested holder made by the constructor; makeParam fills all five
 * fields, setBbcNo changes only bbcNo, and three getters read fields back. Both classes are
 * Serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import java.io.Serializable;

public class SetEvtTripTalkBbComplete implements Serializable {
    public EvtTripTalkBbInfo evtTripTalkBbInfo;

    /**
     * The getters read through the public field, which must stay non-null or they throw
     * NullPointerException.
     */
    public String getBbcNo() {
        return evtTripTalkBbInfo.bbcNo;
    }

    public String getMbrNo() {
        return evtTripTalkBbInfo.mbrNo;
    }

    public String getOnlyImgYn() {
        return evtTripTalkBbInfo.onlyImgYn;
    }

    public SetEvtTripTalkBbComplete() {
        evtTripTalkBbInfo = new EvtTripTalkBbInfo();
    }

    public void setBbcNo(String bbc_no) {
        evtTripTalkBbInfo.bbcNo = bbc_no;
    }

    public void makeParam(boolean bOnlyImgYn, String bbc_no, String mbrNo, String cntryCd, String langCd) {
        // True becomes "Y" and false "N", e.g. makeParam(true, ...) leaves getOnlyImgYn()
        // returning "Y".
        evtTripTalkBbInfo.onlyImgYn = bOnlyImgYn ? "Y" : "N";
        evtTripTalkBbInfo.bbcNo = bbc_no;
        evtTripTalkBbInfo.mbrNo = mbrNo;
        evtTripTalkBbInfo.cntryCd = cntryCd;
        evtTripTalkBbInfo.langCd = langCd;
    }

    class EvtTripTalkBbInfo implements Serializable {

        String cntryCd = "KR";
        String langCd = "KO";
        public String mbrNo;
        public String bbcNo;
        public String onlyImgYn;
    }

}
