/*
 * Runs a keyword search over product options inside the app-wide hidden web view and hands the
 * result back to a caller. findOption serializes each option's name and number to JSON, builds a
 * javascript: URL that calls nativeSearchAutoKeyWord with that list and the keyword, and loads it.
 * The web view reports back through onOptionFound, which this class forwards to the listener from
 * the latest findOption call.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.home.webview.LdfsHiddenWebView;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.List;

public class OptionQueryProvider implements LdfsHiddenWebView.OnOptionResultListener {
    LdfsHiddenWebView webview = null;

    LdfsHiddenWebView.OnOptionResultListener resultListener;

    /**
     * Registers itself as the web view's result listener. When the application has no hidden web
     * view, findOption still stores the listener but runs no script.
     */
    public OptionQueryProvider(Context ctx) {
        webview = LotteApplication.getInstance().getLdfsHiddenWebView();
        if (webview != null)
            webview.setOnOptionFoundListener(this);

    }

    public void findOption(@NonNull List<PrdChocOptItem> sextItemList, String keyword, LdfsHiddenWebView.OnOptionResultListener listener) {
        List<KeywordObject.Keyword> poList = new ArrayList<KeywordObject.Keyword>(sextItemList.size());
        KeywordObject.Keyword poSearch;
        PrdChocOptItem item;
        for (int i = 0; i < sextItemList.size(); i += 1) {
            item = sextItemList.get(i);
            poSearch = new KeywordObject.Keyword(item.prdChocOptNm, item.prdOptNo);
            poList.add(poSearch);

        }
        Gson gson = new Gson();
        String jsonData = gson.toJson(poList);
        // the keyword is passed as an escaped JSON string literal so it cannot break out of the script
        String jsonKeyword = gson.toJson(String.valueOf(keyword));
        String urlString = String.format("javascript:nativeSearchAutoKeyWord(%s, %s)", jsonData, jsonKeyword);
        // Only one listener is kept, so a second call before the first result arrives sends that
        // result to the newer listener.
        resultListener = listener;
        if (webview != null)
            webview.loadUrl(urlString);


    }

    @Override
    public void onOptionFound(@Nullable KeywordObject result) {
        if (resultListener != null)
            resultListener.onOptionFound(result);

    }


}
