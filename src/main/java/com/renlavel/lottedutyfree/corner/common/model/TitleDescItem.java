package com.renlavel.lottedutyfree.corner.common.model;

/**
 * Two-column title and description row, item type 100.
 */
public class TitleDescItem extends TwoSpanCountItem {
  public String title;
  public String desc;

  public TitleDescItem() {
    super(100);
  }

  public TitleDescItem(String title, String desc) {
    super(100);
    this.title = title;
    this.desc = desc;
  }
}
