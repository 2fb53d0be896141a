/*
 * Mutable holder for two Strings, built empty and filled by assigning its fields.
 */
package com.renlavel.lottedutyfree.productdetail.pair;

public class StringPair {
    public String first;
    public String second;

    public StringPair() {

    }
}
