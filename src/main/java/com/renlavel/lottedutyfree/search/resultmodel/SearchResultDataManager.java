/*
 * Keeps a single process-wide SearchResultDataManager holding one SearchResultList. The last value
 * set is what every caller of getInstance sees, and it is null until the first set.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

public class SearchResultDataManager {

    /**
     * The holder class is initialised only on the first getInstance call. The JVM runs that
     * initialisation exactly once.
     */
    private static class SearchHolder {
        private static final SearchResultDataManager SEARCH_INSTANCE = new SearchResultDataManager();
    }

    public static SearchResultDataManager getInstance() { return SearchHolder.SEARCH_INSTANCE; }

    private SearchResultList searchResultList;

    private SearchResultDataManager() {
    }

    public void setSearchResultList(SearchResultList searchResultList) {
        this.searchResultList = searchResultList;
    }

    public SearchResultList getSearchResultList() { return this.searchResultList; }
}
