/*
 * Two-span row of type LISTITEM_FOOTER with no fields of its own.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class FooterItem extends TwoSpanCountItem {
  public FooterItem() {
    super(ItemTypeBase.LISTITEM_FOOTER);
  }
}
