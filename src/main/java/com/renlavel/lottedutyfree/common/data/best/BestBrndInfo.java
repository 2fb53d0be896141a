/*
 * Describes one best-ranked brand: its rank, display shop and brand numbers, image, and list of
 * best products.
 */
package com.renlavel.lottedutyfree.common.data.best;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

import java.util.List;

public class BestBrndInfo {
    public String brandRnk;
    public String dispShopNo;
    public String brndNo;
    public BrandImage brandImage;
    public List<Product> bestBrndPrdInfoList = null;
}
