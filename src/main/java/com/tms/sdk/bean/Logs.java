package com.tms.sdk.bean;

import android.database.Cursor;

/**
 * One row of the SDK's log table: "A" rows are API calls (api, param, result), "P" rows private
 * logs; time is the time of day "HHmmss".
 */
public class Logs {

    public String logFlag = "";
    public String api = "";
    public String param = "";
    public String result = "";
    public String privateLog = "";
    public String time = "";

    public Logs(Cursor c) {
        logFlag = text(c, "logFlag");
        api = text(c, "api");
        param = text(c, "param");
        result = text(c, "result");
        privateLog = text(c, "privateLog");
        time = text(c, "time");
    }

    private static String text(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? "" : c.getString(index);
    }
}
