/*
 * Packs a member number, country and language codes, and two base time strings into a nested
 * condition for a notice check request.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkCheckNtc {

    EvtTripTalkNtcSrchCond evtTripTalkNtcSrchCond = new EvtTripTalkNtcSrchCond();

    private class EvtTripTalkNtcSrchCond {
        String mbrNo;
        String cntryCd = "KR";
        String langCd = "KO";
        String baseCmntNtcDtime;
        String baseRecommNtcDtime;

    }

    /**
     * Stores every argument as given, so passing null for cntryCd or langCd replaces the "KR"/"KO"
     * defaults with null.
     */
    public void makeParam(String mbrNo, String cntryCd, String langCd, String baseCmntNtcDtime, String baseRecommNtcDtime) {
        evtTripTalkNtcSrchCond.mbrNo = mbrNo;
        evtTripTalkNtcSrchCond.cntryCd = cntryCd;
        evtTripTalkNtcSrchCond.langCd = langCd;
        evtTripTalkNtcSrchCond.baseCmntNtcDtime= baseCmntNtcDtime;
        evtTripTalkNtcSrchCond.baseRecommNtcDtime= baseRecommNtcDtime;

    }
}
