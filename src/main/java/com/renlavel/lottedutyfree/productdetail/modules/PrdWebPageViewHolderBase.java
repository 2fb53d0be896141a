/*
 * Abstract base for product-detail web-page holders that joins BaseViewHolder with DetailBindable;
 * its protected constructor passes a null item view.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import bindable.DetailBindable;

public abstract class PrdWebPageViewHolderBase extends BaseViewHolder implements DetailBindable {
    protected PrdWebPageViewHolderBase() {
        super(null);
    }
}
