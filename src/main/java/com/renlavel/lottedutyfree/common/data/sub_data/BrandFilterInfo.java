/*
 * Holds a total count with two BrndFilter lists and one Category list; no field has a default, so
 * each list is null until assigned.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.data.filter.BrndFilter;
import com.renlavel.lottedutyfree.common.data.filter.Category;

import java.util.ArrayList;

public class BrandFilterInfo {
    public int                  allCnt;
    public ArrayList<BrndFilter> filterBrandList;
    public ArrayList<BrndFilter> filterEnBrandList;
    public ArrayList<Category>  filterCateList;


}
