/*
 * Wraps one top-level category result as a detail-search row, passing the view type up and handing
 * the category model and its checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultCategory;

/**
 * 상세검색 카테고리 데이터
 */
public class DetailSearchCategoryType extends DetailSearchContentsData {

    public DetailSearchCategoryType(int itemType, SearchResultCategory data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
