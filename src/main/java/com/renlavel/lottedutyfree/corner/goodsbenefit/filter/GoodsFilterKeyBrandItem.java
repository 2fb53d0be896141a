package com.renlavel.lottedutyfree.corner.goodsbenefit.filter;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyBrandItem;

public class GoodsFilterKeyBrandItem extends FilterKeyBrandItem {

    public GoodsFilterKeyBrandItem() {
    }

    public GoodsFilterKeyBrandItem(String key) {
        super(key);
    }

    public GoodsFilterKeyBrandItem(String key, String displayName) {
        super(key, displayName);
    }

    /**
     * The key string "brands" is stored in every Filter built for this key.
     */
    public static GoodsFilterKeyBrandItem makeKey() {
        return new GoodsFilterKeyBrandItem("brands");
    }

    @Override
    public void updateSelectListDesc() {
        super.updateSelectListDesc();

        // A null or empty description from the base class is shown as "ALL".
        if (TextUtils.isEmpty(desc)) {
            desc = "ALL";
        }
    }
}
