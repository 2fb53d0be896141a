/*
 * Row holder that shows the detail-guide WebView supplied by PrdDetailDataManager. Its first bind
 * and any payload bind hand that WebView to the base class through setWebView.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;

import java.util.List;

public class PrdWebDetailGuidePageViewHolder extends PrdWebPageViewHolderBase {

    public PrdWebDetailGuidePageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PrdDetailDataManager manager, @NonNull List<Object> dataList) {
        // Skip full rebinds once loaded; only payload updates pass through
        if (isLoaded) {
            // A non-empty dataList is a partial update, so it falls through and attaches the
            // manager's WebView again.
            if (dataList.isEmpty()) {
                return;
            }
        }
        isLoaded = true;

        setWebView(manager.getDetailGuideWebView());
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_web_page, parent, false);
        return new PrdWebDetailGuidePageViewHolder(v);
    }

}
