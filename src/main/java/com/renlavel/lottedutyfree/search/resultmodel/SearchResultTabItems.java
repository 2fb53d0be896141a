/*
 * Pairs one SearchResult_Detail with a tab index starting at -1 and a text tab count, all public
 * and settable after construction.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.renlavel.lottedutyfree.search.result.data.SearchResult;

/**
 * 검색결과 - 탭별 결과 아이템 설정
 */
public class SearchResultTabItems {
    public SearchResult.SearchResult_Detail detail;
    public int tabIndex = -1;
    public String tabCount = "";

    public SearchResultTabItems(SearchResult.SearchResult_Detail detail) {
        this.detail = detail;
    }
}
