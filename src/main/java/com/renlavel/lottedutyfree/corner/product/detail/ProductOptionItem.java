/*
 * Product entry for one option: it stores a label, a value and a selected flag next to the Product
 * that the base constructor keeps.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class ProductOptionItem extends ProductItemBase {
    public String label;
    public String value;
    public boolean selected;

    public ProductOptionItem(Product product, boolean selected, String label, String value) {
        super(product);
        this.selected = selected;
        this.label = label;
        this.value = value;
    }
}
