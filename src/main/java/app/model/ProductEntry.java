package app.model;

import com.renlavel.lottedutyfree.common.data.dto.Product;

/**
 * Posted on the event bus when a product list row asks for a restock notice; the product detail
 * screens subscribe to it and open the restock notice for the carried product.
 */
public class ProductEntry {

    private final Product product;

    public ProductEntry(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
