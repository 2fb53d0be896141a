/*
 * Empty BaseItem subtype with no data; only its type sets it apart.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

public class LoadingItem extends BaseItem {
}
