/*
 * Parameter object whose nested holder starts with "KR" and "KO" defaults; makeParam sets all four
 * fields, so nulls passed for cntryCd or langCd replace those defaults.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkBbcRecommReg {
    public EvtTripTalkBbRecommRegInfo evtTripTalkBbRecommRegInfo;

    public SetEvtTripTalkBbcRecommReg() {
        evtTripTalkBbRecommRegInfo = new EvtTripTalkBbRecommRegInfo();
    }

    public void makeParam(String bbc_no, String mbrNo, String cntryCd, String langCd) {
        evtTripTalkBbRecommRegInfo.bbcNo = bbc_no;
        evtTripTalkBbRecommRegInfo.mbrNo = mbrNo;
        evtTripTalkBbRecommRegInfo.cntryCd = cntryCd;
        evtTripTalkBbRecommRegInfo.langCd = langCd;
    }

    private class EvtTripTalkBbRecommRegInfo {
        String bbcNo;
        String mbrNo;
        private String langCd = "KO";
        private String cntryCd = "KR";
    }
}
