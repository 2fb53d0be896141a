package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.common.views.Chip;

/**
 * Chip for one selected search filter. parentKey and index locate it within its group.
 */
public class SearchFilter extends Chip {
    public int index;
    public String key;
    public String name;
    public String value;
    public String parentKey;
    public int viewType;
    /**
     * The constructor leaves this unset, so it stays null until setDivisionCode is called.
     */
    public String divisionCode;

    public SearchFilter(String parentKey, int index, String key, String name, String value, int viewType) {
        this.parentKey = parentKey;
        this.index = index;
        this.key = key;
        this.name = name;
        this.value = value;
        this.viewType = viewType;
    }

    /**
     * The chip shows name, not key or value.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Trims the code (value) and the name that the result screen joins into its query, so a code
     * sent with surrounding spaces does not split into extra terms when codes are joined with
     * spaces. Null stays null.
     */
    public void normalize() {
        if (value != null) value = value.trim();
        if (name != null) name = name.trim();
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }
}
