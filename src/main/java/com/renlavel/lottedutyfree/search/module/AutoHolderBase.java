/*
 * Common base for the autocomplete view holders, each of which fills its views from an
 * AutoSearchList and the typed keyword through bindView. The static getBaseUrl helpers return base
 * URLs from DefineUrl.
 */
package com.renlavel.lottedutyfree.search.module;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;

public abstract class AutoHolderBase extends RecyclerView.ViewHolder {
    private View mItemView;

    public AutoHolderBase(View view) {
        super(view);
        this.mItemView = view;
    }

    public abstract void bindView(AutoSearchList item, String keyWord);

    public static String getBaseUrl(Context context) {
        return DefineUrl.getBaseUrlWithSlash(context);
    }

    public static String getBaseUrl(Context context, boolean isSsl) {
        // The single isSsl flag is passed to both of DefineUrl's boolean parameters.
        return DefineUrl.getBaseUrl(context, isSsl, isSsl);
    }
}
