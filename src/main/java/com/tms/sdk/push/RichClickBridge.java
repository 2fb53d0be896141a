/*
 * Exposes two methods to page script in a WebView. addRichClick stores a link click as JSON in a
 * preference list, sends a read report for the message, and then sends the whole stored list as
 * clicks; the sent entries are removed when the server accepts them. isReplaceLink always answers
 * true.
 */
package com.tms.sdk.push;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ClickMsg;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.common.util.DateUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods marked with JavascriptInterface can be called from script once an instance is added to a
 * WebView, and they run on a WebView background thread rather than the main thread.
 */
public class RichClickBridge implements ITMSConsts {

    private final Context context;

    public RichClickBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void addRichClick(String msgId, String linkSeq, String linkUrl, String msgPushType) {
        Logger.i("call onRichClick");

        JSONObject jo = new JSONObject();
        // If a put throws, the exception is printed and the partly filled object is still stored
        // and sent below.
        try {
            jo.put("msgId", msgId);
            jo.put("linkSeq", linkSeq);
            jo.put("linkUrl", linkUrl);
            jo.put("msgPushType", msgPushType);
            // The date is taken when the click happens, so a click that stays stored and is sent
            // later keeps that day.
            jo.put("workday", DateUtil.getAsiaNowDate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.d(String.format("msgId:%s,linkSeq:%s,linkUrl:%s,pushMsgId:%s", msgId, linkSeq, linkUrl,
                msgPushType));

        // The click is stored before sending, so the list sent below includes it. The sent clicks
        // are removed only when the server answers "000"; any other result leaves them in preferences.
        TMSUtil.arrayToPrefs(context, "click_list", jo);

        Logger.d("clickList:" + TMSUtil.arrayFromPrefs(context, "click_list"));

        JSONArray readMsgIds = new JSONArray();
        readMsgIds.put(TMSUtil.getReadParam(msgId));

        // The read report has no callback, so its result is never checked.
        new ReadMsg(context).request(readMsgIds, null);

        // Send the stored clicks and remove them once the server accepts them
        final JSONArray sentClicks = TMSUtil.arrayFromPrefs(context, "click_list");
        new ClickMsg(context).request(sentClicks,
                new APIManager.APICallback() {
                    @Override
                    public void response(String resultCode, JSONObject json) {
                        if ("000".equals(resultCode)) {
                            TMSUtil.removeFromPrefs(context, "click_list", sentClicks);
                        }
                    }
                });
    }

    @JavascriptInterface
    public boolean isReplaceLink() {
        Logger.i("call isReplaceLink");
        // The answer depends on no state or argument.
        return true;
    }
}
