/*
 * Callback that receives the ClickItem for a clicked product.
 */
package ui.product;

import app.display.click.ClickItem;

public interface ProductClickListener {
    void onProductClick(ClickItem clickItem);
}
