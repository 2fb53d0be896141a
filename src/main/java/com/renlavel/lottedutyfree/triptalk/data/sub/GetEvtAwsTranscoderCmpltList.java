/*
 * Holds request parameters: makeParam copies a member number, a bbcNo, and country and language
 * codes into the nested condition object.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtAwsTranscoderCmpltList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    private class EvtTripTalkSrchCond {
        String mbrNo;
        String bbcNo;
        /**
         * The "KR" and "KO" defaults last only until makeParam runs, which overwrites them even
         * with null arguments.
         */
        String cntryCd = "KR";
        String langCd = "KO";
    }

    public void makeParam(String mbrNo, String bbcNo, String cntryCd, String langCd) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.bbcNo = bbcNo;
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
    }
}
