/*
 * Tab row item holding tab menus built from site codes, plus the currently selected code.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.common.data.sub_data.TabMenuCodeList

class BeforeShopTab : BeforeShopItem(1004) {
    /** 탭 메뉴 */
    var tabMenus: TabMenuCodeList? = null
    var selected: CmCodeInfo? = null

    /**
     * The list must be non-empty; its first entry becomes the selection.
     */
    fun setBeforeShopSites(beforeShopSites: ArrayList<CmCodeInfo>) {
        this.tabMenus = TabMenuCodeList(beforeShopSites)
        this.selected = beforeShopSites[0]
    }

    fun setDepartPlace(selectedPlace: DepartPlace) {
        // The last matching tab wins here, while the other lookups take the first match; no match
        // keeps the previous selection.
        tabMenus?.cmCodeInfoLst?.let {
            for (info in it) {
                if (info.comCd.contains(selectedPlace.dprtArptCd!!)) {
                    selected = info
                }
            }
        }
    }
}
