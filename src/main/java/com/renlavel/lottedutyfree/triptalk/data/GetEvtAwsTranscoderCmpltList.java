/*
 * Builds a request body with one nested condition holding a post number, member number, country
 * code and language code. makeParam overwrites all four fields on every call, so the KR and KO
 * defaults stay only if makeParam is never called.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class GetEvtAwsTranscoderCmpltList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    public void makeParam(String mbrNo, String bbcNo, String cntryCd, String langCd) {

        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.bbcNo = bbcNo;
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
    }

    private class EvtTripTalkSrchCond {
        String bbcNo;
        String mbrNo;
        String cntryCd = "KR";
        String langCd = "KO";
    }

}
