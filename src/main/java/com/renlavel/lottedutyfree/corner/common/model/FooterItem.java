package com.renlavel.lottedutyfree.corner.common.model;

public class FooterItem extends TwoSpanCountItem {
  /**
   * Two-column footer row, item type 199, with no payload.
   */
  public FooterItem() {
    super(199);
  }
}
