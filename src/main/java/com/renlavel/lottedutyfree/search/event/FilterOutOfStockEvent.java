/*
 * Holds one string, soYn, which is set in the constructor and stays publicly writable afterwards.
 */
package com.renlavel.lottedutyfree.search.event;

public class FilterOutOfStockEvent {
    public String soYn;

    public FilterOutOfStockEvent(String soYn) {
        this.soYn = soYn;
    }
}
