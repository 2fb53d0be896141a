/*
 * Pairs a SearchWordChanelList with a title string; both are set only by the constructor, and
 * neither has a setter.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

/**
 * 검색어 결과 = 검색어 결과 타이틀 설명
 */
public class SearchResultTitleItem {
    SearchWordChanelList list;
    String title;

    public SearchResultTitleItem(SearchWordChanelList list, String title) {
        this.list = list;
        this.title = title;
    }

    public SearchWordChanelList getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
