package com.renlavel.lottedutyfree.corner.goodsbenefit.filter;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyCategoryItem;

public class GoodsFilterKeyCategoryItem extends FilterKeyCategoryItem {

    public Filter changed = null;

    public GoodsFilterKeyCategoryItem() {
    }

    public GoodsFilterKeyCategoryItem(String key) {
        super(key);
    }

    public GoodsFilterKeyCategoryItem(String key, String displayName) {
        super(key, displayName);
    }

    public static GoodsFilterKeyCategoryItem makeKey() {
        // The key string "category" is stored in every Filter built for this key.
        return new GoodsFilterKeyCategoryItem("category");
    }

    @Override
    public void applySelection() {
        // Applies the selection using this item's own filters and selected lists.
        applySelection(filters, selected);
    }

    @Override
    public void updateSelectListDesc() {
        super.updateSelectListDesc();

        // A null or empty description from the base class is shown as "ALL". This matches the
        // brand key.
        if (TextUtils.isEmpty(desc)) {
            desc = "ALL";
        }
    }
}
