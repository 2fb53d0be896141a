/*
 * Extends HomeInfo with two String fields, a list of DepartPlace entries, a DepartInfo and a
 * FilterList, all public with no accessors and null until set.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.beforeshop.DepartInfo;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;
import com.renlavel.lottedutyfree.common.data.filter.FilterList;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

import java.util.ArrayList;

public class BeforeShop extends HomeInfo {
    public String wrongDprtPlc;
    public String wrongDprtPlcNm;
    /**
     * Declared as ArrayList rather than List, so only an ArrayList or its subclass can be
     * assigned.
     */
    public ArrayList<DepartPlace> dprtPlcList;
    public DepartInfo departInfo;
    public FilterList filterList;
}
