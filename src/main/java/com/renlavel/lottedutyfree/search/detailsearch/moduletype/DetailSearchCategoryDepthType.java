/*
 * Wraps one first-level category depth entry as a detail-search row, passing the view type to the
 * parent and the model and checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultCategoryDepth;

/**
 * 상세검색 카테고리 데이터
 */
public class DetailSearchCategoryDepthType extends DetailSearchContentsData {

    public DetailSearchCategoryDepthType(int itemType, SearchResultCategoryDepth data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
