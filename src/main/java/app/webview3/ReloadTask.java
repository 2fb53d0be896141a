/*
 * Checks every 400 ms whether the page has finished loading. The first run comes 400 ms after the
 * page starts; each unfinished run reposts itself until the eleventh, which reloads the page once,
 * about 4.4 s after the start.
 */
package app.webview3;

import com.renlavel.lottedutyfree.common.util.Logger;

class ReloadTask implements Runnable {

    final PageWebViewClient pageClient;
    final String url;
    int attempts;

    ReloadTask(PageWebViewClient pageClient, String url) {
        this.pageClient = pageClient;
        this.url = url;
        this.attempts = 0;
    }

    private void retry() {
        attempts++;
        // The count reaches 11 on the eleventh unfinished run.
        if (attempts > 10) {
            Logger.log("DjY", "reload url = " + url);
            try {
                pageClient.webView.reload();
            } catch (Exception e) {
            }
        } else {
            try {
                pageClient.webView.postDelayed(this, 400);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void run() {
        if (!pageClient.pageFinished) {
            retry();
        }
    }
}
