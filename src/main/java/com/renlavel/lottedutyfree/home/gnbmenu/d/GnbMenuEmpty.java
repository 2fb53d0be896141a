/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package com.renlavel.lottedutyfree.home.gnbmenu.d;

public class GnbMenuEmpty {
}
