/*
 * Holds comment list request parameters in a nested condition object, including a pagingInfo that
 * receives the page number and page size as strings. Two makeParam overloads fill it, and they
 * differ only in whether cmntNo is set.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkBbCmntList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    private class EvtTripTalkSrchCond {
        String mbrNo;
        String bbcNo;
        String cmntNo;
        String cntryCd = "KR";
        String langCd = "KO";
        pagingInfo pagingInfo = new pagingInfo();
    }

    /**
     * Leaves cmntNo unchanged, so on a reused instance it keeps the value from an earlier
     * seven-argument call, or null if none was made.
     */
    public void makeParam(String mbrNo, String bbcNo, String curPageNo, String cntPerPage, String cntryCd, String langCd) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.bbcNo = bbcNo;
        // pagingInfo is created together with the condition object, so these calls never hit a
        // null reference; each call replaces the page values.
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;

    }

    public void makeParam(String mbrNo, String bbcNo, String cmntNo,
                          String curPageNo, String cntPerPage, String cntryCd, String langCd) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.bbcNo = bbcNo;
        evtTripTalkSrchCond.cmntNo = cmntNo;
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;

    }
}
