/*
 * Extends HomeInfo with two BestCategory holders, each wrapping a list of Category filters.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

import java.util.List;

public class Best extends HomeInfo {
    public BestCategory productBestCate;
    public BestCategory brandBestCate;

    /**
     * Non-static inner class, so code creating one directly needs an enclosing Best instance.
     */
    public class BestCategory {
        public List<Category> filterCateList;

    }
}
