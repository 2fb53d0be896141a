/*
 * Keeps one process-wide holder for the latest keyword search result list and AI search result
 * list, reached through getInstance. Both fields start null and hold whatever a setter last
 * stored; nothing here loads, copies or clears them.
 */
package com.renlavel.lottedutyfree.search.result.data;

import com.renlavel.lottedutyfree.search.result.ai.data.AiSearchList;

public class SearchResultDataManager {

    private SearchResultList searchResultList;

    private AiSearchList aiSearchResultList;

    /**
     * The nested holder class is initialised only on the first getInstance call, so the single
     * instance is created lazily. The JVM's class initialisation makes that creation happen once
     * even when threads race.
     */
    private static class SearchHolder {
        private static final SearchResultDataManager SEARCH_INSTANCE = new SearchResultDataManager();

        static SearchResultDataManager getInstance2(){
           return SEARCH_INSTANCE;
        }
    }

    public AiSearchList getAiSearchResultList() {
        return aiSearchResultList;
    }

    public SearchResultList getSearchResultList() {
        return searchResultList;
    }

    public static SearchResultDataManager getInstance() {
        return SearchHolder.getInstance2();
    }

    private SearchResultDataManager() {

    }

    public void setAiSearchResultList(AiSearchList aiSearchResultList) {
        this.aiSearchResultList = aiSearchResultList;
    }

    public void setSearchResultList(SearchResultList searchResultList) {
        this.searchResultList = searchResultList;
    }
}
