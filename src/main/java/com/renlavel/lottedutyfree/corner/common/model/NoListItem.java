package com.renlavel.lottedutyfree.corner.common.model;

/**
 * Empty-list row with item type 180. topDivider controls the line above it.
 */
public class NoListItem extends TwoSpanCountItem {
  public boolean topDivider = false;

  public NoListItem() {
    super(180);
  }

  public NoListItem(boolean topDivider) {
    super(180);
    this.topDivider = topDivider;
  }
}
