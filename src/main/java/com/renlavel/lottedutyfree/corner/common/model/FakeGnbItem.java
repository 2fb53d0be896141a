/*
 * Two-span row of type LISTITEM_FAKE_GNB with no fields of its own.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;

public class FakeGnbItem extends TwoSpanCountItem {
  public FakeGnbItem() {
    super(ItemTypeBase.LISTITEM_FAKE_GNB);
  }
}
