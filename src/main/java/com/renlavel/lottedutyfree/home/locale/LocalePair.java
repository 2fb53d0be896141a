/*
 * Mutable holder for two public Strings, first and second, both null until assigned.
 */
package com.renlavel.lottedutyfree.home.locale;

public class LocalePair {

    public String first;

    public String second;

}
