/*
 * Base list row carrying a view type, which defaults to 0, and a label.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class FilterRow {
    public int viewType = 0;
    public String label;

    public FilterRow(int viewType){
        this.viewType = viewType;
    }

    public FilterRow(){
    }
}
