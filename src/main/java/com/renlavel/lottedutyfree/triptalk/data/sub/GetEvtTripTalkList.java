/*
 * Builds list search parameters in one nested condition object. Two overloads, both named
 * evtTripTalkSrchCond like the field (Java keeps method and field names apart), fill the shared
 * fields (member, hashtag text, sort, paging, country, language, searchSctYn) plus one of two
 * extra sets: the eleven-argument form sets lastBbcNo, baseDtime and lastInflnrBbcNo, and the
 * ten-argument form sets recommRnk and inflnrRecommRnk.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

public class GetEvtTripTalkList {

    public EvtTripTalkSrchCond evtTripTalkSrchCond = new EvtTripTalkSrchCond();

    public class EvtTripTalkSrchCond {
        private String mbrNo;
        private String schHashTagCont;
        private String schSort;
        private String langCd = "KO";
        private String cntryCd = "KR";
        private String lastBbcNo;
        private String lastInflnrBbcNo;
        private String recommRnk;
        private String inflnrRecommRnk;
        private String baseDtime;
        private String searchSctYn;
        private pagingInfo pagingInfo = new pagingInfo();
        /**
         * Starts as "" rather than null, and neither overload changes it.
         */
        private String appxFileMediaSize = "";

    }

    /**
     * Does not touch recommRnk or inflnrRecommRnk, so values left by the other overload on the
     * same instance remain.
     */
    public void evtTripTalkSrchCond(String mbrNo, String schHashTagCont, String schSort, String curPageNo, String cntPerPage, String lastBbcNo, String baseDtime, String cntryCd, String langCd, String searchSctYn, String lastInflnrBbcNo) {

        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.schHashTagCont = schHashTagCont;
        evtTripTalkSrchCond.schSort = schSort;
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.lastBbcNo = lastBbcNo;
        evtTripTalkSrchCond.baseDtime = baseDtime;
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
        evtTripTalkSrchCond.searchSctYn = searchSctYn;
        evtTripTalkSrchCond.lastInflnrBbcNo = lastInflnrBbcNo;


    }

    /**
     * Argument order differs from the other overload: cntryCd and langCd come before searchSctYn
     * and the two rank values. lastBbcNo, baseDtime and lastInflnrBbcNo keep their earlier values.
     */
    public void evtTripTalkSrchCond(String mbrNo, String schHashTagCont, String schSort, String curPageNo, String cntPerPage, String cntryCd, String langCd, String searchSctYn, String recommRnk, String inflnrRecommRnk) {
        evtTripTalkSrchCond.mbrNo = mbrNo;
        evtTripTalkSrchCond.schHashTagCont = schHashTagCont;
        evtTripTalkSrchCond.schSort = schSort;
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.cntryCd = cntryCd;
        evtTripTalkSrchCond.langCd = langCd;
        evtTripTalkSrchCond.searchSctYn = searchSctYn;
        evtTripTalkSrchCond.recommRnk = recommRnk;
        evtTripTalkSrchCond.inflnrRecommRnk = inflnrRecommRnk;

    }
}
