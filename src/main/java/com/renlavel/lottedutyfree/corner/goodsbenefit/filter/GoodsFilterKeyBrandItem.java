/*
 * Brand filter group built by makeKey with key "brands". Apart from its constructors, it changes
 * only updateSummary, which replaces a null or empty inherited summary with "ALL".
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.filter;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.corner.filter.model.BrandFilter;

public class GoodsFilterKeyBrandItem extends BrandFilter {

    public GoodsFilterKeyBrandItem() {
    }

    public GoodsFilterKeyBrandItem(String key) {
        super(key);
    }

    public GoodsFilterKeyBrandItem(String key, String displayName) {
        super(key);
        setTitle(displayName);
    }

    public static GoodsFilterKeyBrandItem makeKey() {
        return new GoodsFilterKeyBrandItem("brands");
    }

    @Override
    public void updateSummary() {
        super.updateSummary();

        // TextUtils.isEmpty is true for both null and "", so either result becomes "ALL".
        if (TextUtils.isEmpty(summary)) {
            summary = "ALL";
        }
    }
}
