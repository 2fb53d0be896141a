package com.renlavel.lottedutyfree.event;

import android.view.View;

/**
 * Unlike the other params types, this one does not extend BaseParams and has no rcCode. Fields a
 * constructor leaves unset keep their defaults: empty category strings, cate false, view null,
 * viewXpos 0, searchDefaultPlace false.
 */
public class SearchParams {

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
}
