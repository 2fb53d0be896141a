/*
 * Wraps one SearchResultSix entry as a detail-search row; the view type goes to the parent
 * constructor, the entry and its checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultSix;

/**
 * 상품분류 데이터 타입
 */
public class DetailSearchSixType extends DetailSearchContentsData {

    public DetailSearchSixType(int itemType, SearchResultSix data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
