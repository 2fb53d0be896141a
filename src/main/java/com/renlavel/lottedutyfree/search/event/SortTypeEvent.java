/*
 * A SearchEvent carrying one sort-type string, readable through the field or getItemType.
 */
package com.renlavel.lottedutyfree.search.event;

public class SortTypeEvent extends SearchEvent {

    public String sortType;

    public SortTypeEvent(String sortType) {
        this.sortType = sortType;
    }

    public String getItemType() {
        return sortType;
    }

}
