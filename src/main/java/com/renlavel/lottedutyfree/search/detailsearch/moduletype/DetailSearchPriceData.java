/*
 * Wraps one PriceList entry as a detail-search price row, passing the view type up and the entry
 * and its checked flag to setData and setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import com.renlavel.lottedutyfree.search.detailsearch.model.PriceList;

/**
 * 상세검색 가격 데이터
 */
public class DetailSearchPriceData extends DetailSearchContentsData {

    public DetailSearchPriceData(int itemType, PriceList data, boolean isChecked) {
        super(itemType);
        setData(data);
        setChecked(isChecked);
    }

}
