/*
 * Corner entry holding a tab list and the selected tab, with a span count of 1; findSelectTabIndex
 * locates the selection in the list.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.model;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

import java.util.List;

public class CustomerBenefitTabMenuItem extends CornerItem {
    public List<CmCodeInfo> tabList;
    public CmCodeInfo selected;

    /**
     * Leaves tabList null, so findSelectTabIndex returns -1 until a list is assigned.
     */
    public CustomerBenefitTabMenuItem(int type) {
        super(type);
    }

    public CustomerBenefitTabMenuItem(int type, List<CmCodeInfo> tabList) {
        super(type);
        this.tabList = tabList;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    public int findSelectTabIndex() {
        if(tabList != null) {
            // Matches by equals and gives -1 when selected is not in the list.
            return tabList.indexOf(selected);
        }

        return  -1;
    }
}
