/*
 * Two-span empty-list row; topDivider tells NoItemViewHolder whether to show the divider above it,
 * and it is off by default.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class NoListItem extends TwoSpanCountItem {
  public boolean topDivider = false;

  public NoListItem() {
    super(ItemTypeBase.LISTITEM_NO_ITEMS);
  }

  public NoListItem(boolean topDivider) {
    super(ItemTypeBase.LISTITEM_NO_ITEMS);
    this.topDivider = topDivider;
  }
}
