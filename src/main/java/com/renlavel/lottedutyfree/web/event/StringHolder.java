/*
 * Holds one string, set in the constructor and read through getText.
 */
package com.renlavel.lottedutyfree.web.event;

public class StringHolder {
    private String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
