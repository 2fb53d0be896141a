/*
 * Extends Chip with public, mutable filter fields set through the constructor, plus a division
 * code set separately.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import com.renlavel.lottedutyfree.common.views.Chip;

public class SearchFilter extends Chip {
    public int index;
    public String key;
    public String name;
    public String value;
    public String parentKey;
    /**
     * The constructor does not set this, so it stays null until setDivisionCode is called.
     */
    public String divisionCode;
    public int viewType;

    public SearchFilter(String parentKey, int index, String key, String name, String value, int viewType){
        this.parentKey = parentKey;
        this.index = index;
        this.key = key;
        this.name = name;
        this.value = value;
        this.viewType = viewType;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    /**
     * Returns this class's own name field, so the Chip name reflects whatever was passed to the
     * constructor or assigned later.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }
}
