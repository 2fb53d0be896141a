/*
 * Wraps one brand result as a detail-search list row: the view type goes to the parent
 * constructor, then the brand model and its checked flag are handed to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultBrandList;

/**
 * 상세검색 브랜드 데이터
 */
public class DetailSearchBrandData extends DetailSearchContentsData {

    public DetailSearchBrandData(int itemType, SearchResultBrandList data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
