/*
 * Holds one inbox message and fills it from one of two sources. The Cursor constructor reads a row
 * of the SDK's message table by column name, and the JSONObject constructor reads one entry of the
 * server's reply. The no-argument constructor keeps the defaults for code that sets fields itself,
 * as PushMsg.saveToDb does. Fields start as "", except readYn and delYn, which start as "N".
 */
package com.tms.sdk.bean;

import android.database.Cursor;

import org.json.JSONObject;

/**
 * One push message of the member's inbox, as the push server sends it and the SDK's database keeps
 * it. readYn and delYn are "Y"/"N"; expireDate and regDate are "yyyyMMddHHmmss".
 */
public class Msg {

    /**
     * Lists the same eighteen names the two constructors read, without the row id "_id".
     */
    public static final String[] COLUMNS = {"userMsgId", "msgGrpNm", "appLink", "iconName", "msgId", "pushTitle",
            "pushMsg", "pushImg", "msgText", "msgType", "map1", "map2", "map3", "readYn", "delYn", "expireDate",
            "regDate", "msgGrpCd"};

    /**
     * The row id comes from the table's "_id". The JSON constructor never sets it, so a message
     * built from a server reply keeps "" until it is read back from the database.
     */
    public String id = "";
    public String userMsgId = "";
    public String msgGrpNm = "";
    public String appLink = "";
    public String iconName = "";
    public String msgId = "";
    public String pushTitle = "";
    public String pushMsg = "";
    public String pushImg = "";
    public String msgText = "";
    public String msgType = "";
    public String map1 = "";
    public String map2 = "";
    public String map3 = "";
    /**
     * The message counts as unread and not deleted unless its source says otherwise.
     */
    public String readYn = "N";
    public String delYn = "N";
    public String expireDate = "";
    public String regDate = "";
    public String msgGrpCd = "";

    public Msg() {
    }

    /** A row of the message table; a column the cursor lacks keeps its default. */
    public Msg(Cursor c) {
        id = text(c, "_id", id);
        userMsgId = text(c, "userMsgId", userMsgId);
        msgGrpNm = text(c, "msgGrpNm", msgGrpNm);
        appLink = text(c, "appLink", appLink);
        iconName = text(c, "iconName", iconName);
        msgId = text(c, "msgId", msgId);
        pushTitle = text(c, "pushTitle", pushTitle);
        pushMsg = text(c, "pushMsg", pushMsg);
        pushImg = text(c, "pushImg", pushImg);
        msgText = text(c, "msgText", msgText);
        msgType = text(c, "msgType", msgType);
        map1 = text(c, "map1", map1);
        map2 = text(c, "map2", map2);
        map3 = text(c, "map3", map3);
        readYn = text(c, "readYn", readYn);
        delYn = text(c, "delYn", delYn);
        expireDate = text(c, "expireDate", expireDate);
        regDate = text(c, "regDate", regDate);
        msgGrpCd = text(c, "msgGrpCd", msgGrpCd);
    }

    /** A message of the server's reply; a missing key keeps its default. */
    public Msg(JSONObject o) {
        // optString falls back only when the key is absent. A numeric value such as userMsgId 42
        // comes back as the text "42".
        userMsgId = o.optString("userMsgId", userMsgId);
        msgGrpNm = o.optString("msgGrpNm", msgGrpNm);
        appLink = o.optString("appLink", appLink);
        iconName = o.optString("iconName", iconName);
        msgId = o.optString("msgId", msgId);
        pushTitle = o.optString("pushTitle", pushTitle);
        pushMsg = o.optString("pushMsg", pushMsg);
        pushImg = o.optString("pushImg", pushImg);
        msgText = o.optString("msgText", msgText);
        msgType = o.optString("msgType", msgType);
        map1 = o.optString("map1", map1);
        map2 = o.optString("map2", map2);
        map3 = o.optString("map3", map3);
        readYn = o.optString("readYn", readYn);
        delYn = o.optString("delYn", delYn);
        expireDate = o.optString("expireDate", expireDate);
        regDate = o.optString("regDate", regDate);
        msgGrpCd = o.optString("msgGrpCd", msgGrpCd);
    }

    /**
     * Looks the column up by name on each call, so the cursor may hold any subset of the columns
     * in any order. A column the cursor lacks (index -1) or a null cell returns the field's
     * current default.
     */
    private static String text(Cursor c, String column, String fallback) {
        int index = c.getColumnIndex(column);
        if (index < 0 || c.isNull(index)) {
            return fallback;
        }
        return c.getString(index);
    }
}
