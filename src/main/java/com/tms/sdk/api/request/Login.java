package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the member in to the push server (login.m) so pushes are addressed to the customer id;
 * on success the id is kept as the SDK's customer id.
 */
public class Login extends BaseRequest {

    public Login(Context context) {
        super(context);
    }

    public JSONObject getParam(String custId, JSONObject userData) {
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", TMSUtil.getUUID(mContext));
            param.put("custId", custId);
            if (userData != null) {
                param.put("userData", userData);
            }
        } catch (JSONException e) {
            return null;
        }
        return param;
    }

    public void request(final String custId, JSONObject userData, final APIManager.APICallback apiCallback) {
        apiManager.call("login.m", getParam(custId, userData), new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject data) {
                if ("000".equals(code)) {
                    TMSUtil.setCustId(mContext, custId);
                }
                answer(apiCallback, code, data);
            }
        });
    }
}
