// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk, not on Maven Central): a share's outcome.
package com.zing.zalo.zalosdk.oauth;

public interface ZaloPluginCallback {
    void onResult(boolean isSuccess, int errorCode, String message, String data);
}
