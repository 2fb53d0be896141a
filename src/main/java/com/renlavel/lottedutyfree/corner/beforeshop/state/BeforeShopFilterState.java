/*
 * Holds the state of the filter row as a grid-base corner item with item type 1005. The state
 * covers the sort options and the chosen one, the applied filter values, a list-or-grid layout
 * flag and a total count.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.state;

import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.brand.model.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class BeforeShopFilterState extends BeforeShopGridBase {
    public List<CommonCode> sortOptions;

    public ArrayList<FilterOption> values;
    public int layoutType = 0;     // 0은 리스트, 1은 그리드 타입이다.

    // 선택된 정렬값
    public CommonCode selected;

    public int totalCount = 0;

    public BeforeShopFilterState() {
        super(1005);
    }

    public void setSortOptions(List<CommonCode> options) {
        this.sortOptions = options;
        // Picks the first option only when nothing is chosen yet, so a later call keeps an earlier
        // choice even if the new list lacks it.
        if(sortOptions != null && sortOptions != null && sortOptions.size() > 0) {
            if(selected == null) {
                selected = sortOptions.get(0);
            }
        }
    }

    public void clearBrandFilter() {
        if(values == null) return;
        // Matches are collected first and removed after the loop, since removing from values while
        // iterating it would throw ConcurrentModificationException; the key test ignores case.
        ArrayList<FilterOption> results = new ArrayList<>();
        for(FilterOption value : values) {
            if("brands".equalsIgnoreCase(value.key)) {
                results.add(value);
            }
        }
        values.removeAll(results);
    }

    public void clearFilter() {
        if(values != null) {
            values.clear();
        }
    }

    public boolean isSisngleLine() {
        return layoutType == 0;
    }

    public boolean isGridType() {
        return layoutType == 1;
    }
}
