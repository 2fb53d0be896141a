/*
 * Builds a notice-list request. makeParam fills a nested condition with the member number, paging
 * values, locale codes, the last notice number and a notice type code.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.pagingInfo;

public class GetEvtTripTalkNtcList {

    EvtTripTalkNtcSrchCond evtTripTalkNtcSrchCond = new EvtTripTalkNtcSrchCond();


    public void makeParam(String mbrNo, String curPageNo, String cntPerPage, String cntryCd, String langCd, String lastTrtNtcNo, String ntcTpSct) {
        evtTripTalkNtcSrchCond.mbrNo = mbrNo;
        evtTripTalkNtcSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkNtcSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkNtcSrchCond.cntryCd = cntryCd;
        evtTripTalkNtcSrchCond.langCd = langCd;
        evtTripTalkNtcSrchCond.lastTrtNtcNo = lastTrtNtcNo;
        evtTripTalkNtcSrchCond.ntcTpSct = ntcTpSct;

    }

    private class EvtTripTalkNtcSrchCond {
        /**
         * Created with the condition, so makeParam can call its setters without a null check. The
         * page number and size are stored here rather than in fields of the condition.
         */
        private pagingInfo pagingInfo = new pagingInfo();
        String mbrNo;
        String cntryCd = "KR";
        String langCd = "KO";
        String lastTrtNtcNo;
        String ntcTpSct;

    }



}
