/*
 * Builds the filter-key groups for the before-shop screen from a FilterList. It adds a category
 * group, then a brand group built from the local-language and English brand lists, then one group
 * per filterInfoList entry in list order.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;

import com.renlavel.lottedutyfree.common.data.filter.FilterInfoList;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;

import java.util.List;

public class BeforeShopFilterKeyController extends FilterKeyViewController<FilterList> {

    public BeforeShopFilterKeyController(Context context) {
        super(context);
    }

    @Override
    public void bindSelection(FilterList selection) {

        setCategoryFilters(selection.category);
        // categoryGroup is whatever setCategoryFilters left in the inherited field, so that setter
        // has to run first; brandGroup below depends on setBrandFilters the same way.
        addFilterGroup(categoryGroup);

        setBrandFilters(selection.brndFilterListByLang, selection.brndFilterListByEng);
        addFilterGroup(brandGroup);

        List<FilterInfoList> filterGroup = selection.filterInfoList;
        if (filterGroup != null && filterGroup.size() > 0) {
            List<FilterInfoList> filterInfoList = selection.filterInfoList;
            // The soExclList entry is removed from the selection object itself, and only when
            // filterInfoList is non-empty. With a null or empty list the selection is left as it
            // is and no extra groups are added.
            if (selection.has("soExclList")) {
                selection.remove("soExclList");
            }
            for (FilterInfoList filterInfo : filterInfoList) {
                Filter newFilterOption = createFilterGroup(filterInfo.filterSct, filterInfo.filterSctNm);
                setFilterValues(newFilterOption, filterInfo);
                addFilterGroup(newFilterOption);
            }
        }
    }
}
