/*
 * Deprecated holder with no behavior: it passes a null view to the base class, its bind ignores
 * its arguments, and the nested gift item holder has no fields.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;

import bindable.DetailBindable;

import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

@Deprecated
public class Prd05BenefitReviewViewHolder extends BaseViewHolder implements DetailBindable {
    protected Prd05BenefitReviewViewHolder() {
        super(null);
    }

    class FreeGiftItemViewHolder {
        FreeGiftItemViewHolder() {
        }
    }

    @Override
    public void bind(PrdDetailDataManager dataManager, @NonNull List<Object> payloads) {
    }
}
