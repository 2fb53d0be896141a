package com.renlavel.lottedutyfree.search.data;

/**
 * The sort the user picked in the filter row, as the API value ("RANK/DESC", "DATE/DESC", ...).
 */
public class TextItem implements DetailSearchPopupEvent {
    private final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
