/*
 * Wraps a Product at a list position as a ProductItem flagged as a hot-sale entry.
 */
package com.renlavel.lottedutyfree.corner.hotsale.model;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;

public class HotSaleProductItem extends ProductItem {

   public  HotSaleProductItem(int position, Product rawData) {
       super(position, rawData, "");
       // Assigned after the parent constructor returns, so the flag ends up true.
       isHotSale =true;
    }
}
