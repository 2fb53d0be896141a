/*
 * Collects member, paging, country, language, lastTrtNtcNo and ntcTpSct values into a nested
 * condition for a notice list request.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkNtcList {

    /**
     * The field is package-private and its class private, so code outside this class can set the
     * values only through makeParam.
     */
    EvtTripTalkNtcSrchCond evtTripTalkNtcSrchCond = new EvtTripTalkNtcSrchCond();

    private class EvtTripTalkNtcSrchCond {
        String mbrNo;
        private pagingInfo pagingInfo = new pagingInfo();
        String cntryCd = "KR";
        String langCd = "KO";
        String lastTrtNtcNo;
        String ntcTpSct;
    }

    /**
     * Arguments are stored as given; the page values go through the pagingInfo setters, and a null
     * cntryCd or langCd replaces its default.
     */
    public void makeParam(String mbrNo, String curPageNo, String cntPerPage, String cntryCd, String langCd, String lastTrtNtcNo, String ntcTpSct) {
        evtTripTalkNtcSrchCond.mbrNo = mbrNo;
        evtTripTalkNtcSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkNtcSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkNtcSrchCond.cntryCd = cntryCd;
        evtTripTalkNtcSrchCond.langCd = langCd;
        evtTripTalkNtcSrchCond.lastTrtNtcNo= lastTrtNtcNo;
        evtTripTalkNtcSrchCond.ntcTpSct= ntcTpSct;
    }
}
