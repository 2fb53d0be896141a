package com.tms.sdk.bean;

import android.content.Context;
import android.os.Bundle;

import com.tms.sdk.db.TMSDB;

/**
 * A push as it arrives in the intent extras: message id ("i"), notification title, text and
 * image, the message body, sound, message type ("t") and data ("d"). It is kept in the SDK's inbox
 * once, by message id.
 */
public class PushMsg {

    public String msgId;
    public String notiTitle;
    public String notiMsg;
    public String notiImg;
    public String message;
    public String sound;
    public String msgType;
    public String data;

    public PushMsg(Bundle extras) {
        Bundle b = extras == null ? new Bundle() : extras;
        msgId = b.getString("i");
        notiTitle = b.getString("notiTitle");
        notiMsg = b.getString("notiMsg");
        notiImg = b.getString("notiImg");
        message = b.getString("message");
        sound = b.getString("sound");
        msgType = b.getString("t");
        data = b.getString("d");
    }

    /** True when message id, title, text or type is missing. */
    public boolean hasMissingFields() {
        return msgId == null || notiTitle == null || notiMsg == null || msgType == null;
    }

    public boolean existsInDb(Context context) {
        return TMSDB.getInstance(context).selectMsgWhereMsgId(msgId) != null;
    }

    /** Adds the push to the inbox as an unread message. */
    public void saveToDb(Context context) {
        Msg msg = new Msg();
        msg.msgId = msgId == null ? "" : msgId;
        msg.pushTitle = notiTitle == null ? "" : notiTitle;
        msg.pushMsg = notiMsg == null ? "" : notiMsg;
        msg.pushImg = notiImg == null ? "" : notiImg;
        msg.msgText = message == null ? "" : message;
        msg.msgType = msgType == null ? "" : msgType;
        msg.map1 = data == null ? "" : data;
        TMSDB.getInstance(context).insertMsg(msg);
    }

    @Override
    public String toString() {
        return "PushMsg{msgId=" + msgId + ", notiTitle=" + notiTitle + ", notiMsg=" + notiMsg + ", notiImg=" + notiImg
                + ", msgType=" + msgType + ", sound=" + sound + ", data=" + data + "}";
    }
}
