package com.renlavel.lottedutyfree.event;

import android.view.View;

/**
 * Unlike the other params types, this one does not extend BaseParams and has no rcCode. Fields a
 * constructor leaves unset keep their defaults: empty category strings, cate false, view null,
 * viewXpos 0, searchDefaultPlace false.
 */
public class SearchParams {

    /**
     * Search result screen form: the query, tab (sortType), sort (filterText) and paging fields
     * are set one by one, and the filter values travel in params under their API key names.
     */
    public SearchParams() {
    }

    public SearchParams(String keyword) {
        this.keyWord = keyword;
    }

    public SearchParams(String keyword , String noTrimKeyword) {
        this.keyWord = keyword;
        this.noTrimKeyWord = noTrimKeyword;
    }


    public SearchParams(String keyword , View view) {
        this.keyWord = keyword;
        this.view = view;
    }

    /**
     * The trip talk list selection is written fully qualified. This
     * form records an x position and leaves animationStartView null.
     */
    public SearchParams(String keyword, View view, float xPos, com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent searchListSelectEvent  ,boolean searchDefaultPlace) {
        this.keyWord = keyword;
        this.view = view;
        this.viewXpos = xPos;
        this.searchListSelectEvent = searchListSelectEvent;
        this.searchDefaultPlace = searchDefaultPlace;
    }


    public SearchParams(String keyword , String cateCode, String cateName) {
        this.keyWord = keyword;
        this.cateCode = cateCode;
        this.cateName = cateName;
    }

    public SearchParams(String keyword , String cateCode , String cateName , View view) {
        this.keyWord = keyword;
        this.cateCode = cateCode;
        this.cateName = cateName;
        this.view = view;
    }

    /**
     * Only this form sets cate; every other constructor leaves it false.
     */
    public SearchParams(String keyword , String cateCode , String cateName , View view , boolean cate) {
        this.keyWord = keyword;
        this.cateCode = cateCode;
        this.cateName = cateName;
        this.view = view;
        this.cate = cate;
    }

    /**
     * Like the x-position form, but records a start view instead; viewXpos stays 0 unless
     * setViewXpos is called.
     */
    public SearchParams(String keyword , View view , View animationStartView , com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent searchListSelectEvent , boolean searchDefaultPlace) {
        this.keyWord = keyword;
        this.view = view;
        this.animationStartView = animationStartView;
        this.searchListSelectEvent = searchListSelectEvent;
        this.searchDefaultPlace = searchDefaultPlace;
    }


    String keyWord; // 검색 키워드
    String noTrimKeyWord; // 사용자가 입력한 키워드
    boolean cate = false; // 카테고리 이동 여부

    String cateCode = "";
    String cateName = "";

    View view = null;
    View animationStartView;
    float viewXpos = 0;

    com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent searchListSelectEvent;
    boolean searchDefaultPlace= false;


    /**
     * Set only through setSpell_YN after construction and null until then.
     */
    String spell_YN; //철자 오류 여부  Y / N

    public boolean getCate() {
        return cate;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateName() {
        return cateName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getNoTrimKeyWord() {
        return noTrimKeyWord;
    }

    public void setNoTrimKeyWord(String noTrimKeyWord) {
        this.noTrimKeyWord = noTrimKeyWord;
    }

    public View getView() {
        return view;
    }

    public float getViewXpos() {
        return viewXpos;
    }

    public boolean isSearchDefaultPlace() {
        return searchDefaultPlace;
    }

    public void setSearchDefaultPlace(boolean searchDefaultPlace) {
        this.searchDefaultPlace = searchDefaultPlace;
    }

    public void setViewXpos(float viewXpos) {
        this.viewXpos = viewXpos;
    }

    public String getSpell_YN() {
        return spell_YN;
    }

    public void setSpell_YN(String spell_YN) {
        this.spell_YN = spell_YN;
    }

    public com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent getSearchListSelectEvent() {
        return searchListSelectEvent;
    }

    public void setSearchListSelectEvent(com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent searchListSelectEvent) {
        this.searchListSelectEvent = searchListSelectEvent;
    }

    public View getAnimationStartView() {
        return animationStartView;
    }

    // Search result query. pageSize carries the row offset, pageIndex the rows per request and
    // page the page number (see SearchResultActivity).
    public String searchWord = "";
    public String sortType = "";
    public String filterText = "";
    public int pageSize;
    public int pageIndex;
    public int page;
    public String spellYn = "";
    public String soYn = "";
    public String tcatCd = "";
    public String mcatCd = "";
    public String scatCd = "";
    public String priceMin = "";
    public String priceMax = "";
    public String erpPrdGenValYn = "";
    public String hsaleIconYn = "";
    public String saleIconYn = "";
    public String svmnIconYn = "";
    public String giftIconYn = "";
    public String mblSpprcIconYn = "";
    public String itOnlyBrndYn = "";
    public String onIOnlySaleYn = "";
    public String dfsOnlyYn = "";
    public String newPrdYn = "";
    public String bestPrdYn = "";
    public String bf3hrshpCd = "";
    public String cpnAplyYn = "";
    public String svmnUseRt = "";
    public String prdOptItemCd = "";
    public String fIteCd = "";
    public String brandNo = "";
    public String eventCd = "";
    public String requery = "";
    public String rt = "";
    /** The trip talk product picker's filter text and shop section code (shopSubTpCd). */
    public String filters = "";
    public String sectionCode = "";
    /** Filter values by API key ("tcatCD", "priceMin", "so_YN", ...). */
    public java.util.HashMap<String, String> params = new java.util.HashMap<>();

    private static final String[] FILTER_KEYS = {"tcatCD", "mcatCD", "scatCD", "priceMin", "priceMax",
            "erpPrdGenVal_YN", "hsaleIcon_YN", "saleIcon_YN", "cpnIcon_YN", "svmnIcon_YN", "giftIcon_YN",
            "plusIcon_YN", "mblSpprcIcon_YN", "ItOnlyBrnd_YN", "onIOnlySale_YN", "dfsOnly_YN", "newPrd_YN",
            "bestPrd_YN", "bf3hrshpCD", "so_YN", "cpnAply_YN", "svmnUseRt", "prdOptItemCD", "fIteCD",
            "brandNo", "eventCd", "requery", "rt"};

    /**
     * Fills every filter key that is still missing with "", and the top category with tcatCd, so
     * each request parameter reads a value.
     */
    public void applyDefaults() {
        for (String key : FILTER_KEYS) {
            if (params.get(key) == null) params.put(key, "");
        }
        if (tcatCd != null && !tcatCd.isEmpty()) params.put("tcatCD", tcatCd);
    }

    /**
     * Blanks all filter values (params and the single filter fields); the query, tab, sort and
     * paging stay.
     */
    public void reset() {
        params.clear();
        for (String key : FILTER_KEYS) params.put(key, "");
        tcatCd = mcatCd = scatCd = priceMin = priceMax = erpPrdGenValYn = "";
        hsaleIconYn = saleIconYn = svmnIconYn = giftIconYn = mblSpprcIconYn = "";
        itOnlyBrndYn = onIOnlySaleYn = dfsOnlyYn = newPrdYn = bestPrdYn = bf3hrshpCd = "";
        soYn = cpnAplyYn = svmnUseRt = prdOptItemCd = fIteCd = brandNo = eventCd = requery = rt = "";
    }
}
