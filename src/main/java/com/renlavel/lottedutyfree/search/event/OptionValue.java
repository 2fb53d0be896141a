/*
 * Holds a single public string field, soYn, set at construction.
 */
package com.renlavel.lottedutyfree.search.event;

public class OptionValue{

    public String soYn;

    public OptionValue(String soYn) {
        this.soYn = soYn;
    }
}
