package com.renlavel.lottedutyfree.corner.product.detail;

/**
 * Carries no data; only its type sets it apart from other BaseItem rows.
 */
public class DividerItem extends BaseItem {
}
