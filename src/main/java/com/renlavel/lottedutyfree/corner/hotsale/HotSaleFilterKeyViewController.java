/*
 * Builds the hot-sale filter group list and opens the matching value panel when a group is tapped.
 * bindSelection adds groups in a fixed order: the locally built sale-rate group, then the brand
 * group, then one group per server-supplied filter section. The fkSaleRate field is reused across
 * rebuilds, and makeSaleRateFilter refills its options each time. onItemClick reads the tapped
 * group back from the adapter, picks a value controller by the group's class and type, and then
 * reports the group through onGroupAdded.
 */
package com.renlavel.lottedutyfree.corner.hotsale;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.filter.FilterDtlInfoList;
import com.renlavel.lottedutyfree.common.data.filter.FilterInfoList;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.corner.filter.BrandFilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.BrandFilter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import java.util.ArrayList;

public class HotSaleFilterKeyViewController extends FilterKeyViewController<FilterList> {

    public final String TAG = HotSaleFilterKeyViewController.class.getSimpleName();
    /**
     * Sale-rate group created once per controller; only its title is set in the constructors, and
     * its options are rebuilt on every bindSelection.
     */
    private final Filter fkSaleRate = new Filter("saleRate");


    public HotSaleFilterKeyViewController(Context context) {
        super(context);
        fkSaleRate.setTitle(context.getString(R.string.hotsale_filter_sale_rate));
    }

    /**
     * Binds the value and key views before setting the title; the single-argument constructor
     * leaves binding to the caller.
     */
    public HotSaleFilterKeyViewController(Context context, View valueView, View keyView) {
        super(context);
        bind(context, valueView, keyView);
        fkSaleRate.setTitle(context.getString(R.string.hotsale_filter_sale_rate));
    }


    @Override
    public void bindSelection(FilterList data) {
        // Sale rate is rebuilt and added first, so it always heads the list, followed by the brand
        // group once setBrandFilters has been given both brand lists.
        makeSaleRateFilter();
        addFilterGroup(fkSaleRate);
        setBrandFilters(data.brndFilterListByLang, data.brndFilterListByEng);
        addFilterGroup(brandGroup);

        // With a null or empty filterInfoList only the sale-rate and brand groups are shown.
        if(data.filterInfoList != null && data.filterInfoList.size() > 0) {

            // A soExclList entry in data is removed, when present, before the server sections are
            // turned into groups.
            if (data.has("soExclList"))
                data.remove("soExclList");
            for (FilterInfoList filterInfoList : data.filterInfoList) {
                // Each section becomes a group keyed by filterSct and titled filterSctNm, added in
                // list order after the brand group.
                Filter filterKeyItem = createFilterGroup(filterInfoList.filterSct, filterInfoList.filterSctNm);
                setFilterValues(filterKeyItem, filterInfoList);
                addFilterGroup(filterKeyItem);
            }
        }
    }

    /**
     * Replaces options and selected with new lists, so earlier sale-rate selections are dropped on
     * every rebuild.
     */
    private void makeSaleRateFilter() {
        fkSaleRate.options = new ArrayList<>();
        fkSaleRate.selected = new ArrayList<>();

        FilterInfoList filterInfoList = new FilterInfoList();
        filterInfoList.filterSct = "saleRate";
        filterInfoList.filterSctNm = context.getString(R.string.hotsale_filter_sale_rate);
        filterInfoList.filterDtlInfoList = new ArrayList<>();

        // Only the labels depend on locale; both branches pair them with the same eight values, 90
        // down to 20 in steps of 10, so a chosen value means the same in every locale.
        if(LocaleManager.isZhGroup()) {
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("1.0折","90"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("2.0折","80"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("3.0折","70"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("4.0折","60"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("5.0折","50"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("6.0折","40"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("7.0折","30"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("8.0折","20"));
        } else {
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("90%","90"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("80%","80"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("70%","70"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("60%","60"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("50%","50"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("40%","40"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("30%","30"));
            filterInfoList.filterDtlInfoList.add(new FilterDtlInfoList("20%","20"));
        }

        // Turns each of the eight details into an option of type "saleRate", keeping the 90-to-20
        // order.
        for(int i = 0 ; i < filterInfoList.filterDtlInfoList.size(); i++){
            FilterDtlInfoList filterDtlInfoList = filterInfoList.filterDtlInfoList.get(i);
            fkSaleRate.options.add(new FilterOption(fkSaleRate.type, filterDtlInfoList.filterValue, filterDtlInfoList.filterKey));
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // The group is looked up by adapter position, so position must match the order built in
        // bindSelection.
        Filter item = adapter.getGroup(position);
        // Brand groups get their own value controller and always open with mode 2.
        if (item instanceof BrandFilter) {
            valueController = new BrandFilterValueViewController(context, contentView);
            valueController.setKeyController(this);
            valueController.open(item, 2);
        } else {
            valueController = new HotSaleFilterValueController(context, contentView);
            valueController.setKeyController(this);
            // The second argument to open is 1 for saleRate and prcRngCd, and 2 for the
            // listed list keys. Any other key shows nothing, though onGroupAdded still runs.
            switch (item.type) {
                case "saleRate":
                case "prcRngCd":
                    valueController.open(item, 1);
                    break;
                case "soExclList":
                case "prdAttrCdList":
                case "svmnUseRtRngList":
                case "genList":
                case "fvrList":
                    valueController.open(item, 2);
                    break;
                default:
                    break;


            }
        }
        // Runs for every tap, including a type the switch ignores, and fetches the group from the
        // adapter again.
        onGroupAdded(adapter.getGroup(position));
    }
}
