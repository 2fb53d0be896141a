/*
 * Holds one string in a public field that callers may read or reassign.
 */
package com.renlavel.lottedutyfree.web.event;

public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }
}
