/*
 * Abstract module row that binds from a HomeInfo plus a separate data object supplied by the
 * caller.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import com.renlavel.lottedutyfree.home.data.HomeInfo;

public abstract class ModuleViewHolder extends HomeTitleViewHolderBase {

    public ModuleViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(HomeInfo homeInfo, Object data);
}
