/*
 * Bundles the price filter choices: a list of SearchResultFive entries, a list of price strings,
 * and the index of the selected entry.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

public class PriceList {
    private List<SearchResultFive> priceList;
    private List<String> price;
    /**
     * The index of the chosen entry; nothing here compares it with either list's size.
     */
    private int selectedPosition;

    /**
     * The lists are stored as the caller's references, not as copies, so later changes made by the
     * caller show through the getters.
     */
    public PriceList(List<SearchResultFive> priceList, List<String> price, int position) {
        this.priceList = priceList;
        this.price = price;
        this.selectedPosition = position;
    }

    public List<SearchResultFive> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<SearchResultFive> priceList) {
        this.priceList = priceList;
    }

    public List<String> getPrice() {
        return price;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
