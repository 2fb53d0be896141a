/*
 * Wraps one SearchResultFive entry as a detail-search row; the view type goes to the parent
 * constructor, the entry and its checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultFive;

/**
 * 성별 데이터 타입
 */
public class DetailSearchFiveType extends DetailSearchContentsData {

    public DetailSearchFiveType(int itemType, SearchResultFive data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
