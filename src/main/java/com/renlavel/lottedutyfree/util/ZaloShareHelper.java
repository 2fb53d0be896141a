/*
 * Shares a link through the Zalo app as soon as the helper is constructed. It first checks that
 * the Zalo package is installed and otherwise shows a message asking the user to install it.
 */
package com.renlavel.lottedutyfree.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zing.zalo.zalosdk.oauth.FeedData;
import com.zing.zalo.zalosdk.oauth.OpenAPIService;
import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

public class ZaloShareHelper {

    private Activity activity;
    private String url;

    /**
     * Empty callback, so the share result is not reported back.
     */
    ZaloPluginCallback callback = (isSuccess, errorCode, message, data) -> {
    };

    public ZaloShareHelper(Activity activity, String url) {
        this.activity = activity;
        this.url = url;

        // Sharing starts inside the constructor, so creating an instance is the whole action.
        share();
    }

    private FeedData buildFeedData() {
        FeedData feedData = new FeedData();

        feedData.setMsg("msg");
        feedData.setLinkTitle("title");
        // The suffix starts with '&', so it fits a url that already has a query. For example,
        // "p?id=1" becomes "p?id=1&isrp=za".
        feedData.setLink(url + "&isrp=za");
        return feedData;
    }

    private void share() {
        if (isAppInstalled("com.zing.zalo")) {
            OpenAPIService.getInstance().shareMessage(activity, buildFeedData(), callback);
        } else {
            HtmlUtil.showMessage(activity, "Ứng dụng Zalo chưa được cài đặt. Vui lòng thử lại sau khi cài đặt ứng dụng.");
        }
    }

    public boolean isAppInstalled(String uri) {
        PackageManager pm = activity.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that
            // exception is the not-installed signal. The name is trimmed first, so surrounding
            // spaces don't cause a miss.
            pm.getPackageInfo(uri.trim(), PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
