/*
 * Deprecated view holder with no views or bind logic; its protected constructor hands
 * BaseViewHolder a null item view.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.config.viewholder.BaseViewHolder;

@Deprecated
public class PrdRecommandTitle2ViewHolder extends BaseViewHolder {
    protected PrdRecommandTitle2ViewHolder() {
        super(null);
    }
}
