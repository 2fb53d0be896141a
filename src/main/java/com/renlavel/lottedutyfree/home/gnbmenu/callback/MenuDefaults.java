/*
 * Declares an empty public class with no fields or methods.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.callback;

public class MenuDefaults {
}
