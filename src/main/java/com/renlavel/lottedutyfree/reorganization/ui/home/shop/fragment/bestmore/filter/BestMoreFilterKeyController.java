/*
 * Turns a FilterList into expandable filter groups and opens a value list when a group is tapped.
 * bindValue builds one group per FilterInfoList entry using the inherited createGroup,
 * setFilterItems and addGroup. onItemClick then takes the tapped group from the adapter and hands
 * it to a new FilterValueListController that points back to this controller.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home.shop.fragment.bestmore.filter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.data.filter.FilterInfoList;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.FilterGroup;
import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.brandsearch.filter.FilterValueListController;

import java.util.List;

public class BestMoreFilterKeyController extends FilterKeyViewController<FilterList> {
    public BestMoreFilterKeyController(Context context) {
        super(context);
    }

    @Override
    public void bindValue(FilterList filterInfoVO) {
        List<FilterInfoList> filterInfo = filterInfoVO.filterInfoList;
        // A null or empty filterInfoList adds no groups.
        if(filterInfo == null) return;
        int size = filterInfo.size();
        if (size ==0) return;

        filterInfo = filterInfoVO.filterInfoList;
        // Drops the soExclList entry before the groups are built, and calls remove only when has
        // reports the key.
        if(filterInfoVO.has("soExclList")) filterInfoVO.remove("soExclList");
        for (FilterInfoList filter : filterInfo) {
            FilterGroup group = createGroup(filter.filterSct, filter.filterSctNm);
            setFilterItems(group, filter);
            addGroup(group);
        }

    }
    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        FilterGroup group = adapter.getGroup(position);
        valueController = new FilterValueListController(context, contentView);
        valueController.setKeyController(this);
        group.expanded = true;
        // The PRC_RNG_CD group is bound with argument 1 and every other group with 2.
        if("PRC_RNG_CD".equals(group.key)){
            valueController.bindGroup(group, 1);
        } else {
            valueController.bindGroup(group, 2);
        }
    }
}
