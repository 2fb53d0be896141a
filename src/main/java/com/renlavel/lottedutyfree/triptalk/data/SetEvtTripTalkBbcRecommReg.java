/*
 * Builds a recommendation-registration request. makeParam copies the post number, member number
 * and locale codes into a nested object, so the KR and KO defaults hold only until it is called.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class SetEvtTripTalkBbcRecommReg {

    public EvtTripTalkBbRecommRegInfo evtTripTalkBbRecommRegInfo = new EvtTripTalkBbRecommRegInfo();

    public void makeParam(String bbcNo, String mbrNo, String cntryCd, String langCd) {

        evtTripTalkBbRecommRegInfo.bbcNo = bbcNo;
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
