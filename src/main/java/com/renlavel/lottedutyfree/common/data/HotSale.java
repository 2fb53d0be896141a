/*
 * Extends HomeInfo with a HotSaleCorner, a FilterList and a today String, all public and null
 * until assigned.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.common.data.hotsale.HotSaleCorner;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class HotSale extends HomeInfo {
    public HotSaleCorner hotSaleConrNo;
    public FilterList filterList;
    public String today;
}
