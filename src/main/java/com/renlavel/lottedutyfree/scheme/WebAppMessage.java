/*
 * Parses a message string from the web side, given as a URI, into its class, method, callbackId
 * and params query parameters, and parses params as JSON into paramsObj. All parsing happens in
 * the constructor; the setters let callers replace the callback id and parsed params afterwards.
 */
package com.renlavel.lottedutyfree.scheme;

import android.net.Uri;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.util.CrashlyticsLogger;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppMessage {

    private final String tag = WebAppMessage.class.getSimpleName();

    private String className = "";
    private String method ="";
    private String callbackId ="";

    private String params ="";
    private JSONObject paramsObj = null;

    public WebAppMessage(String data) {

        // Starting empty means missing or unparseable params leave getParamsObj returning {}
        // instead of null.
        paramsObj = new JSONObject();

        String logData ="Web -> App : " + data;
        Logger.w(tag,  logData);

        Uri mUri = Uri.parse(data);

        // getQueryParameter returns null for an absent key, replacing the "" defaults; on an
        // opaque URI it throws, the outer catch logs it, and the defaults stay.
        try {
            className = mUri.getQueryParameter("class");
            method = mUri.getQueryParameter("method");
            callbackId = mUri.getQueryParameter("callbackId");

            params = mUri.getQueryParameter("params");

            if (!TextUtils.isEmpty(params)) {
                try {
                    // Example: params={"k":1} gives paramsObj {"k":1}; invalid JSON is logged with
                    // the raw message.
                    paramsObj = new JSONObject(params);
                } catch (JSONException e) {
                    CrashlyticsLogger.log(logData);
                    CrashlyticsLogger.logException(e);
                }
            }
        } catch (Exception e) {
            CrashlyticsLogger.log(logData);
            CrashlyticsLogger.logException(e);
        }

    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getClas() {
        return className;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }

    public JSONObject getParamsObj() {
        return paramsObj;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setParamsObj(JSONObject paramsObj) {
        this.paramsObj = paramsObj;
    }
}
