/*
 * Builds a parameter object for one comment: the constructor creates the nested holder and
 * makeParam copies seven values into it, storing cmnt in cmntCont.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class SetEvtTripTalkBbCmntReg {
    public EvtTripTalkBbCmntInfo evtTripTalkBbCmntInfo;

    public SetEvtTripTalkBbCmntReg() {
        evtTripTalkBbCmntInfo = new EvtTripTalkBbCmntInfo();
    }

    /**
     * Every argument is copied as given, so null for cntryCd or langCd replaces the "KR" and "KO"
     * defaults; only a holder makeParam never touched keeps them.
     */
    public void makeParam(String bbc_no, String mbrNo, String cmnt, String cntryCd, String langCd, String prtsCmntNo, String prtsCmntMbrNo) {
        evtTripTalkBbCmntInfo.bbcNo = bbc_no;
        evtTripTalkBbCmntInfo.mbrNo = mbrNo;
        evtTripTalkBbCmntInfo.cmntCont = cmnt;
        evtTripTalkBbCmntInfo.cntryCd = cntryCd;
        evtTripTalkBbCmntInfo.langCd = langCd;
        evtTripTalkBbCmntInfo.prtsCmntNo = prtsCmntNo;
        evtTripTalkBbCmntInfo.prtsCmntMbrNo = prtsCmntMbrNo;

    }

    private class EvtTripTalkBbCmntInfo {
        String bbcNo;
        String mbrNo;
        String cmntCont;
        String cntryCd = "KR";
        String langCd = "KO";
        String prtsCmntNo;
        String prtsCmntMbrNo;
    }
}
