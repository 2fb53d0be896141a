/*
 * Marker type with no members, usable both as a BaseItem and as a DetailSearchPopupEvent.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.search.data.DetailSearchPopupEvent;

public class DividerItem extends BaseItem implements DetailSearchPopupEvent {
}
