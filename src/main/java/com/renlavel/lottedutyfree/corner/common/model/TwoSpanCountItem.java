/*
 * Base for rows that use span count 2 instead of CornerItem's default of 1.
 */
package com.renlavel.lottedutyfree.corner.common.model;

public class TwoSpanCountItem extends CornerItem {
  public TwoSpanCountItem(int itemType) {
    super(itemType);
    this.setSpanCount(2);
  }
}
