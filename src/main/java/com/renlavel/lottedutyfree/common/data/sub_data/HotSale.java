/*
 * Data holder extending HomeInfo with a HotSaleCorner, a today string and a FilterList, with no
 * logic of its own.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.common.data.hotsale.HotSaleCorner;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class HotSale extends HomeInfo {
    public HotSaleCorner hotSaleConrNo;
    public String today;
    public FilterList filterList;
}
