package com.renlavel.lottedutyfree.search.result;

import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;

import java.util.List;

/**
 * Summary of one search for the rows above the result list: the Chanel keyword link, the Chanel
 * brand hits, the related category keywords (also the search items of the title row) and the
 * hit counts.
 */
public class SearchResult2 {
    private String keyword;
    private SearchCountResponse brands;
    private List<ConnectionWordList> categories;
    private SearchCountResponse countInfo;

    public String getKeyword() {
        return keyword;
    }

    public SearchCountResponse getBrands() {
        return brands;
    }

    public List<ConnectionWordList> getCategories() {
        return categories;
    }

    /** The related keywords, the same list as getCategories. */
    public List<ConnectionWordList> getSearchItems() {
        return categories;
    }

    public SearchCountResponse getCountInfo() {
        return countInfo;
    }
}
