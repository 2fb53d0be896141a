/*
 * Wraps a single FilterList, which stays null until assigned.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.data.filter.FilterList;

public class BrandFilterList {

    public FilterList                 filterList;

    public BrandFilterList() {

    }
}
