/*
 * Shares a link through the Zalo SDK as soon as the object is constructed. If the Zalo package is
 * installed, it sends a feed with a fixed message and title and the link tagged with isrp=za;
 * otherwise it shows a toast.
 */
package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zing.zalo.zalosdk.oauth.FeedData;
import com.zing.zalo.zalosdk.oauth.OpenAPIService;
import com.zing.zalo.zalosdk.oauth.ZaloPluginCallback;

public class ZaloShareUtil {
    private String shareUrl;
    private Activity activity;
    /**
     * Receives the share result and takes no action on either success or failure.
     */
    ZaloPluginCallback callback = new ZaloPluginCallback() {

        @Override
        public void onResult(boolean isSuccess, int errorCode, String message, String data) {
        }

    };

    public ZaloShareUtil(Activity activity, String shareUrl) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        shareToZalo();
    }

    private FeedData createFeedData() {
        FeedData feedData = new FeedData();
        feedData.setMsg("msg");
        feedData.setLinkTitle("title");
        // The tag is appended with '&', so shareUrl is expected to already carry a query string;
        // for example, ...?id=1 becomes ...?id=1&isrp=za.
        feedData.setLink(shareUrl + "&isrp=za");

        return feedData;
    }

    private void shareToZalo() {
        if (isAppInstalled("com.zing.zalo")) {
            OpenAPIService.getInstance().shareMessage(activity, createFeedData(), callback);
        } else {
            AppUtils.showToast(activity, "Ứng dụng Zalo chưa được cài đặt. Vui lòng thử lại sau khi cài đặt ứng dụng.");

        }
    }

    /**
     * Takes a package name; getPackageInfo throws NameNotFoundException for a package that is not
     * installed, and that gives false.
     */
    public boolean isAppInstalled(String uri) {
        PackageManager pm = activity.getPackageManager();
        boolean installed = false;
        try {
            ApplicationInfo applicationInfo = pm.getPackageInfo(uri.trim(),
                    PackageManager.GET_META_DATA).applicationInfo;
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
