/*
 * A mutable record of five public strings, set together by the constructor with no checks or
 * defaults, so any of them may be null.
 */
package com.renlavel.lottedutyfree.selverel.config;

public class SelverelInfoEntry {

    public String name;
    public String value;
    public String type;
    public String group;
    public String unit;

    public SelverelInfoEntry(String name, String value, String type, String group, String unit) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.group = group;
        this.unit = unit;
    }
}
