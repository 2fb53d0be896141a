package com.renlavel.lottedutyfree.corner.common.model;

public class FakeGnbItem extends TwoSpanCountItem {
  /**
   * Two-column row with item type 101 and no payload.
   */
  public FakeGnbItem() {
    super(101);
  }
}
