/*
 * Base model for a list row: a view type returned by getItemViewType, a span count that defaults
 * to 1, and an untyped data payload set after construction.
 */
package com.renlavel.lottedutyfree.corner.common.model;

public class CornerItem {
  private int itemType;
  private int spanCount;
  private Object data;

  public CornerItem(int typeArg) {
    itemType = -1;
    spanCount = 1;
    itemType = typeArg;
  }

  public Object getData() {
    return data;
  }

  public int getSpanCount() {
    return spanCount;
  }

  public int getItemViewType() {
    return itemType;
  }

  public void setData(Object data) {
    this.data = data;
  }

  public void setSpanCount(int spanCount) {
    this.spanCount = spanCount;
  }

  public void setType(int type) {
    itemType = type;
  }
}
