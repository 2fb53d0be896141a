/*
 * Empty marker object that signals the detail search view should close; it carries no data.
 */
package com.renlavel.lottedutyfree.search.detailsearch.event;

public class DetailSearchViewCloseEvent {
    public DetailSearchViewCloseEvent() {
    }
}
