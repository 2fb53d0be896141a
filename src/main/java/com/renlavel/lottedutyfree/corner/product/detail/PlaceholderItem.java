/*
 * Empty class with no fields and no supertype beyond Object.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

public class PlaceholderItem {
}
