/*
 * Final concrete product item that wraps a Product through BaseProductItem unchanged.
 */
package cartmodel;

import com.renlavel.lottedutyfree.common.data.dto.Product;

import app.model.BaseProductItem;

public final class ProductItem extends BaseProductItem {

    public ProductItem(Product product) {
        super(product);
    }
}
