/*
 * Mutable holder for a single public String, code, which stays null until assigned.
 */
package com.renlavel.lottedutyfree.home.locale;

public class LocaleCode {
    public String code;
}
