/*
 * Builds search criteria: makeParam fills the single EvtTripTalkBbSearch held in
 * evtTripTalkSrchCond, passing the page number and page size on to its nested pagingInfo object.
 * Each later makeParam call overwrites the same instance.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.triptalk.data.sub.pagingInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtTripTalkBbSearchData {

    private class EvtTripTalkBbSearch {

        @Expose
        @SerializedName("cntryCd")
        private String cntryCd = "KR";

        @Expose
        @SerializedName("langCd")
        private String langCd = "KO";

        /**
         * Created once per search object, so page settings from one makeParam call persist into
         * the next unless overwritten.
         */
        @Expose
        @SerializedName("pagingInfo")
        private pagingInfo pagingInfo = new pagingInfo();

        /**
         * Starts as "" rather than null, but makeParam replaces it with whatever argument is
         * passed, null included.
         */
        @Expose
        @SerializedName("schBbDiv")
        private String schBbDiv = "";

        @Expose
        @SerializedName("searchKeyword")
        private String searchKeyword;

        @Expose
        @SerializedName("schPlaceCont") // 주소 검색
        private String schPlaceCont;

        @Expose
        @SerializedName("schHashTagCont") // 해시태그 검색
        private String schHashTagCont;

        /**
         * 회원번호
         */
        private String mbrNo;

        @Expose
        @SerializedName("baseDtime")
        private String baseDtime;

        @Expose
        @SerializedName("schBbcNo")
        private String schBbcNo;
    }

    public EvtTripTalkBbSearch evtTripTalkSrchCond = new EvtTripTalkBbSearch();

    /**
     * Every argument is assigned as given with no checks, so null or empty strings go into the
     * request unchanged; page values stay strings.
     */
    public void makeParam(String cntryCd, String langCd, String schBbDiv,
                          String curPageNo, String cntPerPage,
                          String schHashTagCont, String schPlaceCont,
                          String searchKeyword, String baseDtime, String schBbcNo) {
        evtTripTalkSrchCond.langCd      = langCd;
        evtTripTalkSrchCond.schBbDiv    = schBbDiv;
        evtTripTalkSrchCond.cntryCd     = cntryCd;
        // These pass the page number and page size as strings to the nested object's setters
        // rather than storing them on this class.
        evtTripTalkSrchCond.pagingInfo.setCurPageNo(curPageNo);
        evtTripTalkSrchCond.pagingInfo.setCntPerPage(cntPerPage);
        evtTripTalkSrchCond.schHashTagCont  = schHashTagCont;
        evtTripTalkSrchCond.schPlaceCont    = schPlaceCont;
        evtTripTalkSrchCond.searchKeyword   = searchKeyword;
        evtTripTalkSrchCond.baseDtime   = baseDtime;
        evtTripTalkSrchCond.schBbcNo    = schBbcNo;

    }
}
