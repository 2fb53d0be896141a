package com.renlavel.lottedutyfree.pms;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlavel.lottedutyfree.web.callback.BooleanCallback;
import com.tms.sdk.TMS;
import com.tms.sdk.api.request.Login;
import com.tms.sdk.api.request.Logout;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.api.request.SetConfig;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;

/**
 * The app's registration with the push service (the TMS push SDK): the device id it registered and
 * the user id the service keeps for it; member login/logout, the consent flags and read marks go to
 * the push server through the SDK's requests, and what the server took is kept here too.
 */
public class TmsManager {
    private static final String PREFS = "tms";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_INFO_AGREE = "infoAgreeYn";
    private static final String KEY_AD_AGREE = "adAgreeYn";
    private static final String KEY_READ_PREFIX = "read_";

    private final SharedPreferences preferences;
    private final Context context;

    public TmsManager(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers this device (its UUID) with the push service: TmsSetting's device certification. */
    public void registerDevice(String uuid) {
        TMSUtil.setUUID(context, uuid);
        new TmsSetting(TMS.getInstance(context), context, uuid);
        preferences.edit().putString(KEY_UUID, uuid).apply();
    }

    public String getUuid() {
        return preferences.getString(KEY_UUID, "");
    }

    /**
     * Records the information-notice and advertising agreements ("Y"/"N") the push service sends
     * by (the SDK's SetConfig); the callback hears whether the push server took them and they were kept.
     */
    public void updateMarketingAgreement(String infoAgreeYn, String adAgreeYn, BooleanCallback callback) {
        new SetConfig(context).request(infoAgreeYn, adAgreeYn, (code, reply) -> {
            boolean kept = "000".equals(code)
                    && preferences.edit().putString(KEY_INFO_AGREE, infoAgreeYn).putString(KEY_AD_AGREE, adAgreeYn).commit();
            callback.onResult(kept);
        });
    }

    /** The user id the push service stored for this device; "" before any login. */
    public String getStoredUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    /** Marks the push message (its MSG_ID) as read, on the push server and in the SDK's inbox. */
    public void markMessageRead(String msgId) {
        new ReadMsg(context).request(new JSONArray().put(TMSUtil.getReadParam(msgId)), null);
        preferences.edit().putBoolean(KEY_READ_PREFIX + msgId, true).apply();
    }

    /**
     * Links this device to the member (user id) who logged in (the SDK's Login); the callback hears
     * whether the push server took it and it was kept.
     */
    public void loginWithCallback(String userId, BooleanCallback callback) {
        new Login(context).request(userId, null, (code, reply) -> {
            boolean kept = "000".equals(code) && preferences.edit().putString(KEY_USER_ID, userId).commit();
            callback.onResult(kept);
        });
    }

    /** Unlinks the member from this device (the SDK's Logout). */
    public void logout() {
        new Logout(context).request(null);
        preferences.edit().remove(KEY_USER_ID).apply();
    }
}
