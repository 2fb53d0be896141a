package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class ProductItem extends TwoSpanCountItem {
  public Product product;
  public boolean isBeforeShop;
  public boolean isHotSale;  // product HOT SALE 여부

  /**
   * isBeforeShop and isHotSale start false. Callers set them after construction.
   */
  public ProductItem(int type, Product product) {
    super(type);
    this.isBeforeShop = false;
    this.isHotSale = false;
    this.product = product;

    // item type 131 takes a single span
    if (type == 131) {
      setSpanCount(1);
    }
  }
}
