package com.tms.sdk;

import android.content.Context;
import android.database.Cursor;

import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

/**
 * Entry of the TMS push SDK for the app: the device UUID, the do-not-disturb window, the sound,
 * vibration and popup settings of incoming pushes and the member's message inbox. Settings are
 * kept in the SDK's key store ("Y"/"N"), messages in its database.
 */
public class TMS {

    private static TMS instance;
    private static TMSPopup popupInstance;

    private final Context context;

    private TMS(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TMS getInstance(Context context) {
        if (instance == null) {
            instance = new TMS(context);
        }
        return instance;
    }

    public static synchronized TMSPopup getPopUpInstance() {
        if (popupInstance == null) {
            popupInstance = new TMSPopup();
        }
        return popupInstance;
    }

    /** Drops the instance; the next getInstance builds a new one. */
    public static synchronized void clear() {
        instance = null;
    }

    private static String yn(boolean flag) {
        return flag ? "Y" : "N";
    }

    public void setUUID(String uuid) {
        TMSUtil.setUUID(context, uuid);
    }

    /** Turns the do-not-disturb window on or off. */
    public void setDoNotDisturb(Context context, boolean on) {
        TMSUtil.setAllowedTime(context, on);
    }

    /**
     * The do-not-disturb window, from start to end ("HHmm"). The SDK keeps the window in which a
     * push is shown (the push receiver's allowed time, first to second time): from its end to its start.
     */
    public void setDoNotDisturbTime(Context context, String start, String end) {
        TMSUtil.setFirstTime(context, end);
        TMSUtil.setSecondTime(context, start);
    }

    public void setRingMode(boolean on) {
        DataKeyUtil.setDBKey(context, "ring_flag", yn(on));
    }

    public void setVibeMode(boolean on) {
        DataKeyUtil.setDBKey(context, "vibe_flag", yn(on));
    }

    /** Whether a push shows the SDK's popup activity. */
    public void setIsPopupActivity(boolean on) {
        TMSUtil.setPopupActivity(context, on);
    }

    /** Whether a push is shown as a notification (false) or by the SDK's own popup (true). */
    public void setNotiOrPopup(boolean popup) {
        TMSUtil.setNotiOrPopup(context, popup);
    }

    public void setPopupNoti(boolean on) {
        DataKeyUtil.setDBKey(context, "popup_noti_flag", yn(on));
    }

    /** Whether the popup is shown and the title it shows. */
    public void setPopupSetting(boolean on, String title) {
        DataKeyUtil.setDBKey(context, "popup_setting_flag", yn(on));
        DataKeyUtil.setDBKey(context, "popup_title", title);
    }

    /** The member's push consent, "Y" or "N" ("" before the server told it). */
    public String getNotiFlag() {
        return DataKeyUtil.getDBKey(context, "noti_flag");
    }

    /** The member's marketing consent, "Y" or "N" ("" before the server told it). */
    public String getMktFlag() {
        return DataKeyUtil.getDBKey(context, "mkt_flag");
    }

    /** The newest userMsgId in the inbox, "-1" when it is empty. */
    public String getMaxUserMsgId() {
        return TMSDB.getInstance(context).selectMaxUserMsgId();
    }

    public int selectNewMsgCnt() {
        return TMSDB.getInstance(context).selectNewMsgCnt();
    }

    /** Page (from 1) of row inbox messages, newest first. The caller closes the cursor. */
    public Cursor selectMsgList(int page, int row) {
        return TMSDB.getInstance(context).selectMsgList(page, row);
    }
}
