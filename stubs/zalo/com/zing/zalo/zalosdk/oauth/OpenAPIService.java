// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk, not on Maven Central): there is no Zalo app to share through, so
// a share answers unsuccessful.
package com.zing.zalo.zalosdk.oauth;

import android.content.Context;

public final class OpenAPIService {
    private static final OpenAPIService INSTANCE = new OpenAPIService();

    private OpenAPIService() {
    }

    public static OpenAPIService getInstance() {
        return INSTANCE;
    }

    public void shareMessage(Context context, FeedData feed, ZaloPluginCallback callback) {
        if (callback != null) {
            callback.onResult(false, -1, "Zalo is not available", null);
        }
    }
}
