/*
 * Splits a URL's query string into class, method, callbackId and params values and also decodes
 * params as a JSON object. Everything happens once in the constructor. Parse failures are logged
 * and leave whatever was already assigned. The getters then return those values; two setters let
 * callers replace callbackId and the JSON object.
 */
package com.renlavel.lottedutyfree.common.data;

import android.net.Uri;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class UrlParseItem {
    private final String TAG = getClass().getSimpleName();

    /**
     * These start as "" but are overwritten by getQueryParameter, which returns null for a missing
     * key, so after construction any of them can be null.
     */
    private String clas = "";
    private String method = "";
    private String callbackId = "";
    private String params = "";
    private JSONObject paramsObj = null;

    public UrlParseItem(String url) {
        // This is created first, so getParamsObj returns an empty object rather than null when
        // params is missing or not valid JSON.
        paramsObj = new JSONObject();

        // Uri.parse runs outside the try, so url must be non-null.
        Uri uri=Uri.parse(url);
        try {
            // getQueryParameter returns the decoded value. On an opaque URI such as mailto: it
            // throws UnsupportedOperationException, which the outer catch logs, and the fields
            // keep their "" defaults.
            clas = uri.getQueryParameter("class");
            method = uri.getQueryParameter("method");
            callbackId = uri.getQueryParameter("callbackId");
            params = uri.getQueryParameter("params");
            // Only non-empty params are parsed; for example, params={"a":1} yields an object with
            // a=1, while params=abc logs the JSONException and keeps the empty object.
            if(!TextUtils.isEmpty(params)){
                try {
                    paramsObj =new JSONObject(params);
                } catch (JSONException e) {
                    LogUtils.log("JSONException e = "+e);
                }
            }
        } catch (Exception e) {
            // Fields assigned before the failure keep their values; the rest keep their defaults.
            LogUtils.log("Exception e = "+e);
        }
    }

    /**
     * 콜백 ID 가져오기
     */
    public String getCallbackId() {
        return callbackId;
    }

    /**
     * 클래스이름 가져오기
     */
    public String getClas() {
        return clas;
    }

    /**
     * 호출 메소드 가져오기
     */
    public String getMethod() {
        return method;
    }
    /**
     * 파라미터 가져오기
     */
    public String getParams() {
        return params;
    }
    /**
     * 파라미터 JSON 객체 가져오기
     */
    public JSONObject getParamsObj() {
        return paramsObj;
    }

    /**
     * 콜백 ID SET
     */
    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }
    /**
     * 파라미터 JSON 객체 SET
     */
    public void setParamsObj(JSONObject paramsObj) {
        // Replaces the parsed object entirely; passing null makes getParamsObj return null.
        this.paramsObj = paramsObj;
    }

}
