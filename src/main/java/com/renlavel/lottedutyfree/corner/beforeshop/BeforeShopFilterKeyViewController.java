/*
 * Fills the filter key list from a FilterList: the category key first, then the brand key built
 * from the localized and English brand lists, then one group per FilterInfo entry in list order.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.FilterGroup;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.data.model.category.FilterInfo;

import java.util.List;

public class BeforeShopFilterKeyViewController extends FilterKeyViewController<FilterList> {
    public final String TAG = BeforeShopFilterKeyViewController.class.getSimpleName();



    public BeforeShopFilterKeyViewController(Context context) {
        super(context);
    }

    public BeforeShopFilterKeyViewController(Context context, View topLayout, View bottomLayout) {
        super(context, topLayout, bottomLayout);
    }

    @Override
    public void makeFilterList(FilterList filterContainer) {
        setCategoryFilters(filterContainer.category);
        addItem(categoryKey);

        setBrandFilters(filterContainer.brndFilterListByLang, filterContainer.brndFilterListByEng);
        addItem(brandKey);

        List<FilterInfo> list = filterContainer.filterInfoList;
        // A null or empty filterInfoList leaves only the category and brand keys, and the
        // "soExclList" entry is removed from the container only in this branch.
        if (list != null && list.size() > 0) {
            List<FilterInfo> filterInfoList = filterContainer.filterInfoList;
            if(filterContainer.has("soExclList")) filterContainer.remove("soExclList");

            for (FilterInfo filterInfo : filterInfoList) {
                // Each group is created from the entry's filterSct and filterSctNm and gets its
                // details before it is added.
                FilterGroup filterGroup = createFilterItem(filterInfo.filterSct, filterInfo.filterSctNm);
                setFilterDetails(filterGroup, filterInfo);
                addItem(filterGroup);
            }
        }
    }

}
