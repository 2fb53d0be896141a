/*
 * Deprecated price holder with no behavior: it passes a null view to the base class, and its bind
 * ignores both arguments.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;

import bindable.DetailBindable;

import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

@Deprecated
public class Prd04PriceViewHolder extends BaseViewHolder implements DetailBindable {
    protected Prd04PriceViewHolder() {
        super(null);
    }

    @Override
    public void bind(PrdDetailDataManager dataManager, @NonNull List<Object> payloads) {
    }
}
