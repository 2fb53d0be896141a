/*
 * Wraps one second-level category depth entry (SearchResultCategoryDepth2) as a detail-search row;
 * the view type goes to the parent, the model and checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultCategoryDepth2;

/**
 * 상세검색 카테고리 타입 서브 데이터
 */
public class DetailSearchCategoryDepthTypeSub extends DetailSearchContentsData {

    public DetailSearchCategoryDepthTypeSub(int itemType, SearchResultCategoryDepth2 data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
