package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.common.data.PagingInfo;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

public class EvtTripTalkBbSearchData {

    /**
     * Search condition sent with the list request. mbrNo carries no annotations and is never
     * assigned in this class.
     */
    private class EvtTripTalkBbSearch {

        @a_2
        @c_2("cntryCd")
        private String cntryCd = "KR";

        @a_2
        @c_2("langCd")
        private String langCd = "KO";

        @a_2
        @c_2("pagingInfo")
        private PagingInfo pagingInfo = new PagingInfo();

        /**
         * Defaults to an empty string, not null, but makeParam always overwrites it with the
         * argument, null included.
         */
        @a_2
        @c_2("schBbDiv")
        private String schBbDiv = "";

        @a_2
        @c_2("searchKeyword")
        private String searchKeyword;

        @a_2
        @c_2("schPlaceCont") // 주소 검색
        private String schPlaceCont;

        @a_2
        @c_2("schHashTagCont") // 해시태그 검색
        private String schHashTagCont;

        /**
         * 회원번호
         */
        private String mbrNo;

        @a_2
        @c_2("baseDtime")
        private String baseDtime;

        @a_2
        @c_2("schBbcNo")
        private String schBbcNo;
    }

    /**
     * One condition object is reused. Each makeParam call overwrites every field except mbrNo.
     */
    public EvtTripTalkBbSearch evtTripTalkSrchCond = new EvtTripTalkBbSearch();

    public void makeParam(String cntryCd, String langCd, String schBbDiv,
                          String curPageNo, String cntPerPage,
                          String schHashTagCont, String schPlaceCont,
                          String searchKeyword, String baseDtime, String schBbcNo) {
        // Country and language defaults are replaced even when null is passed.
        evtTripTalkSrchCond.langCd      = langCd;
        evtTripTalkSrchCond.schBbDiv    = schBbDiv;
        evtTripTalkSrchCond.cntryCd     = cntryCd;
        // Page number and page size are passed as strings into the existing PagingInfo, which is
        // changed in place rather than replaced.
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.schHashTagCont  = schHashTagCont;
        evtTripTalkSrchCond.schPlaceCont    = schPlaceCont;
        evtTripTalkSrchCond.searchKeyword   = searchKeyword;
        evtTripTalkSrchCond.baseDtime   = baseDtime;
        evtTripTalkSrchCond.schBbcNo    = schBbcNo;

    }
}
