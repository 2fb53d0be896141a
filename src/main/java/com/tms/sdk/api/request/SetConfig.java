/*
 * Sends the push and marketing consent flags with the stored uuid to setConfig.m. Only a "000"
 * reply writes them to the key store as noti_flag and mkt_flag, which TMS.getNotiFlag and
 * getMktFlag read back. Any other code leaves the flags stored before.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the member's push ("notiFlag") and marketing ("mktFlag") consent, "Y" or "N", to the push
 * server (setConfig.m); on success the SDK keeps both flags.
 */
public class SetConfig extends BaseRequest {

    public SetConfig(Context context) {
        super(context);
    }

    public JSONObject getParam(String notiFlag, String mktFlag) {
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", TMSUtil.getUUID(mContext));
            param.put("notiFlag", notiFlag);
            param.put("mktFlag", mktFlag);
        } catch (JSONException e) {
            return null;
        }
        return param;
    }

    public void request(final String notiFlag, final String mktFlag, final APIManager.APICallback apiCallback) {
        apiManager.call("setConfig.m", getParam(notiFlag, mktFlag), new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject data) {
                if ("000".equals(code)) {
                    // Both keys are written before answer, so the callback already reads the new
                    // values. The flags are stored as given and are not checked to be "Y" or "N".
                    DataKeyUtil.setDBKey(mContext, "noti_flag", notiFlag);
                    DataKeyUtil.setDBKey(mContext, "mkt_flag", mktFlag);
                }
                answer(apiCallback, code, data);
            }
        });
    }
}
