package com.renlavel.lottedutyfree.search.data;

/**
 * An action of the search result filter row for the result screen: open the filter panel, remove
 * one chip (ResultWrapper), reset the filters, change the sort (TextItem) or show the question
 * popup (ViewWrapper).
 */
public interface DetailSearchPopupEvent {
}
