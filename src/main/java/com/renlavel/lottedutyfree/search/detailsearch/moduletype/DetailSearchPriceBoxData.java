/*
 * Wraps a list of price strings as one detail-search box row; unlike the other row types it takes
 * no checked flag.
 */
package com.renlavel.lottedutyfree.search.detailsearch.moduletype;

import java.util.List;

/**
 * 상세검색 가격 데이터 타입 (BOX)
 */
public class DetailSearchPriceBoxData extends DetailSearchContentsData {
    public DetailSearchPriceBoxData(int itemType, List<String> data) {
        super(itemType);
        setData(data);
    }
}
