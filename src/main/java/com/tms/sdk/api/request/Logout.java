/*
 * Signs the member out of the push server. getParam reads the stored uuid and customer id, and
 * request posts them to logout.m. Only a "000" reply blanks the stored id; any other code, the
 * network error "-1" included, keeps it.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the member out of the push server (logout.m); on success the SDK forgets the customer id.
 */
public class Logout extends BaseRequest {

    public Logout(Context context) {
        super(context);
    }

    public JSONObject getParam() {
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", TMSUtil.getUUID(mContext));
            param.put("custId", TMSUtil.getCustId(mContext));
        } catch (JSONException e) {
            return null;
        }
        return param;
    }

    public void request(final APIManager.APICallback apiCallback) {
        apiManager.call("logout.m", getParam(), new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject data) {
                if ("000".equals(code)) {
                    // This runs before answer, so the caller's callback already finds the customer
                    // id empty.
                    TMSUtil.setCustId(mContext, "");
                }
                answer(apiCallback, code, data);
            }
        });
    }
}
