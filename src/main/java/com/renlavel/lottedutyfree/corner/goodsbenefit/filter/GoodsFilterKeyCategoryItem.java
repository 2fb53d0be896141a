/*
 * Category filter group built by makeKey with key "category". applySelection only defers to
 * CategoryFilter. updateSummary shows "ALL" whenever the inherited summary is null or empty, so
 * the group row always has a label even when nothing is selected.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.filter;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.CategoryFilter;

public class GoodsFilterKeyCategoryItem extends CategoryFilter {

    public Filter changed = null;

    public GoodsFilterKeyCategoryItem() {
    }

    public GoodsFilterKeyCategoryItem(String key) {
        super(key);
    }

    public GoodsFilterKeyCategoryItem(String key, String displayName) {
        super(key);
        setTitle(displayName);
    }

    public static GoodsFilterKeyCategoryItem makeKey() {
        return new GoodsFilterKeyCategoryItem("category");
    }

    @Override
    public void applySelection() {
        super.applySelection();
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
