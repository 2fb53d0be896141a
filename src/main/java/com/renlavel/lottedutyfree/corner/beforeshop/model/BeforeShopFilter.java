/*
 * Holds the filter and sort row of the before-shop list: the active filters, a layout mode decoded
 * from a string code, a total count, and the sort options with the chosen one. setSortOptions
 * picks the first option only when none is chosen yet. The clear methods drop either the brand
 * filters or all filters, in place.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class BeforeShopFilter extends BeforeShopItem {

    public ArrayList<Filter> values;
    /**
     * With 100, none of the three layout checks is true until setLayoutType runs.
     */
    public int layoutType = 100;

    public int totalCount = 0;

    public List<CmCodeInfo> sortOptions;

    public boolean isGridType() {
        return layoutType == 0;
    }

    public boolean isSisngleLine() {
        return layoutType == 1;
    }

    public boolean isBigImageType() {
        return layoutType == 2;
    }

    /**
     * "01" gives 0 (grid), "02" gives 1 (single line) and "03" gives 2 (big image); any other
     * value, null included, falls back to 1.
     */
    public void setLayoutType(String result) {
        if ("01".equals(result)) {
            this.layoutType = 0;
        } else if("02".equals(result)) {
            this.layoutType = 1;
        } else if("03".equals(result)) {
            this.layoutType = 2;
        } else {
            this.layoutType = 1;
        }
    }

    public BeforeShopFilter() {
        super(1005);
    }

    public CmCodeInfo selected;


    /**
     * An earlier selection survives a new option list even if that list does not contain it.
     */
    public void setSortOptions(List<CmCodeInfo> sortOptions) {
        this.sortOptions = sortOptions;
        if (sortOptions != null) {
            if (sortOptions != null && sortOptions.size() > 0) {
                if (selected == null) {
                    selected = sortOptions.get(0);
                }
            }
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing inside the for-each
     * would throw ConcurrentModificationException. Titles are compared to "brands" ignoring case.
     */
    public void clearBrandFilter() {
        if ( values == null ) return;
        ArrayList<Filter> list = new ArrayList<>();
        for(Filter data : values) {
            if ("brands".equalsIgnoreCase(data.title)) {
                list.add(data);
            }
        }
        values.removeAll(list);
    }

    public void clearFilter() {
        if (values != null) {
            values.clear();
        }
    }
}
