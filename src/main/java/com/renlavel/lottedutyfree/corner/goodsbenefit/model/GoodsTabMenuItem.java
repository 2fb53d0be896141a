/*
 * Tab-menu row model that holds the tab codes and the selected code; the caller supplies the view
 * type, and the tab list may be left null by the one-argument constructor.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.model;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

import java.util.List;

public class GoodsTabMenuItem extends CornerItem {

    public List<CmCodeInfo> tabList;
    public CmCodeInfo selected;

    public GoodsTabMenuItem(int viewTpType) {
        super(viewTpType);
    }

    public GoodsTabMenuItem(int viewTpType, List<CmCodeInfo> tabMenuItemList) {
        super(viewTpType);
        this.tabList = tabMenuItemList;
    }

    /**
     * Finds selected by CmCodeInfo equality through indexOf. It returns -1 when tabList is null or
     * selected is not in the list, so with tabs [X, Y] and selected Y the result is 1, and with
     * selected Z it is -1.
     */
    public int getSelectIndex() {
        if(tabList != null) {
            return tabList.indexOf(selected);
        }
        return -1;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
