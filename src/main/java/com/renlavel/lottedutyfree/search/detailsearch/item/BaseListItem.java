package com.renlavel.lottedutyfree.search.detailsearch.item;

/**
 * One row of the filter contents list: its view type (101-103 categories, 104 brand, 105 price,
 * 106 reserve price, 107 gender, 108 benefit, 109 status, 110 sold out, 111 coupon, 113 notice,
 * others product options), the model it shows and whether it is selected. The notice row has no
 * model.
 */
public class BaseListItem {
    private final int viewType;
    private final Object data;
    private boolean selected;

    public BaseListItem(int viewType) {
        this(viewType, null, false);
    }

    protected BaseListItem(int viewType, Object data, boolean selected) {
        this.viewType = viewType;
        this.data = data;
        this.selected = selected;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
