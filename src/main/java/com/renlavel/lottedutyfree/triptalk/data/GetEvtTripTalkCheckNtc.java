/*
 * Builds a notice-check request. makeParam copies the member number, the locale codes and two base
 * date-time strings into a nested condition, replacing the KR and KO defaults with whatever is
 * passed, null included.
 */
package com.renlavel.lottedutyfree.triptalk.data;

public class GetEvtTripTalkCheckNtc {

    /**
     * Package-private and without a getter, so outside this package it can only be reached by
     * reflection.
     */
    EvtTripTalkNtcSrchCond evtTripTalkNtcSrchCond = new EvtTripTalkNtcSrchCond();


    public void makeParam(String mbrNo, String cntryCd, String langCd, String baseCmntNtcDtime, String baseRecommNtcDtime) {
        evtTripTalkNtcSrchCond.mbrNo = mbrNo;
        evtTripTalkNtcSrchCond.cntryCd = cntryCd;
        evtTripTalkNtcSrchCond.langCd = langCd;
        evtTripTalkNtcSrchCond.baseCmntNtcDtime = baseCmntNtcDtime;
        evtTripTalkNtcSrchCond.baseRecommNtcDtime = baseRecommNtcDtime;

    }

    private class EvtTripTalkNtcSrchCond {
        String mbrNo;
        String cntryCd = "KR";
        String langCd = "KO";
        String baseCmntNtcDtime;
        String baseRecommNtcDtime;

    }



}
