/*
 * Collects the app's shared constants in one place: int codes that tag messages, activity results
 * and permission requests; string keys for preferences, extras and web-to-native data; two-digit
 * business codes compared as strings; and public static flags read as global settings. The class
 * has no methods, so every value is a static field set when the class first loads, in declaration
 * order. Non-final flags such as ISDEBUG can be reassigned by any caller, and that change is seen
 * by every reader in the process. Fields initialised from other fields, like CHROME_DEBUG and
 * ISLPOTSERVICE, copy the value present at load time and do not follow later changes.
 */
package com.renlavel.lottedutyfree.common;

import android.os.Environment;

/**
 * The annotation suppresses every compiler and lint warning for the whole class.
 */
@SuppressWarnings("ALL")
public class Define {

    // message ID
    public static final String MSG_ID = "MSG_ID";

    // MESSAGE Code~~~~시작!!!!
    public static final int BUILD_VERSION = 1;
    /**
     * Message codes are plain ints matched by value, so a receiver sees only the number, never
     * which field name produced it.
     */
    public static final int SPLASH_CLOSE = 10001;
    public static final int WEB_FIRST_LOAD_FINISH = 10002;
    public static final int SCROLL_UP = 10003;
    public static final int SCROLL_DOWN = 10004;
    public static final int CLOSE_POPUP_GO_URL = 10005;
    public static final int CLOSE_POPUP_APP_FINISH = 10005; //네이티브에서 웹으로url을 보냄 없다면 종료처리
    public static final int APP_CLOSE = 10000;
    public static final int VOICE_SEARCH = 10011;
    public static final int WEBVIEW_CALLBACK_TO_MAINACtIVITY = 10013;
    public static final int WEBVIEW_OCR_PASSPORT = 10014;
    public static final int WEBVIEW_OCR_WEDDING = 10015;
    public static final int WEBVIEW_GALLERY = 10016;
    public static final int WEBVIEW_CAMERA = 10017;
    public static final int WEBVIEW_QRCODE = 10021;
    public static final int WEBVIEW_WECHAT_LOGIN = 10025;
    public static final int CLOSE_POPUP = 10033;
    public static final int WEBVIEW_CAMERA_GELLAY = 10032;

    public static final int RESULT_NETWORK = 10027;
    public static final int CHECKED_PERMISSION = 10007;
    public static final int PAY_ISP = 10026;        //ISP결제 WEIXIN 결제후 리턴코드
    public static final int L_POT_AGREE = 10029;
    public static final int L_POT_DISAGREE = 10030;
    public static final int PAY_WEIXIN = 10031;
    public static final int POINS_NAVI = 10034;     //포인츠결제 추적서비스 진입
    public static final int SCROLL_HIT_BOTTOM = 10036;     //스크롤 최하단 이벤트
    public static final int CALL_APP = 10035;       //다른앱 호출
    /**
     * SHOW_LOADING and HIDE_LOADING sit at 99998 and 99999, outside the 100xx range used by the
     * other message codes.
     */
    public static final int SHOW_LOADING = 99998;
    public static final int HIDE_LOADING = 99999;
    public static final int AUDIO_RECODE = 10006;   //음성녹음권한 요청
    // MESSAGE Code~~~~끝!!!!

    public static final String RETURN_FROM = "from";  //상품상세에서 리턴한 경우
    /**
     * Lookups match the literal text, for example "linkUrl" or "search_url", so sender and
     * receiver must use the same field rather than similar wording.
     */
    public static final String LINK_URL = "linkUrl";
    public static final String SEARCH_RESULT_URL = "search_url";
    public static final String RCCODE = "rccode";

    //WEBVIEW에서 전달되는 키들
    public static final String DATA_BBCNO = "1000";
    /**
     * These keys are numeric strings, so "1001" must be compared as a String; the int 1001 below
     * is WEB_REQUEST_CODE and is a different kind of value.
     */
    public static final String DATA_DATA = "1001";


    // native로 리턴해야하는 케이스들
    public static final int RETURN_NATIVE = 20007;
    /**
     * Return-to-native codes occupy 20005 to 20011 and the SHOW_NATIVE codes 20000 to 20004, so
     * the two groups never overlap.
     */
    public static final int RETURN_NATIVE_PRD = 20005;
    public static final int RETURN_NATIVE_SEARCH = 20006;
    public static final int RETURN_NATIVE_SEARCH_RESULT = 20008;
    public static final int RETURN_NATIVE_VOICE_SEARCH = 20009;
    public static final int RETURN_NATIVE_KAKAO_LOGIN = 20010;
    public static final int RETURN_NATIVE_TRIPTALK = 20011;     //TRIPTALK_LOGIN:여행톡로그인 후 홈화면으로 리턴


    public static final int SHOW_NATIVE_BACK = 20000;
    public static final int SHOW_NATIVE_HOME = 20001;
    public static final int SHOW_NATIVE_SEARCH = 20002;
    public static final int SHOW_NATIVE_BRAND_SEARCH = 20003;
    public static final int SHOW_NATIVE_CATEGORY = 20004;


    //액티비티 requestcode
    public static final int WEB_REQUEST_CODE = 1001;         //웹뷰액티비티 requestcode
    /**
     * Request codes 1001 to 1003 share no value with the 110xx permission codes, so a switch over
     * both sets has no clashing cases.
     */
    public static final int PRD_REQUEST_CODE = 1002;         //상품상세 requestcode
    public static final int PRD_REQUEST_CODE_LOGIN = 1003;   //상품상세 requestcode - 구매하기 버튼으로 진입시

    //권한 요청 requestCode
    public static final int PERMISSION_READ_PHONE_STATE = 11000;
    public static final int PERMISSION_CAMERA = 11001;
    public static final int PERMISSION_QRCODE = 11002;
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 11004;
    public static final int PERMISSION_GALLERY_WRITE_EXTERNAL_STORAGE = 11010;
    public static final int PERMISSION_GALLERY_WRITE_EXTERNAL_STORAGE_SHARE = 11011;
    public static final int PERMISSION_RECORD_WRITE_EXTERNAL_STORAGE = 11011;
    public static final int PERMISSION_RECORD_AUDIO_STORAGE = 11016;  //음성녹음 권한요청
    public static final int PERMISSION_ACCESS_FINE_LOCATION = 11005;
    public static final int PERMISSION_OCR_CAMERA = 11006;
    public static final int PERMISSION_OCR_WRITE_EXTERNAL_STORAGE = 11007;
    public static final int PERMISSION_UUID_READ_PHONE_STATE = 11008;
    public static final int PERMISSION_RECORD_AUDIO = 11009;
    public static final int ACCESS_COARSE_LOCATION = 11012;
    public static final int PERMISSION_BOTH_CAMERA = 11014;
    public static final int PERMISSION_BOTH_WRITE_EXTERNAL_STORAGE = 11015;
    public static final int SETTING_PERMISSION = 11013;

    // Preference Key
    public static final String DEVICEINFO_COUNTRYCODE = "deviceinfo_countrycode";
    /**
     * The stored key is the string value, not the field name; for example
     * DEVICEINFO_SPLASH_LAST_DOWNLOAD_TIME reads "deviceinfo_splash", and changing that text would
     * stop earlier saved values from being found.
     */
    public static final String DEVICEINFO_LANGUAGE = "deviceinfo_language";
    public static final String DEVICEINFO_OS_VERSION = "deviceinfo_os_version";
    public static final String DEVICEINFO_APP_VERSION = "deviceinfo_app_version";
    public static final String DEVICEINFIO_AUDIO_LOCAL_PATH = "deviceinfo_audio_local_path";
    public static final String DEVICEINFO_ISFIRST = "deviceinfo_isfirst";
    public static final String DEVICEINFO_UUID = "deviceinfo_uuid";
    public static final String DEVICEINFO_LPOT = "deviceinfo_lpot";
    public static final String DEVICEINFO_L_COUPON = "deviceinfo_lpot_coupon";
    public static final String DEVICEINFO_SPLASH_LAST_DOWNLOAD_TIME = "deviceinfo_splash";
    /**
     * Event codes are zero-padded two-digit strings from "01" to "11"; string equality means "1"
     * does not match GWP_EVT_SCT_CD_01.
     */
    public static final String GWP_EVT_SCT_CD_01 = "01";
    public static final String GWP_EVT_SCT_CD_02 = "02";
    public static final String GWP_EVT_SCT_CD_03 = "03";
    public static final String GWP_EVT_SCT_CD_04 = "04";
    public static final String GWP_EVT_SCT_CD_05 = "05";
    public static final String GWP_EVT_SCT_CD_06 = "06";
    public static final String GWP_EVT_SCT_CD_07 = "07";
    public static final String GWP_EVT_SCT_CD_08 = "08";
    public static final String GWP_EVT_SCT_CD_09 = "09";
    public static final String GWP_EVT_SCT_CD_10 = "10";
    public static final String GWP_EVT_SCT_CD_11 = "11";
    /**
     * The same text belongs to several code families: "02" is PRD_TP_SCT_CD_PACKAGE,
     * GWP_APLY_TGT_SCT_CD_PRD and GWP_EVT_SCT_CD_02, so a code only has meaning together with the
     * field it is compared against.
     */
    public static final String PRD_TP_SCT_CD_PACKAGE = "02";
    public static final String PRD_TP_SCT_CD_NECKTIE = "04";
    public static final String GWP_APLY_TGT_SCT_CD_SINGLE = "01";
    public static final String GWP_APLY_TGT_SCT_CD_PRD = "02";
    public static final String GWP_APLY_TGT_SCT_CD_BRND = "03";
    public static final String EVT_TGT_APLY_SCT_CD_SINGLE = "01";
    public static final String EVT_TGT_APLY_SCT_CD_MULTIPLE = "02";
    public static final String DISP_SHOP_NO1 = "dispShopNo1";
    public static final String DISP_SHOP_NO2 = "dispShopNo2";
    public static final String DISP_SHOP_NO3 = "dispShopNo3";
    public static final String ADULT_PRD_YN = "adltPrdYn";
    public static final String PRD_NO = "PRD_NO";
    public static final String PRD_OPT_NO = "PRD_OPT_NO";

    // language
    public static final String LANGUAGE_CODE_KOREA = "ko";
    /**
     * Taiwan uses "tw" as a language code but "zh_TW" as a locale code, so a check against a full
     * locale string must use the LOCALE_CODE fields; "tw" never equals "zh_TW".
     */
    public static final String LANGUAGE_CODE_JAPAN = "ja";
    public static final String LANGUAGE_CODE_ENGLISH = "en";
    public static final String LANGUAGE_CODE_CHINA = "zh";     //중국어 cn
    public static final String LANGUAGE_CODE_TAIWAN = "tw";     //대만어
    public static final String LOCALE_CODE_CHINA_CN = "zh_CN"; //중국어
    public static final String LOCALE_CODE_TAIWAN = "zh_TW";     //대만어

    //이벤트 조건구분 코드
    public static final String EVT_SUP_COND_CD_OFL = "05";
    /**
     * Condition codes "05" to "08" reuse the same text as GWP_EVT_SCT_CD_05 to _08, which is
     * another reason to compare within one family only.
     */
    public static final String EVT_SUP_COND_CD_ONL = "06";
    public static final String EVT_SUP_COND_CD_STAFF = "07";
    public static final String EVT_SUP_COND_CD_WED = "08";
    public static final String AMT_TP_CD_UNT = "01";
    public static final String AMT_TP_CD_DSCN = "02";
    public static final String DSCNT_PRC_EXP_WY_CD_01 = "01";
    public static final String DSCNT_PRC_EXP_WY_CD_02 = "02";
    public static final String DSCNT_PRC_EXP_WY_CD_LOGIN = "03";

    //상품옵션 타입코드(01:일반, 02:칩, 03:코드) - 화면에서 호출시 칩 코드 처리용
    public static final String PRD_OPT_TP_GENERAL = "01";
    /**
     * PRD_TP_SCT_CD_GENERAL below is also "01" but belongs to the product base type family, not
     * the option type family.
     */
    public static final String PRD_OPT_TP_CHIP = "02";
    public static final String PRD_OPT_TP_CODE = "03";

    //상품기본타입코드(01:일반, 02:패키지)
    public static final String PRD_TP_SCT_CD_GENERAL = "01";

    public static final String SEARCH_WORD = "searchWord";

    //Intent Action(static/command)
    public static final String WEIXIN_ACTION = "com.renlavel.lottedutyfree.action.WEIXINLOGIN";  //WEIXIN LOGIN 받는 action
    /**
     * Both action strings start with the same text as APP_PACKAGE_NAME, followed by ".action." and
     * a suffix.
     */
    public static final String ACTION_COUPON = "com.renlavel.lottedutyfree.action.COUPON";

    public static final String REFRESH_LOGIN_STATUS = "REFRESH_LOGIN_STATUS";   //로그인(회원)상태를 refresh 해준다.

    /**
     * These four absolute paths are gathered, in this order, into ROOT_FILE_PATHS at the end of
     * the class.
     */
    public static final String ROOTING_PATH_1 = "/system/bin/su";
    public static final String ROOTING_PATH_2 = "/system/xbin/su";
    public static final String ROOTING_PATH_3 = "/system/app/SuperUser.apk";
    public static final String ROOTING_PATH_4 = "/data/data/com.noshufou.android.su";

    // Log debug flag
    public static boolean CHROME_DEBUG = Define.ISDEBUG;
    /**
     * ISDEBUG has no initializer and is false at load; CHROME_DEBUG above reads it before this
     * line runs and ISLPOTSERVICE stores !ISDEBUG, so they stay false and true unless assigned
     * directly, even if ISDEBUG is set later.
     */
    public static boolean ISDEBUG;
    /**
     * As a final boolean with a constant value, this is inlined into classes that read it, so
     * changing it means recompiling those classes too; the same holds for IS_GA_DEBUG and
     * IS_SHOW_RETRY_ALERT.
     */
    public static final boolean IS_CHINA_APK = true;
    /**
     * Evaluated once when Define loads: serverMode 2 gives true and 0 gives false, and later
     * changes to DefineUrl.serverMode do not update it.
     */
    public static boolean IS_SPLASH_DEBUG = (DefineUrl.serverMode != 0);  // 다운로드한 splash 파일 presets
    public static boolean IS_USE_LOCAL_DATA = false;            // 수신한 데이터를 local 파일로 받도록 하기 위해 true로 등록 한다.
    public static boolean ISTRACELOG = true;                    // console log 기본 설정값,  view layout debug
    public static final boolean IS_GA_DEBUG = false;                  // GA 반영 local debug
    public static boolean IS_TRACE_FILE_LOG = true;                  // 파일 저장
    public static boolean ISPUSHSERVICE = true;                 // 푸쉬 서비스 실행
    public static boolean ISLPOTSERVICE = !ISDEBUG;                 // 실기기 에서만 L.POT
    public static boolean ISINDOORSERVICE = false;              // 실기기 에서만 INDOOR

    //shared preference key
    public static String msgFlag = "msgFlag"; //쪽지 관련 shared preference key
    /**
     * These keys are non-final, so any code can reassign them, and every later reader then uses
     * the new key.
     */
    public static String notiFlag = "notiFlag"; //공지사항 관련 shared preference key
    public static String mktFlag = "mktFlag"; //마케팅정보 관련 shared preference key

    //Command(Scheme)
    public static String SCHEME_CMD = "cmd";
    /**
     * Key names are matched as these exact strings: "cmd", "func", "callbackId" and "params".
     */
    public static String SCHEME_FUNC = "func";
    public static String SCHEME_CALLBACKID = "callbackId";
    public static String SCHEME_PARAMS = "params";
    //AppMagent  Tokken
    public static final String MINT_TOKEN = "YOUR_MINT_TOKEN";

    /**
     * Calls Environment.getExternalStorageDirectory() during class initialization; reading a
     * compile-time constant such as MSG_ID does not trigger it, but the first use of any
     * non-constant field does.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().toString();

    /**
     * For example, a storage root of "/storage/emulated/0" yields
     * "/storage/emulated/0/lottedutyfree".
     */
    public static final String LOCAL_PATH = BASE_PATH + "/lottedutyfree";

    public static final String APP_PACKAGE_NAME = "com.renlavel.lottedutyfree";
    public static boolean IS_SERVER_CHANGEABLE = true;  // 서버 변경 가능 여부값

    public static final boolean IS_SHOW_RETRY_ALERT = false;                // 데이터 수신 재시도 여부 알림창을 표출 여부
    /**
     * This flag and IS_SERVER_CHANGEABLE above are separate fields holding false and true, so
     * setting one does not change the other.
     */
    public static boolean IS_SERVER_CHANGE_ENABLE = false;            // 서버 변경 가능 여부

    //adult상품 팝업 이미지 테마별 처리
    public static final int ADULT_PRD_PASS = 0;
    /**
     * Theme values run from 0 to 3 with no gaps.
     */
    public static final int ADULT_PRD_LOGIN = 1;
    public static final int ADULT_PRD_CHECK = 2;
    public static final int ADULT_PRD_ALERT_POPUP = 3;


    //Weixin 관련(APP_ID, APP_SECRIT)
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRIT = "YOUR_WEIXIN_APP_SECRET";

    /**
     * Each entry is one absolute ROOTING_PATH value. For example, "/system/bin/su". These
     * entries are fixed when the class loads.
     */
    public static String[] ROOT_FILE_PATHS = {
            Define.ROOTING_PATH_1,
            Define.ROOTING_PATH_2,
            Define.ROOTING_PATH_3,
            Define.ROOTING_PATH_4,
    };

}
