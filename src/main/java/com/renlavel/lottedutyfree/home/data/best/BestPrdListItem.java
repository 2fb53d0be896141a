/*
 * Plain holder grouping a BestPrdItem list, a category name and an index.
 */
package com.renlavel.lottedutyfree.home.data.best;

import java.util.ArrayList;

public class BestPrdListItem{
    public ArrayList<BestPrdItem> bestPrdItems;
    public String catNm;
    public int index;

    /**
     * Stores the given list reference without copying, so later edits to that list show here.
     */
    public BestPrdListItem(ArrayList<BestPrdItem> bestPrdItems, String catNm, int index) {
        this.bestPrdItems = bestPrdItems;
        this.catNm = catNm;
        this.index = index;
    }
}
