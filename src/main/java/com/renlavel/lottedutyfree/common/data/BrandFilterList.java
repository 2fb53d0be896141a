/*
 * Wraps a single FilterList in a public field that starts as null.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.filter.FilterList;

public class BrandFilterList {
    public FilterList filterList;
}
