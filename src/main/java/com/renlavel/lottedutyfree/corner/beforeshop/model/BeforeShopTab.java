/*
 * Tab row that lists the supported before-shop sites and tracks which site code is selected.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.TabMenuCodeList;

import java.util.ArrayList;
import java.util.List;

public class BeforeShopTab extends BeforeShopItem {

    public TabMenuCodeList tabMenus;

    public BeforeShopTab() {
        super(1004);
    }

    public CmCodeInfo selected;

    /**
     * Selects the first site, so cmCodeInfos must be non-empty.
     */
    public void setBeforeShopSites(ArrayList<CmCodeInfo> cmCodeInfos) {
        tabMenus = new TabMenuCodeList(cmCodeInfos);
        selected = cmCodeInfos.get(0);
    }

    /**
     * The loop keeps going after a match, so when several codes contain the airport code the last
     * one wins. No match leaves the selection unchanged.
     */
    public void setDepartPlace(DepartPlace place) {
        if ( tabMenus != null ) {
            List<CmCodeInfo> infos = tabMenus.cmCodeInfoLst;
            if ( infos != null ) {
                for (CmCodeInfo info : infos) {
                    if (info.comCd.contains(place.dprtArptCd)) {
                        selected = info;
                    }
                }
            }
        }
    }
}
