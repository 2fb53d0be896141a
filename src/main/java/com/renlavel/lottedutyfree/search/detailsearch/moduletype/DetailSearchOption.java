/*
 * Wraps one option value (SearchResultOptionDepth) as a detail-search row, passing the view type
 * up and the value and its checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultOptionDepth;

/**
 * 카테고리 옵션 검색 타입
 */
public class DetailSearchOption extends DetailSearchContentsData {

    public DetailSearchOption(int itemType, SearchResultOptionDepth depth, boolean isChecked) {
        super(itemType);
        setData(depth);
        setChecked(isChecked);
    }

}
