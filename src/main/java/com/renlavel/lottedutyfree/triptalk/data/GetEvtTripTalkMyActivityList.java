/*
 * Builds a my-activity list request. makeParam copies the member number, activity division, last
 * post number, paging values, locale codes and base date-time into a nested condition object.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;

import com.renlavel.lottedutyfree.triptalk.data.sub.pagingInfo;

public class GetEvtTripTalkMyActivityList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    /**
     * The argument order differs from the field order: baseDtime comes last, and the page values
     * go through pagingInfo's setters instead of into fields of the condition itself.
     */
    public void makeParam(String mbrNo, String myActivityDiv,String lastBbcNo,String curPageNo, String cntPerPage, String cntryCd, String langCd,String baseDtime) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.myActivityDiv = myActivityDiv;
        evtTripTalkSrchCond.lastBbcNo = lastBbcNo;
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
        evtTripTalkSrchCond.baseDtime = baseDtime;
    }

    private class EvtTripTalkSrchCond {
        private String mbrNo;
        private String myActivityDiv;
        private String lastBbcNo;
        private String langCd = "KO";
        private String cntryCd = "KR";
        private String baseDtime;
        private pagingInfo pagingInfo = new pagingInfo();
        /**
         * Starts as an empty string rather than null, and makeParam does not set it.
         */
        private String appxFileMediaSize = "";

    }
}
