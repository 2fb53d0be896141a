/*
 * Gson model for a search result response. The top-level object carries the chanelShopNo and
 * onlGrdCd codes, ranked products, the SearchResult body, paging data, the filter block decoded by
 * SearchResultFilter, a locale code, a registration flag, ranked events and related words. Each
 * member is bound to its JSON key by @SerializedName and reached through a plain getter and setter
 * pair; nothing is validated or derived. The inner CommonLocale and PagingInfo classes model the
 * nested commonLocale and pagingInfo objects. Object and list fields stay null when their key is
 * absent, while PagingInfo's int fields fall back to 0.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.renlavel.lottedutyfree.search.result.data.RankedPrdList;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import com.renlavel.lottedutyfree.search.result.data.SearchResult;

public class SearchResultList {
    @SerializedName("chanelShopNo")
    @Expose
    private String chanelShopNo;

    public String getChanelShopNo() {
        return chanelShopNo;
    }

    public void setChanelShopNo(String chanelShopNo) {
        this.chanelShopNo = chanelShopNo;
    }

    @SerializedName("onlGrdCd")
    @Expose
    private String onlGrdCd;

    public String getOnlGrdCd() {
        return onlGrdCd;
    }

    public void setOnlGrdCd(String onlGrdCd) {
        this.onlGrdCd = onlGrdCd;
    }

    /**
     * The JSON key is rankedPrdList1, not rankedPrdList. The field name plays no part in matching,
     * so only the annotation has to follow the server's key.
     */
    @SerializedName("rankedPrdList1")
    @Expose
    private List<RankedPrdList> rankedPrdList = null;

    public List<RankedPrdList> getRankedPrdList() {
        return rankedPrdList;
    }

    public void setRankedPrdList(List<RankedPrdList> rankedPrdList) {
        this.rankedPrdList = rankedPrdList;
    }

    @SerializedName("searchResult")
    @Expose
    private SearchResult searchResult;

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    @SerializedName("pagingInfo")
    @Expose
    private PagingInfo pagingInfo;

    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(PagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    /**
     * The key searchFilter maps onto SearchResultFilter. Every filter group is therefore reached
     * through getSearchResultFilter(), which is null when the response has no searchFilter object.
     */
    @SerializedName("searchFilter")
    @Expose
    private SearchResultFilter searchResultFilter;

    public void setSearchResultFilter(SearchResultFilter searchResultFilter) {
        this.searchResultFilter = searchResultFilter;
    }

    public SearchResultFilter getSearchResultFilter() {
        return searchResultFilter;
    }

    @SerializedName("commonLocale")
    @Expose
    private CommonLocale commonLocale;

    public CommonLocale getCommonLocale() {
        return commonLocale;
    }

    public void setCommonLocale(CommonLocale commonLocale) {
        this.commonLocale = commonLocale;
    }

    /*
    등록여부
     */
    @SerializedName("regYn")
    @Expose
    private String regYn;
    /**
     * Returned exactly as received; the string is not turned into a boolean here, so callers
     * compare its value themselves.
     */
    public String getRegYn() {
        return regYn;
    }
    public void setRegYn(String regYn) {
        this.regYn = regYn;
    }

    /*
    랭킹이벤트
     */
    @SerializedName("rankedEvtList")
    @Expose
    private List<RankedEvtList> rankedEvtList;
    /**
     * The list is returned as stored, so any change a caller makes to it is seen by every later
     * getRankedEvtList() call.
     */
    public List<RankedEvtList> getRankedEvtList() {
        return rankedEvtList;
    }
    public void setRankedEvtList(List<RankedEvtList> rankedEvtList) {
        this.rankedEvtList = rankedEvtList;
    }

    /*
    연관 검색어
     */
    @SerializedName("connectionWordList")
    @Expose
    private List<ConnectionWordList> connectionWordList;

    /**
     * SearchWordChanelList's constructor takes this same ConnectionWordList type, so this list can
     * be passed there unchanged, together with getChanelShopNo().
     */
    public List<ConnectionWordList> getConnectionWordList() {
        return connectionWordList;
    }

    public void setConnectionWordList(List<ConnectionWordList> connectionWordList) {
        this.connectionWordList = connectionWordList;
    }

    /**
     * Models the commonLocale object. Only dprtCd is read from it; Gson skips any other key in
     * that object.
     */
    public class CommonLocale {

        @SerializedName("dprtCd")
        @Expose
        private String dprtCd;

        public String getDprtCd() {
            return dprtCd;
        }

        public void setDprtCd(String dprtCd) {
            this.dprtCd = dprtCd;
        }

    }

    /**
     * Paging values are stored as the server sends them. None is recomputed from totCnt,
     * cntPerPage or curPageNo, so they agree only if the response is consistent.
     */
    public class PagingInfo {

        /**
         * An int field takes 0 when its key is missing, which cannot be told apart from a real
         * zero.
         */
        @SerializedName("totPageCnt")
        @Expose
        private int totPageCnt;

        public int getTotPageCnt() {
            return totPageCnt;
        }

        public void setTotPageCnt(int totPageCnt) {
            this.totPageCnt = totPageCnt;
        }

        @SerializedName("startPage")
        @Expose
        private int startPage;
        @SerializedName("endPage")
        @Expose
        private int endPage;
        @SerializedName("prevStartPage")
        @Expose
        private int prevStartPage;
        @SerializedName("nextStartPage")
        @Expose
        private int nextStartPage;
        @SerializedName("nextEndPage")
        @Expose
        private int nextEndPage;
        /**
         * first, last, prev and next are Boolean wrappers. A missing key leaves them null, and
         * unboxing a getter result into a boolean would then throw NullPointerException.
         */
        @SerializedName("first")
        @Expose
        private Boolean first;
        @SerializedName("last")
        @Expose
        private Boolean last;
        @SerializedName("prev")
        @Expose
        private Boolean prev;

        @SerializedName("next")
        @Expose
        private Boolean next;
        @SerializedName("totCnt")
        @Expose
        private int totCnt;
        @SerializedName("cntPerPage")
        @Expose
        private int cntPerPage;
        @SerializedName("curPageNo")
        @Expose
        private int curPageNo;

        public int getStartPage() {
            return startPage;
        }

        public void setStartPage(int startPage) {
            this.startPage = startPage;
        }

        public int getEndPage() {
            return endPage;
        }

        public void setEndPage(int endPage) {
            this.endPage = endPage;
        }

        public int getPrevStartPage() {
            return prevStartPage;
        }

        public void setPrevStartPage(int prevStartPage) {
            this.prevStartPage = prevStartPage;
        }

        public int getNextStartPage() {
            return nextStartPage;
        }

        public void setNextStartPage(int nextStartPage) {
            this.nextStartPage = nextStartPage;
        }

        public int getNextEndPage() {
            return nextEndPage;
        }

        public void setNextEndPage(int nextEndPage) {
            this.nextEndPage = nextEndPage;
        }

        public Boolean getFirst() {
            return first;
        }

        public void setFirst(Boolean first) {
            this.first = first;
        }

        public Boolean getLast() {
            return last;
        }

        public void setLast(Boolean last) {
            this.last = last;
        }

        public Boolean getPrev() {
            return prev;
        }

        public void setPrev(Boolean prev) {
            this.prev = prev;
        }

        public Boolean getNext() {
            return next;
        }

        public void setNext(Boolean next) {
            this.next = next;
        }

        public int getTotCnt() {
            return totCnt;
        }

        public void setTotCnt(int totCnt) {
            this.totCnt = totCnt;
        }

        public int getCntPerPage() {
            return cntPerPage;
        }

        public void setCntPerPage(int cntPerPage) {
            this.cntPerPage = cntPerPage;
        }

        public int getCurPageNo() {
            return curPageNo;
        }

        public void setCurPageNo(int curPageNo) {
            this.curPageNo = curPageNo;
        }

    }
}
