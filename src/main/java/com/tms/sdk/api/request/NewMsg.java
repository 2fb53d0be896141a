package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the member's messages from the push server (newMsg.m). type is "P" for the first fetch
 * and "N" for the messages after reqUserMsgId; msgGrpCd "-1" asks for every group; page and row
 * page the list. On success each message of the reply's "msgs" is stored in the SDK's database.
 */
public class NewMsg extends BaseRequest {

    public NewMsg(Context context) {
        super(context);
    }

    public JSONObject getParam(String type, String reqUserMsgId, String msgGrpCd, String page, String row) {
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", TMSUtil.getUUID(mContext));
            param.put("custId", TMSUtil.getCustId(mContext));
            param.put("type", type);
            param.put("reqUserMsgId", reqUserMsgId);
            param.put("msgGrpCd", msgGrpCd);
            param.put("page", page);
            param.put("row", row);
        } catch (JSONException e) {
            return null;
        }
        return param;
    }

    public void request(String type, String reqUserMsgId, String msgGrpCd, String page, String row,
                        final APIManager.APICallback apiCallback) {
        apiManager.call("newMsg.m", getParam(type, reqUserMsgId, msgGrpCd, page, row), new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject data) {
                if ("000".equals(code) && data != null) {
                    JSONArray msgs = data.optJSONArray("msgs");
                    if (msgs != null) {
                        for (int i = 0; i < msgs.length(); i++) {
                            JSONObject msg = msgs.optJSONObject(i);
                            if (msg != null) {
                                mDB.insertMsg(new Msg(msg));
                            }
                        }
                    }
                }
                answer(apiCallback, code, data);
            }
        });
    }
}
