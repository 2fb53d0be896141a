/*
 * Reports read messages. getParam wraps the reads array with the stored uuid, and request posts it
 * to readMsg.m. On a "000" reply, each entry's msgId is marked read in the SDK's database before
 * the caller's callback runs.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports read messages to the push server (readMsg.m). Each entry is TMSUtil.getReadParam's
 * {msgId, workday}; on success the messages are marked read in the SDK's database.
 */
public class ReadMsg extends BaseRequest {

    public ReadMsg(Context context) {
        super(context);
    }

    public JSONObject getParam(JSONArray reads) {
        JSONObject param = new JSONObject();
        try {
            param.put("uuid", TMSUtil.getUUID(mContext));
            param.put("reads", reads);
        } catch (JSONException e) {
            // A null parameter makes APIManager post an empty JSON object instead.
            return null;
        }
        return param;
    }

    public void request(final JSONArray reads, final APIManager.APICallback apiCallback) {
        apiManager.call("readMsg.m", getParam(reads), new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject data) {
                // A failed call or a null array marks nothing locally.
                if ("000".equals(code) && reads != null) {
                    for (int i = 0; i < reads.length(); i++) {
                        // Entries that are not objects are skipped, and an entry without msgId
                        // passes "" to updateReadMsg.
                        JSONObject read = reads.optJSONObject(i);
                        if (read != null) {
                            mDB.updateReadMsg(read.optString("msgId"));
                        }
                    }
                }
                answer(apiCallback, code, data);
            }
        });
    }
}
