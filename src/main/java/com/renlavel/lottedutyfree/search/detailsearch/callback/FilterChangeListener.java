package com.renlavel.lottedutyfree.search.detailsearch.callback;

/**
 * Receives the choices made in the rows of the filter contents panel. tabPosition is the position
 * of the filter section (the key of its chips), paramKey the request parameter ("tcatCD",
 * "brandNo", "so_YN", ...), value the code sent for it and name the label shown on the chip.
 * position is the row's adapter position or, for the price row, the chosen price range.
 */
public interface FilterChangeListener {

    /** A row of a single or multiple choice list was checked or unchecked. */
    void onItemChecked(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable);

    /** A product option row was checked or unchecked; parentCode is its option division. */
    void onOptionChecked(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable, String parentCode);

    /** A one-value switch row (sold out, reserve price) was turned on or off. */
    void addFilter(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable);

    /** The price range or a product status changed; position is the chosen range or row. */
    void onFilterChanged(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable);
}
