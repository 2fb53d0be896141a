/*
 * Holds the member number and the language and country codes for a main list request.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkMainList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    public class EvtTripTalkSrchCond {
        private String mbrNo;
        private String langCd = "KO";
        private String cntryCd = "KR";

    }

    /**
     * Takes langCd before cntryCd, unlike GetEvtTripTalkInfo and GetEvtTripTalkNtcList, which take
     * cntryCd first, so positional calls must follow this order.
     */
    public void makeParam(String mbrNo, String langCd, String cntryCd) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.langCd = langCd;
        evtTripTalkSrchCond.cntryCd = cntryCd;
    }
}
