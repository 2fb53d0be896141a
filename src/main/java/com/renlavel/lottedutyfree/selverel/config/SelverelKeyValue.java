/*
 * A mutable pair of public strings, a key and its text, unchecked.
 */
package com.renlavel.lottedutyfree.selverel.config;

public class SelverelKeyValue {

    public String key;
    public String text;

    public SelverelKeyValue(String key, String text) {
        this.key = key;
        this.text = text;
    }
}
