/*
 * Parses a URL sent from web content into a bridge request. The query parameters class and method
 * name the target, callbackId names the reply, and params holds a JSON object. Each incoming URL
 * is written to the file log before parsing. Parse failures are logged rather than thrown, so
 * construction always yields an object.
 */
package com.renlavel.lottedutyfree.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeCall {
    private final String tag = BridgeCall.class.getSimpleName();

    private String className = "";
    private String methodName = "";
    private String callbackId = "";

    private String paramsString = "";
    private JSONObject params = null;

    public BridgeCall(String url) {
        // Starts as an empty object, so getParams stays non-null when params is missing or not
        // valid JSON.
        this.params = new JSONObject();

        String message = "Web -> App : " + url;

        FileLogger.logErrorToFile(tag, message);
        Uri uri = Uri.parse(url);
        String encodedParamsString;

        try {

            // getQueryParameter returns null for a missing key, which replaces the empty-string
            // default; a present value comes back already percent-decoded.
            this.className = uri.getQueryParameter("class");
            this.methodName = uri.getQueryParameter("method");
            this.callbackId = uri.getQueryParameter("callbackId");

            encodedParamsString = uri.getQueryParameter("params");
            this.paramsString = encodedParamsString;

            if (!TextUtils.isEmpty(this.paramsString)) {
                try {
                    this.params = new JSONObject(this.paramsString);
                } catch (JSONException e) {
                    CrashLogger.logMessage(message);
                    CrashLogger.logException(e);
                }
            }

        } catch (Exception e) {
            CrashLogger.logMessage(message);
            CrashLogger.logException(e);
        }
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getParamsString() {
        return paramsString;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
