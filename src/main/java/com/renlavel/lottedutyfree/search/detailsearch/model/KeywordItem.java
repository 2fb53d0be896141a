package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * One brand of the filter panel's brand list: its brand number (code) and the name shown.
 */
public class KeywordItem {
    private final String code;
    private final String name;

    public KeywordItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
