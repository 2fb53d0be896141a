/*
 * Builds a comment-list request. makeParam fills a nested condition with member, post and comment
 * numbers and the locale codes, and passes the page number and page size to the condition's own
 * pagingInfo object.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;

import com.renlavel.lottedutyfree.triptalk.data.sub.pagingInfo;

public class GetEvtTripTalkBbCmntList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    public void makeParam(String mbrNo, String bbcNo, String cmntNo, String curPageNo, String cntPerPage, String cntryCd, String langCd) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.bbcNo = bbcNo;
        evtTripTalkSrchCond.cmntNo = cmntNo;
        // pagingInfo is created along with the condition, so it is never null here. The page
        // values are handed to its setters as strings.
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;

    }

    private class EvtTripTalkSrchCond {
        String mbrNo;
        String bbcNo;
        String cmntNo;
        String cntryCd = "KR";
        String langCd = "KO";
        pagingInfo pagingInfo = new pagingInfo();
    }
}
