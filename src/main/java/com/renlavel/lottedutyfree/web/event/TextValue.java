/*
 * Holds one string in a public field that callers may reassign.
 */
package com.renlavel.lottedutyfree.web.event;

public class TextValue {
    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
