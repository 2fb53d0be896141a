package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.db.TMSDB;

/**
 * Base of the TMS push server requests: the context, the SDK's database and the API caller.
 */
public class BaseRequest {

    protected final Context mContext;
    protected final TMSDB mDB;
    protected final APIManager apiManager;

    public BaseRequest(Context context) {
        this.mContext = context;
        this.mDB = TMSDB.getInstance(context);
        this.apiManager = new APIManager(context);
    }

    /** Runs callback with the reply, if there is a callback. */
    protected static void answer(APIManager.APICallback callback, String code, org.json.JSONObject data) {
        if (callback != null) {
            callback.response(code, data);
        }
    }
}
