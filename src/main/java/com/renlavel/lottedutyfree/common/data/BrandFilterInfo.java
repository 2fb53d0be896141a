/*
 * Holds a Category list, an int count and two BrndFilter lists, all as public fields with no
 * logic.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.filter.BrndFilter;
import com.renlavel.lottedutyfree.common.data.filter.Category;

import java.util.ArrayList;

public class BrandFilterInfo {
    public ArrayList<Category> filterCateList;
    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    public int allCnt;
    public ArrayList<BrndFilter> filterBrandList;
    public ArrayList<BrndFilter> filterEnBrandList;
}
