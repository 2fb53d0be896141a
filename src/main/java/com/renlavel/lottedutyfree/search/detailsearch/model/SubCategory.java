package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * One value of a product option section (color, size ...): its code, the name shown, its option
 * division (parentCode: "01" values go out as prdOptItemCD, the others as fIteCD) and whether it
 * is selected.
 */
public class SubCategory {
    private final String code;
    private final String name;
    private final String parentCode;
    private boolean selected;

    public SubCategory(String code, String name, String parentCode) {
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
