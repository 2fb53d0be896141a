package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports clicked message links to the push server (clickMsg.m); each entry is one click kept in
 * the "click_list" preference.
 */
public class ClickMsg extends BaseRequest {

    public ClickMsg(Context context) {
        super(context);
    }

    public JSONObject getParam(JSONArray clicks) {
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", TMSUtil.getUUID(mContext));
            param.put("clicks", clicks);
        } catch (JSONException e) {
            return null;
        }
        return param;
    }

    public void request(JSONArray clicks, final APIManager.APICallback apiCallback) {
        apiManager.call("clickMsg.m", getParam(clicks), apiCallback);
    }
}
