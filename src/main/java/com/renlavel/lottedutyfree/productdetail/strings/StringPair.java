/*
 * Mutable pair of strings; with no constructor, both fields start null.
 */
package com.renlavel.lottedutyfree.productdetail.strings;

public class StringPair {
    public String first;
    public String second;
}
