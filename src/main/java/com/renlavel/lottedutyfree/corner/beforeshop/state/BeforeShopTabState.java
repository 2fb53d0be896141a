/*
 * Holds the site tab row as a grid-base item with item type 1004: the tab menu codes and the
 * selected one. setBeforeShopSites rebuilds the menu and selects the first site, so it needs a
 * non-empty list.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.state;

import com.renlavel.lottedutyfree.brand.model.CommonCode;
import com.renlavel.lottedutyfree.data.CommonCodeList;
import com.renlavel.lottedutyfree.order.model.departure.CountryAirport;

import java.util.ArrayList;
import java.util.List;

public class BeforeShopTabState extends BeforeShopGridBase {
    public CommonCodeList tabMenus;
    public CommonCode selected;
    public BeforeShopTabState() {
        super(1004);
    }

    public void setBeforeShopSites(ArrayList<CommonCode> lists) {
        this.tabMenus = new CommonCodeList(lists);
        // Any earlier selection is discarded whenever the list is replaced.
        this.selected = lists.get(0);
    }

    public void setDepartPlace(CountryAirport airport) {
        if(tabMenus != null) {
            List<CommonCode> cmCodeInfoLst = tabMenus.cmCodeInfoLst;
            if(cmCodeInfoLst != null) {
                for(CommonCode code : cmCodeInfoLst) {
                    // The loop has no break, so when several codes contain the airport code the
                    // last one is selected; with no match the selection is unchanged.
                    if(code.comCd.contains(airport.dprtArptCd)) {
                        selected = code;
                    }
                }
            }
        }
    }
}
