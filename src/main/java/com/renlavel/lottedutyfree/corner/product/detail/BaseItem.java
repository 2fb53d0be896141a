/*
 * Empty supertype shared by the code, divider, filter, loading and status items.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

public class BaseItem {
}
