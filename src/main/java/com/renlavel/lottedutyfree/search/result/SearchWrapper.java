package com.renlavel.lottedutyfree.search.result;

/**
 * What the result title row shows: the query as typed and the result it got.
 */
public class SearchWrapper {
    private String query;
    private SearchResult2 result;

    public SearchWrapper(String query, SearchResult2 result) {
        this.query = query;
        this.result = result;
    }

    public String getQuery() {
        return query;
    }

    public SearchResult2 getResult() {
        return result;
    }
}
