package com.renlavel.lottedutyfree.search.data;

/**
 * Posted by the result tab row when the user picks another tab. tabType is the row type of the
 * chosen result list: 105 goods, 108 brand, 109 events.
 */
public class TabChangeEvent {
    private final int tabType;

    public TabChangeEvent(int tabType) {
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }
}
