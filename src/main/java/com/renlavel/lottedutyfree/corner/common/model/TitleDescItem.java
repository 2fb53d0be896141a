/*
 * Two-span title row that carries a title and a description; both are null when it is built with
 * the no-argument constructor.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class TitleDescItem extends TwoSpanCountItem {
  public String title;
  public String desc;

  public TitleDescItem() {
    super(ItemTypeBase.LISTITEM_TITILE);
  }

  public TitleDescItem(String title, String desc) {
    super(ItemTypeBase.LISTITEM_TITILE);
    this.title = title;
    this.desc = desc;
  }
}
