package com.tms.sdk.common.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;
import com.tms.sdk.common.security.SA2Dec;
import com.tms.sdk.common.security.SA2Enc;
import com.tms.sdk.push.mqtt.MQTTService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 환경 유틸
 *
 */
public class TMSUtil implements ITMSConsts {

    /**
     *
     * MQTT Server URL SSL/TCP 를 각각 셋팅 <br>
     * @param context  Context
     * @param strSSLUrl [0] SSL url, [1] TCP url
     */
    public static void setMQTTServerUrl(final Context context, final String... strSSLUrl) {
        // Expects at least two values, SSL first and TCP second; fewer throws
        // ArrayIndexOutOfBoundsException. These stored values are read only when mqtt_server_check
        // is "Y", and this method does not set that flag.
        DataKeyUtil.setDBKey(context, "mqtt_server_ssl_url", strSSLUrl[0]);
        DataKeyUtil.setDBKey(context, "mqtt_server_tcp_url", strSSLUrl[1]);
    }

    /**
     * SDK MQTT Server URL Start <br>
     * DB 설정값 또는 프로젝트 환경설정 file에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getMQTTServerUrl(final Context context) {
        String strTokenUrl = "";
        try {
            // Protocol "S" selects the SSL address. Any other value, including unset, selects TCP.
            String strPrivateProtocol = getPrivateProtocol(context);
            // When mqtt_server_check is "Y", the addresses written by setMQTTServerUrl are used.
            // Otherwise they come from the properties file under different key names
            // (mqtt_server_url_ssl / mqtt_server_url_tcp).
            if ("Y".equals(DataKeyUtil.getDBKey(context, "mqtt_server_check"))) {
                if ("S".equals(strPrivateProtocol)) {
                    strTokenUrl = DataKeyUtil.getDBKey(context, "mqtt_server_ssl_url");
                } else {
                    strTokenUrl = DataKeyUtil.getDBKey(context, "mqtt_server_tcp_url");
                }
            } else {
                if ("S".equals(strPrivateProtocol)) {
                    strTokenUrl = ProPertiesFileUtil.getString(context, "mqtt_server_url_ssl");
                } else {
                    strTokenUrl = ProPertiesFileUtil.getString(context, "mqtt_server_url_tcp");
                }
            }
            // The system property lotte.mqtt.url (a broker's tcp:// address)
            // takes the place of the address found.
            String broker = System.getProperty("lotte.mqtt.url");
            if (broker != null) {
                strTokenUrl = broker;
            }
            // Callers get "" rather than null when no address is found, and also when reading
            // fails.
            if (strTokenUrl == null || strTokenUrl.equals("") ) {
                strTokenUrl = "";
            }
        } catch (Exception e) {
            strTokenUrl = ""; e.printStackTrace();
        }
        return strTokenUrl;
    }

    /**
     * SDK App Key Start <br>
     * APP Key를 설정한다.<br>
     * @param context Context
     * @param strKey App Key
     */
    public static void setApplicationKey(final Context context, final String strKey) {
        DataKeyUtil.setDBKey(context, "app_key", strKey);
    }

    /**
     * SDK App Key Start <br>
     * APP Key를 가져온다.<br>
     * @param context Context
     * @return String App Key
     */
    public static String getApplicationKey(final Context context) {
        String  strKey = "";
        try {
            // Same switch as the other getters: app_key_check "Y" reads the stored key, and
            // anything else reads the properties file. Unlike getServerUrl, no null-to-empty step
            // follows, so whatever the source returns is passed through.
            if ("Y".equals(DataKeyUtil.getDBKey(context, "app_key_check"))) {
                strKey = DataKeyUtil.getDBKey(context, "app_key");
            } else {
                strKey = ProPertiesFileUtil.getString(context, "app_key");
            }
        } catch (Exception e) {
            strKey = ""; e.printStackTrace();
        }
        return strKey;
    }

    /**
     * SDK POST Data 전송 API SERVER URL 설정 <br>
     * @param context Context
     * @param strServerUrl Url
     */
    public static void setServerUrl(final Context context, final String strServerUrl) {
        DataKeyUtil.setDBKey(context, "server_url", strServerUrl);
    }

    /**
     * SDK POST Data 전송 API SERVER URL 가져오기 : 웹서버 기본 URL <br>
     * @param context Context
     * @return
     */
    public static String getServerUrl(final Context context) {
        String strPostUrl = "";
        try {
            // The DB key is server_url while the properties key is api_server_url.
            if ("Y".equals(DataKeyUtil.getDBKey(context, "api_server_check"))) {
                strPostUrl = DataKeyUtil.getDBKey(context, "server_url");
            } else {
                strPostUrl = ProPertiesFileUtil.getString(context, "api_server_url");
            }
            // Normalises null to "" so callers never see null.
            if (strPostUrl == null || strPostUrl.equals("") ) {
                strPostUrl = "";
            }
        } catch (Exception e) {
            strPostUrl = ""; e.printStackTrace();
        }
        return strPostUrl;
    }

    /**
     * 구글 GCM 토큰 설정 <br>
     * @param context Context
     * @param strToken Google GCM Token
     */
    public static void setGCMToken(final Context context, final String strToken) {
        DataKeyUtil.setDBKey(context, "registration_id", strToken);
    }

    /**
     * 구글 GCM 토큰 가져오기 <br>
     * @param context Context
     * @return Google GCM Token
     */
    public static String getGCMToken(final Context context) {
        return DataKeyUtil.getDBKey(context, "registration_id");
    }



    /**
     * TMS UUID 사용시 설정 파일 Flag 설정된것 조회<br>
     * @param context Context
     * @return String
     */
    public static String getEnableUUIDFlag(final Context context) {
        String strEnableTmsUUID = "";
        try {
            strEnableTmsUUID = ProPertiesFileUtil.getString(context, "enable_TmsUUID");
            // An absent setting means enabled ("Y"), but a read failure means disabled ("N"). An
            // empty string is returned unchanged.
            if (strEnableTmsUUID == null) strEnableTmsUUID = "Y";
        } catch (Exception e) {
            strEnableTmsUUID = "N"; e.printStackTrace();
        }
        return strEnableTmsUUID;
    }

    /**
     * 구글 ADID 셋팅<br>
     * 설정된 ADID를 셋팅한다.<br>
     * @param context Context
     * @param strADID Google ADID
     */
    public static void setADID(final Context context, final String strADID) {
        DataKeyUtil.setDBKey(context, "google_adid", strADID);
    }

    /**
     * 구글 ADID 가져오기 <br>
     * @param context Context
     * @return Google ADID
     */
    public static String getADID(final Context context) {
        return DataKeyUtil.getDBKey(context, "google_adid");
    }

    /**
     * SDK UUID DB 쓰기 <br>
     * @param context Context
     * @param strUUID UUID
     */
    public static void setUUID(final Context context, final String strUUID) {
        DataKeyUtil.setDBKey(context, "unique_id", strUUID);
    }

    /**
     * SDK UUID UUID 가져오기 <br>
     * @param context Context
     * @return UUID
     */
    public static String getUUID(final Context context) {
        return DataKeyUtil.getDBKey(context, "unique_id");
    }

    /**
     * SDK Encryption Key 설정 <br>
     * @param context Context
     * @param strKey KEY
     */
    public static void setEncKey(final Context context, final String strKey) {
        String strEncryptedEncKey = "";
        // The key is stored only in encoded form. getEncKey decodes with the same second argument,
        // so both must change together or previously stored keys can no longer be read.
        strEncryptedEncKey = SA2Enc.encode(strKey, "SA2_KEY_PLACEHOLDER");
        DataKeyUtil.setDBKey(context, "enc_key", strEncryptedEncKey);
        Prefs pref = new Prefs(context);
        // A copy also goes to prefs, but getEncKey reads only the DB entry.
        pref.putString("pref_enc_key", strEncryptedEncKey);
    }

    /**
     * SDK Encryption Key 가져오기 <br>
     * @param context Context
     * @return KEY
     */
    public static String getEncKey(final Context context) {
        return SA2Dec.decrypt(DataKeyUtil.getDBKey(context, "enc_key"), "SA2_KEY_PLACEHOLDER");
    }

    /**
     * SDK UserID 설정 <br>
     * @param context Context
     * @param strAppUserId User Id
     */
    public static void setAppUserId(final Context context, final String strAppUserId) {
        CLog.d("setAppUserId : " + strAppUserId);
        DataKeyUtil.setDBKey(context, "app_user_id", strAppUserId);
        Prefs pref = new Prefs(context);
        // Also mirrored into prefs, but getAppUserId reads only the DB entry.
        pref.putString("pref_app_user_id", strAppUserId);
    }
    /**
     * SDK UserID 가져오기<br>
     * @return String App User ID
     */
    public static String getAppUserId(final Context context) {
        String strDBStoredUserId = DataKeyUtil.getDBKey(context, "app_user_id");
        CLog.d("getAppUserId strDBKey : " + strDBStoredUserId);
        return strDBStoredUserId;
    }

    /**
     * SDK TMS 서버 설정 값 Cust ID 설정 <br>
     * @param context Context
     * @param strCustId User Id
     */
    public static void setCustId(final Context context, final String strCustId) {
        DataKeyUtil.setDBKey(context, "cust_id", strCustId);
    }
    /**
     * SDK TMS 서버 설정 값 Cust ID 가져오기<br>
     * @return Cust ID
     */
    public static String getCustId(final Context context) {
        return DataKeyUtil.getDBKey(context, "cust_id");
    }

    /**
     * 푸쉬 리스트 메인 액티비티 파라미터 넘길때 팝업을 띄울지 말지 여부 셋팅 <br>
     * @param context Context
     * @param isPopup Boolean
     */
    public static void setPopupActivity(final Context context, final Boolean isPopup) {
        // The comparison unboxes isPopup, so null throws NullPointerException. The getter treats
        // any value other than "Y", including unset, as false.
        DataKeyUtil.setDBKey(context, "ispopup_activity", isPopup == true ? "Y" : "N");
    }
    /**
     * 푸쉬 리스트 메인 액티비티 파라미터 넘길때 팝업을 띄울지 말지 여부 조회 <br>
     * @param context Context
     * @return Boolean
     */
    public static Boolean getPopupActivity(final Context context) {
        return "Y".equals(DataKeyUtil.getDBKey(context, "ispopup_activity"));
    }

    /**
     * TMS.SDKTYPE 타입 설정값을 설정 <br>
     * @param context Context
     * @param isSDKType SDK 타입 여부
     */
    public static void setNotiOrPopup(final Context context, final Boolean isSDKType) {
        // Same unboxing as setPopupActivity: null throws NullPointerException, and unset reads
        // back as false.
        DataKeyUtil.setDBKey(context, "notiorpopup_setting", isSDKType == true ? "Y" : "N");
    }
    /**
     * TMS.SDKTYPE 타입 설정값 조회 <br>
     * @param context Context
     * @return SDK 타입 여부
     */
    public static Boolean getNotiOrPopup(final Context context) {
        return "Y".equals(DataKeyUtil.getDBKey(context, "notiorpopup_setting"));
    }

    /**
     * Stored only in prefs, unlike most settings here, which go to the DB through DataKeyUtil.
     */
    public static void setDeviceCertStatus(Context context, String isCertStatus) {
        Prefs pref = new Prefs(context);
        pref.putString("pref_devicecert_status", isCertStatus);
    }

    public static String getDeviceCertStatus(Context context) {
        Prefs pref  = new Prefs(context);
        return pref.getString("pref_devicecert_status");
    }

    public static void setLicenseFlag(final Context context, final String strFlag) {
        DataKeyUtil.setDBKey(context, "license_flag", strFlag);
    }

    public static String getLicenseFlag(final Context context) {
        return DataKeyUtil.getDBKey(context, "license_flag");
    }

    public static void setSDKLockFlag(final Context context, final String strFlag) {
        DataKeyUtil.setDBKey(context, "sdk_lock_flag", strFlag);
    }

    public static String getSDKLockFlag(final Context context) {
        return DataKeyUtil.getDBKey(context, "sdk_lock_flag");
    }



	/**
     * GCM PROJECT ID Start<br>
     * GCM Sender id 조회<br>
     * @param context Context
     * @return String
     */
    public static String getGCMProjectId(final Context context) {
        return ProPertiesFileUtil.getString(context, "gcm_project_id");
    }

    /**
     * SDK MQTTFLAG Start<br>
     * mqtt 프로젝트 환경설정 file에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getMQTTFlag(final Context context) {
        String strEnableMQTTService = "";
        try {
            strEnableMQTTService = ProPertiesFileUtil.getString(context, "mqtt_flag");
            // An empty or missing value means "N", the same result as a read failure.
            if (strEnableMQTTService == null || strEnableMQTTService.equals("") ) {
                strEnableMQTTService = "N";
            }
        } catch (Exception e) {
            strEnableMQTTService = "N"; e.printStackTrace();
        }
        return strEnableMQTTService;
    }

    /**
     * SDK PRIVATEFLAG START<br>
     * private 모드 사용여부를 DB에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getPrivateFlag(final Context context) {
        return DataKeyUtil.getDBKey(context, "private_flag");
    }

    /**
     * Private 모드 사용여부 DB에 입력<br>
     * @param context Context
     * @param strFlag flag
     */
    public static void setPrivateFlag(final Context context, final String strFlag) {
        DataKeyUtil.setDBKey(context, "private_flag", strFlag);
    }

    /**
     * SDK PRIVATELOGFLAG START<br>
     * private 모드 로그 사용여부를 DB에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getPrivateLogFlag(final Context context) {
        return DataKeyUtil.getDBKey(context, "private_log_flag");
    }

    /**
     * Private Protocol 정보 가져오기<br>
     * @param context Context
     */
    public static String getPrivateProtocol(final Context context) {
        // A value of "S" makes getMQTTServerUrl choose the SSL address.
        return DataKeyUtil.getDBKey(context, "private_protocol");
    }

    /**
     * Private Protocol 정보 설정하기<br>
     * @param context Context
     */
    public static void setPrivateProtocol(final Context context, final String strPrivateProtocol) {
        DataKeyUtil.setDBKey(context, "private_protocol", strPrivateProtocol);
    }

    /**
     * SDK MQTTSERVERKEEPALIVE START <br>
     * mqtt 프로젝트 환경설정 file에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getMQTTServerKeepAlive(final Context context) {
        String strEnableMQTTKeepAlive = "";
        try {
            strEnableMQTTKeepAlive = ProPertiesFileUtil.getString(context, "mqtt_server_keepalive");
            if (strEnableMQTTKeepAlive == null || strEnableMQTTKeepAlive.equals("") ) {
                // Returned as a string for callers to parse. Empty, missing or failing reads all
                // give "400".
                strEnableMQTTKeepAlive = "400";
            }
        } catch (Exception e) {
            strEnableMQTTKeepAlive = "400"; e.printStackTrace();
        }
        return strEnableMQTTKeepAlive;
    }

    /**
     * SDK MQTTPOLLINGINTERVAL START <br>
     * mqtt 프로젝트 환경설정 file에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getMQTTPollingInterval(final Context context) {
        String strEnableMQTTPollingInterval = "";
        try {
            strEnableMQTTPollingInterval = ProPertiesFileUtil.getString(context, "mqtt_polling_interval");
            if (strEnableMQTTPollingInterval == null || strEnableMQTTPollingInterval.equals("") ) {
                // Empty, missing or failing reads all give "1800".
                strEnableMQTTPollingInterval = "1800";
            }
        } catch (Exception e) {
            strEnableMQTTPollingInterval = "1800"; e.printStackTrace();
        }
        return strEnableMQTTPollingInterval;
    }

    /**
     * SDK MQTTPOLLINGFLAG START <br>
     * mqtt 프로젝트 환경설정 file에서 가져온다.<br>
     * @param context Context
     * @return String
     */
    public static String getMQTTPollingFlag(final Context context) {
        String strEnableMQTTPollingFlag = "";
        try {
            strEnableMQTTPollingFlag = ProPertiesFileUtil.getString(context, "mqtt_polling_flag");
            if (strEnableMQTTPollingFlag == null || strEnableMQTTPollingFlag.equals("") ) {
                // Empty, missing or failing reads all give "N".
                strEnableMQTTPollingFlag = "N";
            }
        } catch (Exception e) {
            strEnableMQTTPollingFlag = "N"; e.printStackTrace();
        }
        return strEnableMQTTPollingFlag;
    }

    /**
     * 빅텍스트 노티 내용 (meta-data TMS_NOTI_CONTENT) <br>
     * @param context Context
     */
    public static String getBigNotiContextMsg(final Context context) {
        String msg = "";
        try {
            Context ctx = context;
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // Every Exception is caught here, as in the icon lookups, so a missing entry gives "".
            // The value is trimmed before it is returned.
            msg = aBundle.get("TMS_NOTI_CONTENT").toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 작은 아이콘 이미지 fetch<br>
     * @param context Context
     * @return int
     */
    public static int getIconId(final Context context) {
        try {
            Context ctx = context;
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // Any failure yields 0: no meta-data bundle, no TMS_SET_ICON entry, or a non-integer
            // value.
            int iconId = (Integer) aBundle.get("TMS_SET_ICON");
            return iconId;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 큰 아이콘 이미지 fetch<br>
     * @param context Context
     * @return int
     */
    public static int getLargeIconId(final Context context) {
        try {
            Context ctx = context;
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // Any failure yields 0: no meta-data bundle, no TMS_SET_LARGE_ICON entry, or a
            // non-integer value.
            int largeiconId = (Integer) aBundle.get("TMS_SET_LARGE_ICON");
            return largeiconId;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getNotiSound(final Context context) {
        int soundID = 0;
        try {

            Context ctx = context;
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            // Stays 0 on any failure, as with the icon lookups.
            soundID = (Integer) aBundle.get("TMS_SET_NOTI_SOUND");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return soundID;
    }

    /**
     * 노티 바탕 색상 <br>
     * @param context Context
     */
    public static String getNotiBackColor(final Context context) {
        String msg = "";
        try {
            Context ctx = context;
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA );
            Bundle aBundle = ai.metaData;
            // Same handling as getBigNotiContextMsg: every Exception is caught.
            msg = aBundle.get("TMS_NOTI_BACK").toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // row data 를 이용해서 a href 가 포함된 text 를 찾아서 링크 부분을 Map 에 순서대로 저장
    @SuppressLint("UseSparseArrays")
    public static Map<Integer, String> getLinkFromHtml(String strRowData) {
        Map<Integer, String> strLinks = new HashMap<Integer, String>();
        // Group 1 takes an optional opening quote, and \1 requires the same quote to close. Group
        // 2 is therefore the bare href, with no quotes, whitespace or '>'. Matching is
        // case-sensitive and '.' does not cross line breaks, so <A HREF> or an anchor split across
        // lines is not picked up.
        Pattern pattern = Pattern.compile("<a\\s*href\\s*=\\s*([\"']*)([^\"'>\\s]+)\\1(.*?)>(.*?)</a>");

        Matcher match = pattern.matcher(strRowData);
        // Keys start at 1 and follow document order. For <a href="x">A</a><a href="y">B</a> the
        // map is {1=x, 2=y}. Input with no anchors yields an empty map.
        int matcherCount = 1;
        while(match.find()) {
            strLinks.put(matcherCount, match.group(2));
            matcherCount = matcherCount + 1;
        }
        return strLinks;
    }

    // js function 이 포함된 text 를 가져옴
    public static String getAddScript(Context context) {
        String strJsFunction = "";

        try {
            InputStream open = context.getAssets().open("tms-sdk.js");
            // Reads the whole asset into one buffer sized by available() and decodes it with the
            // platform default charset. An IOException leaves the result as "".
            byte[] buf = new byte[open.available()];
            open.read(buf);
            open.close();
            strJsFunction = new String(buf);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return strJsFunction;
    }

    // a href 가 포함된 text 를 사용자 지정 안드로이드 함수 링크로 변경
    public static String replaceLink(String strRowData) {
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("<a\\s*href\\s*=\\s*([\"']*)([^\"'>\\s]+)\\1(.*?)>(.*?)</a>");

        Matcher matcher = pattern.matcher(strRowData);
        int matcherCount = 1;
        while (matcher.find()) {
            String match = matcher.group(0);
            String link = matcher.group(2);
            // Only the text inside this one anchor is changed. appendReplacement copies the text
            // between matches unchanged, and appendTail below adds whatever follows the last
            // anchor.
            match = match.substring(0, matcher.start(2) - matcher.start(0)) + "click://" + matcherCount
                    + match.substring(matcher.end(2) - matcher.start(0));
            matcherCount = matcherCount + 1;
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(match));
        }
        matcher.appendTail(stringBuffer);

        return stringBuffer.toString();
    }

    /**
     * 현재 top 에있는 activity 정보 String 타입으로 리턴<br>
     * @param context Context
     * @return String[]
     */
    public static String[] findTopActivity(Context context) {
        String[] result = new String[2];
        ActivityManager aManager = (ActivityManager)context.getSystemService(context.ACTIVITY_SERVICE);
        // Asks for at most one task. If the list is empty, both result entries stay null.
        List<ActivityManager.RunningTaskInfo> info = aManager.getRunningTasks(1);
        for ( ActivityManager.RunningTaskInfo aInfo : info ) {
            result[0] = aInfo.topActivity.getPackageName();
            result[1] = aInfo.topActivity.getClassName();
        }
        return result;
    }

    /**
     * 현재 top 에있는 activity 가 현재 앱의 activity 인지 확인<br>
     * @param context Context
     * @return Boolean
     */
    public static boolean isRunnedApp(Context context) {
        String[] topActivity = findTopActivity(context);
        // Compares only the package name of the top task, not its class.
        if(context.getPackageName().equals(topActivity[0])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * PowerManager 의 isScreenOn 결과 리턴<br>
     * @param context Context
     * @return Boolean
     */
    public static boolean isScreenOn(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(context.POWER_SERVICE);
            return pm.isScreenOn();
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * 메시지 읽음 처리에 넘길 json 파라미터 생성<br>
     * @param strMsgId MSG_ID
     * @return JSONObject
     */
    public static JSONObject getReadParam(String strMsgId) {
        JSONObject psReadJsonObject = new JSONObject();
        try {
            psReadJsonObject.put("msgId", strMsgId);
            psReadJsonObject.put("workday", DateUtil.getAsiaNowDate());
        } catch (Exception e) {
            // Returns null on failure, so callers must check before sending.
            e.printStackTrace(); psReadJsonObject = null;
        }
        return psReadJsonObject;
    }

    /**
     * 어레이 형태로 prefs 에 값 추가 저장<br>
     * @param context Context
     * @param key 키
     * @param value 밸류
     */
    public static void arrayToPrefs(Context context, String key, Object value) {
        Prefs pref = new Prefs(context);
        String prefValue = pref.getString(key);
        JSONArray jsonArray;
        try {
            // An empty stored value starts a new array; otherwise the value is appended, so stored
            // [1] plus 2 becomes [1,2]. If the stored text is not a JSON array, the exception is
            // swallowed and prefs stay unchanged.
            jsonArray = "".equals(prefValue)? new JSONArray() : new JSONArray(prefValue);
            jsonArray.put(value);
            pref.putString(key, jsonArray.toString());
        } catch (Exception e) {
            // 저장된 값이 JSON 배열이 아니면 무시
        }
    }

    public static JSONArray arrayFromPrefs(Context context, String key) {
        Prefs pref = new Prefs(context);
        String prefValue = pref.getString(key);
        JSONArray jsonArray = new JSONArray();
        try {
            // Any unparseable stored text, including an empty string, yields an empty array.
            jsonArray = new JSONArray(prefValue);
        } catch (Exception e) {
            // 파싱 실패시 빈 배열 리턴
        }
        return jsonArray;
    }

    /**
     * Removes the sent entries from the stored array, compared as JSON text; an entry stored after
     * sent was read stays for the next send. E.g. stored [a,b,c] less sent [a,b] leaves [c].
     */
    public static void removeFromPrefs(Context context, String key, JSONArray sent) {
        List<String> sentTexts = new ArrayList<>();
        for (int i = 0; i < sent.length(); i++) {
            sentTexts.add(String.valueOf(sent.opt(i)));
        }
        JSONArray current = arrayFromPrefs(context, key);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < current.length(); i++) {
            JSONObject item = current.optJSONObject(i);
            if (item != null && !sentTexts.contains(item.toString())) {
                kept.put(item);
            }
        }
        new Prefs(context).putString(key, kept.length() > 0 ? kept.toString() : "");
    }

    /**
     * 첫번째 푸시데이터 전송 시도했을 때의 시간<br>
     * @param context Context
     * @param strTime Instring
     */
    public static void setFirstTime(final Context context, final String strTime) {
        DataKeyUtil.setDBKey(context, "first_time", strTime);
    }
    public static String getFirstTime(final Context context) {
        return DataKeyUtil.getDBKey(context, "first_time");
    }

    /**
     * 두번째 푸시데이터 전송 시도했을 때의 시간<br>
     * @param context Context
     * @param strTime Instring
     */
    public static void setSecondTime(final Context context, final String strTime) {
        DataKeyUtil.setDBKey(context, "second_time", strTime);
    }
    public static String getSecondTime(final Context context) {
        return DataKeyUtil.getDBKey(context, "second_time");
    }

    /**
     * 전송해도되는 시간일 때의 flag 경우와 아닐 때의 flag<br>
     * @param context Context
     * @param isFlag Boolean
     */
    public static void setAllowedTime(final Context context, final Boolean isFlag) {
        // Same unboxing rule: null throws NullPointerException, and getAllowedTime reads unset as
        // false.
        DataKeyUtil.setDBKey(context, "allowed_flag", isFlag == true ? "Y" : "N");
    }
    public static Boolean getAllowedTime(final Context context) {
        return "Y".equals(DataKeyUtil.getDBKey(context, "allowed_flag"));
    }

    public static int getTargetVersion(final Context context) {
        int iTargetVersion = 0;
        try {
            // Flags of 0 are enough because only targetSdkVersion is read. Returns 0 if the lookup
            // fails.
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            iTargetVersion = applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iTargetVersion;
    }

    /**
     * [getApplicationName] 어플리케이션 이름 알아오기 <br>
     * @param context Context
     * @return String
     */
    public static String getApplicationName(Context context) {
        PackageManager pManager = context.getPackageManager();
        ApplicationInfo aInfo = null;
        try {
            aInfo = pManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Any failure during lookup falls back to the package name.
            return context.getPackageName(); // name을 찾지 못할시 패키지명 리턴
        } catch (Throwable e) {
            return context.getPackageName(); // name을 찾지 못할시 패키지명 리턴
        }

        return (String)(aInfo != null ? pManager.getApplicationLabel(aInfo) : context.getPackageName());
    }

    /**
     * 매개변수로 넘어온 클래스 명칭을 intent 객체로 리턴<br>
     * @param context Context
     * @param strCls String
     * @return Intent
     */
    public static Intent getIntentFromClsString(Context context, String strCls, Bundle bundle) {
        Intent intent = null;
        // Returns null when strCls is null or names no loadable class. The bundle is optional.
        if( strCls != null) {
            try {
                Class<?> clsLink = Class.forName(strCls);
                intent = new Intent(context, clsLink);
                if( bundle != null ) {
                    intent.putExtras(bundle);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return intent;
    }
    /**
     * opt_in/out 변경시 flag값 설정 <br>
     * @param context Context
     * @param flag boolean
     */
    public static void setNotiFlag(final Context context, final boolean flag) {
        DataKeyUtil.setDBKey(context, "noti_flag", flag == true ? "Y" : "N");
    }

    public static void startPrivateService(Context context) {
        Intent i = new Intent(context, MQTTService.class);
        context.startService(i);
    }
    public static void stopPrivateService(Context context) {
        Intent i = new Intent(context, MQTTService.class);
        context.stopService(i);
    }
}
