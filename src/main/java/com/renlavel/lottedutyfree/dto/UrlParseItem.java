/*
 * Splits a web-to-app call URL into its class, method, callbackId and params query values, and
 * parses params as a JSON object. All parsing happens once, in the constructor. Exceptions in that
 * block go to Crashlytics instead of being thrown, so a field can end up null when its query key
 * is absent.
 */
package com.renlavel.lottedutyfree.dto;

import android.net.Uri;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.util.TraceLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlParseItem {
	private final String TAG = this.getClass().getSimpleName();
	private String clas = "";
	private String method = "";
	private String callbackId = "";
	private String params = "";
	private JSONObject paramsObj = null;

	public UrlParseItem(String url) {
		// Starts as an empty object so getParamsObj returns non-null after construction, even when
		// params is missing or is not valid JSON.
		this.paramsObj = new JSONObject();

		final String msg = "Web -> App : " + url;
		TraceLog.WW(TAG, msg);

		Uri uri = Uri.parse(url);
		try{
			// getQueryParameter returns the first decoded value for the key. On a non-hierarchical
			// URI it throws UnsupportedOperationException, which the outer catch logs, leaving the
			// fields at their empty-string defaults.
			this.clas = uri.getQueryParameter("class");
			this.method = uri.getQueryParameter("method");
			this.callbackId = uri.getQueryParameter("callbackId");
			this.params = uri.getQueryParameter("params");

			if (!TextUtils.isEmpty(params)) {
				try {
					this.paramsObj = new JSONObject(this.params);
				} catch (JSONException e) {
					Crashlytics.log(msg);
					Crashlytics.logException(e);
				}
			}
		}catch (Exception e){
			Crashlytics.log(msg);
			Crashlytics.logException(e);
		}

	}

	public String getClas() {
		return clas;
	}

	public String getMethod() {
		return method;
	}

	public String getCallbackId() {
		return callbackId;
	}

	public String getParams() {
		return params;
	}

	public void setParamsObj(JSONObject paramsObj) {
		this.paramsObj = paramsObj;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public JSONObject getParamsObj() {
		return paramsObj;
	}

}
