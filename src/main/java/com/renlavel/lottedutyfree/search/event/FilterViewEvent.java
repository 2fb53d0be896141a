/*
 * Empty base class whose filter subtypes can be handled through one common type.
 */
package com.renlavel.lottedutyfree.search.event;

public class FilterViewEvent {

    public FilterViewEvent() {
    }
}
