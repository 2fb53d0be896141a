/*
 * Holds one public string value; the constructor replaces the empty default, even with null.
 */
package com.renlavel.lottedutyfree.web.event;

public class DefaultText {
    public String value = "";

    public DefaultText(String value) {
        this.value = value;
    }
}
