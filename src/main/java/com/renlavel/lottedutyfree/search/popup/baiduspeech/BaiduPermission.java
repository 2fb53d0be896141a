/*
 * Declares an empty class with no fields or methods.
 */
package com.renlavel.lottedutyfree.search.popup.baiduspeech;

public class BaiduPermission {
}
