/*
 * Fills one nested condition from a single makeParam call with a member number, myActivityDiv,
 * lastBbcNo, baseDtime, paging values, and country and language codes.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkMyActivityList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    private class EvtTripTalkSrchCond {
        private String mbrNo;
        private String myActivityDiv;
        private String langCd = "KO";
        private String cntryCd = "KR";
        private String lastBbcNo;
        private String baseDtime;
        private pagingInfo pagingInfo = new pagingInfo();
        /**
         * Starts as "" and makeParam never changes it.
         */
        private String appxFileMediaSize = "";
    }

    /**
     * Paging values go into the pagingInfo created with the condition; every other argument
     * overwrites its field, null included, so the "KR"/"KO" defaults survive only if nothing is
     * passed over them.
     */
    public void makeParam(String mbrNo, String myActivityDiv, String lastBbcNo, String curPageNo, String cntPerPage, String cntryCd, String langCd, String baseDtime) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.myActivityDiv = myActivityDiv;
        evtTripTalkSrchCond.lastBbcNo = lastBbcNo;
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
        evtTripTalkSrchCond.baseDtime = baseDtime;

    }
}
