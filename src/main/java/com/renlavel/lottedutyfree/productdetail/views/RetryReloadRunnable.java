/*
 * Polls every 200 ms after a page start and reloads the WebView if pageFinished is still false
 * after enough checks.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import com.renlavel.lottedutyfree.util.FileLogger;

class RetryReloadRunnable implements Runnable{

    final String url;
    final ProductDetailWebViewClient client;
    int retryCount;

    RetryReloadRunnable(ProductDetailWebViewClient client, String url) {
        this.client = client;
        this.url = url;
        retryCount = 0;
    }

    private void retryLoad() {
        retryCount++;
        // Reloads on the eleventh unfinished check, about 2.2 s after the start; the reload's own
        // page start arms a fresh runnable.
        if(retryCount>10) {
            // need to retry load
            FileLogger.logDebug("DjY", "reload url = " + url);
            try {
                client.webView.reload();
            } catch (Exception e) {
            }
        } else {
            try {
                client.webView.postDelayed(this, 200L);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void run() {
        if(!client.pageFinished) {
            retryLoad();
        }
    }

}
