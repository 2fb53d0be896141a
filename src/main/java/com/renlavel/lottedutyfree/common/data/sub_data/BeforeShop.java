/*
 * Extends HomeInfo with wrongDprtPlcNm, wrongDprtPlc, dprtPlcList, departInfo and filterList; the
 * no-argument constructor only runs the HomeInfo constructor and leaves these added fields null.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartInfo;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.common.filter.FilterItemList;

import java.util.ArrayList;

public class BeforeShop extends HomeInfo {

    public String                       wrongDprtPlcNm;
    public String                       wrongDprtPlc;
    public ArrayList<DepartPlace>       dprtPlcList;
    public DepartInfo                   departInfo;
    public FilterItemList               filterList;

    public BeforeShop() {
        super();
    }
}
