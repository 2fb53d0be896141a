/*
 * Builds a comment-registration request. makeParam copies the post number, member number, comment
 * text and locale codes into a nested object, and each call replaces the KR and KO defaults.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkBbCmntReg {

    public EvtTripTalkBbCmntInfo evtTripTalkBbCmntInfo = new EvtTripTalkBbCmntInfo();

    public void makeParam(String bbcNo, String mbrNo, String cmntCont, String cntryCd, String langCd) {
        evtTripTalkBbCmntInfo.bbcNo = bbcNo;
        evtTripTalkBbCmntInfo.mbrNo = mbrNo;
        evtTripTalkBbCmntInfo.cmntCont = cmntCont;
        evtTripTalkBbCmntInfo.cntryCd = cntryCd;
        evtTripTalkBbCmntInfo.langCd = langCd;

    }

    private class EvtTripTalkBbCmntInfo {
        String bbcNo;
        String mbrNo;
        String cmntCont;
        String cntryCd = "KR";
        String langCd = "KO";
    }
}
