/*
 * Connects the app to the proximity service SDK through one shared instance. That instance stores
 * the IProximityServiceManager, registers itself as the SDK event listener, signs the device in,
 * and starts, stops or queries the background service. Zone and geofence events are logged and
 * only produce test notifications in debug builds. A beacon popup downloads the coupons that match
 * the app language and then posts a single coupon notification. The manager has to be stored, by
 * initializeService or setIndoorNowServiceManager, before signIn, startService, stopService or
 * onBeaconPopup run, because they call it without a null check. The remaining methods build
 * notifications, and several of them take their ids from the shared temp counter.
 */
package com.renlavel.lottedutyfree.lpot;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.tablet.MainActivity;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.data.GeoZoneExt;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.IProximityServiceManager;
import com.prinedex.indoornow.proximity.service.IndoorNowListener;
import com.prinedex.indoornow.proximity.service.IndoorNowServiceFactory;
import com.prinedex.indoornow.proximity.service.callback.ICouponCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;
import com.prinedex.indoornow.proximity.service.callback.IServiceManagerCallback;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.ProPertiesFileUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implementing IndoorNowListener lets the SDK deliver geofence, zone and beacon popup events here,
 * and every callback reads the context and manager fields of this object.
 */
public class Repository implements IndoorNowListener {
    private static final String COUPON_SEARCH = "";
    private static final String COUPON_CATEGORY = "";
    /**
     * The TraceLog tag is taken from the runtime class name, so a subclass logs under its own
     * name.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Shared instance returned by getInstance; it keeps the Context from the first call, and
     * contexts passed later are ignored.
     */
    private static Repository instance;
    private String userId;


    /**
     * Null until the factory callback in initializeService or a direct setIndoorNowServiceManager
     * call stores a manager; isLPOTInstanceNull reports this state.
     */
    private IProximityServiceManager indoorNowServiceManager;
    private Context context;

    ArrayList<CouponInfo> couponInfoList = null;
    public Repository(Context context) {
        this.context = context;
        slowdown();

    }

    /**
     * Creates the instance on the first call only; every later call returns that same object,
     * whatever context it is given.
     */
    public static Repository getInstance(Context context) {
        if (instance == null) {
            instance = new Repository(context);
        }
        return instance;
    }

    /**
     * Creating the manager is asynchronous, so the caller learns the outcome only through the
     * callback, which may be null.
     */
    public void initializeService(final ISuccessCallback callback){
        if (indoorNowServiceManager == null) {
            IndoorNowServiceFactory.create(context, "com.renlavel.lottedutyfree", new IServiceManagerCallback() {
                @Override
                public void onResponse(IProximityServiceManager spm) {

                    // Registers the object from getInstance, which is not necessarily this one, so
                    // SDK events arrive on the shared instance.
                    spm.setIndoorNowListener(Repository.getInstance(context));
                    // Stored before signIn below, because signIn calls through
                    // indoorNowServiceManager and needs the field already set.
                    setIndoorNowServiceManager(spm);
                    if (!spm.isSignedIn(context)) {
                        // Uses the stored device UUID as the account; signIn records it as userId
                        // only after the server reports success.
                        signIn(Util.getDeviceData(context, "deviceinfo_uuid"));
                    }

                    if (Define.ISDEBUG) {
                        spm.showLog(true);
                    }
                    if(callback != null)
                        callback.onResponse();
                }

                @Override
                public void onError(int code) {
                    // On error the field stays null, so a later initializeService call tries the
                    // factory again.
                    LogUtil.w(this.getClass().getSimpleName() + "IndoorNowServiceManager is null");
                    Utils.checkError(code);
                    if(callback != null)
                        callback.onError(code);
                }
            });
        }else{
            // A manager already exists, so the callback is answered at once without contacting the
            // factory.
            if(callback != null)
                callback.onResponse();
        }
    }

    public boolean isLPOTInstanceNull(){
        if(indoorNowServiceManager == null){
            return true;
        }else
            return false;
    }


    /**
     * Blocks the calling thread for 500 ms; the constructor runs it, so the first getInstance call
     * takes at least that long.
     */
    private void slowdown() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            Crashlytics.logException(e);
        }
    }

    /*
     * 세팅
     */
    public void setIndoorNowServiceManager(IProximityServiceManager couponRequestService) {
            this.indoorNowServiceManager = couponRequestService;
    }

    public IProximityServiceManager getIndoorNowServiceManager(){
        return indoorNowServiceManager;
    }

    /*
     * geofence 진입 / 이탈
     */
    @Override
    public void onGeofencingEnter(GeoZoneExt g) {
        // Entry is always logged; a visible notification appears only when Define.ISDEBUG is set.
        LogUtil.d(this.getClass().getSimpleName() + "onGeofencingEnter: " + g.getName());
        if (Define.ISDEBUG) {
            Intent intent = new Intent(context, MainActivity.class);
            // The id is the current time in milliseconds cast to int, so each event normally gets
            // its own notification instead of replacing an earlier one.
            Utils.showNotification(context, intent, (int) Calendar.getInstance().getTimeInMillis(), "Geofence Enter!", "Geofence Enter [" + g.getName() + "]", g.getName() + " 지오존 진입");
        }
    }

    @Override
    public void onGeofencingExit(GeoZoneExt g) {
        LogUtil.d(this.getClass().getSimpleName() + "onGeofencingExit: " + g.getName());
        if (Define.ISDEBUG) {
            Intent intent = new Intent(context, MainActivity.class);
            Utils.showNotification(context, intent, (int) Calendar.getInstance().getTimeInMillis(), "Geofence Exit!", "Geofence Exit [" + g.getName() + "]", g.getName() + " 지오존 진출");
        }
    }

    /*
     * zone 진입 / 이탈
     */
    @Override
    public void onEnterZone(MicroZone microZone) {
        // The message is built in every build but is used only in the debug branch below.
        String msg = microZone.getZoneNo() + "번존(" + microZone.getName() + ")에 진입하셨습니다.";
        if (Define.ISDEBUG) {
            Intent intent = new Intent(context, MainActivity.class);
            Utils.showNotification(context, intent, (int) Calendar.getInstance().getTimeInMillis(), "존 진입 이벤트 발생!", "존에 진입하셨습니다.", msg);
            // The CPU wake lock for zone events is taken only in debug builds; release builds do
            // nothing more here.
            Utils.acquireCpuWakeLock(context);
        }
    }

    @Override
    public void onExitZone(MicroZone microZone) {
        String msg = microZone.getZoneNo() + "번존(" + microZone.getName() + ")에 진출하셨습니다.";
        if (Define.ISDEBUG) {
            Intent intent = new Intent(context, MainActivity.class);
            Utils.showNotification(context, intent, (int) Calendar.getInstance().getTimeInMillis(), "존 진출 이벤트 발생!", "존에서 진출하셨습니다.", msg);
            Utils.acquireCpuWakeLock(context);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /*
     * 비콘 팝업 정보
     */
    @Override
    public void onBeaconPopup(CouponInfo[] couponInfoArray) {
        // The screen state is read after the loop to decide whether a wake lock is needed.
        PowerManager powermanager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Set once any coupon matches, so a batch of any size produces at most one notification.
        boolean noti = false;
        String locale = LotteApplication.LANGUAGE_CODE;
        TraceLog.WW(TAG, "couponInfoArray length : " + couponInfoArray.length);
        for (final CouponInfo couponInfo : couponInfoArray) {
            TraceLog.WW(TAG, "couponInfo.getExtraField1() : " + couponInfo.getExtraField1());
            TraceLog.WW(TAG, "countryCode : " + locale);
            // A coupon qualifies only if extraField1 equals LotteApplication.LANGUAGE_CODE
            // exactly, and a null field fails the equals. For example, three coupons with two
            // tagged for the current language give two downloads, two stored timestamps and one
            // notification.
            if (locale.equals(couponInfo.getExtraField1())){

                // The download runs asynchronously and its callbacks only log. The timestamp key
                // below is written right away, so it records the attempt even if the download
                // later fails.
                indoorNowServiceManager.downloadCoupon(couponInfo, 2, new ICouponUseCallback() {
                    @Override
                    public void onResponse(CouponInfo couponInfo) {
                        TraceLog.WW(TAG, "downloadCoupon success : " + couponInfo.getEventNo());
                    }

                    @Override
                    public void onError(int code) {
                        TraceLog.WW(TAG, "downloadCoupon error : " + code +" "+ couponInfo.getEventNo());
                    }
                });
                // 쿠폰 마지막 다운로드 받은 시간 셋팅.
                Util.setDeviceDataLong(context, "deviceinfo_lpot_coupon" + couponInfo.getEventNo() , System.currentTimeMillis());
                noti = true;
            }
        }
        if(noti)
            showNotificaion();
        // The wake lock depends only on the screen being off, not on whether any coupon matched.
        if (!powermanager.isScreenOn()) {
            Utils.acquireCpuWakeLock(context);
        }
    }

    /**
     * Starts at 1000 and is incremented before use, so the first coupon notification has id 1001.
     * Each call adds a new notification instead of updating the last one.
     */
    private int notiId = 1000;
    public void showNotificaion() {
        notiId++;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        Intent intent = new Intent("com.renlavel.lottedutyfree.action.COUPON");
        // Request code 0 with FLAG_UPDATE_CURRENT means every coupon notification shares one
        // PendingIntent; a tap sends the coupon action broadcast instead of opening an activity.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        // Create a notification with builder pattern.
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.push_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.appicon));
        builder.setWhen(System.currentTimeMillis());
        String title = context.getString(R.string.coupon_noti_content_title);
        String contentText = context.getString(R.string.coupon_noti_content_text);
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setStyle(new Notification.BigTextStyle().bigText(context.getString(R.string.coupon_noti_content_text)));
        // Sound and vibration both come from the system defaults.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);

        Notification notification = builder.build();
        notificationManager.notify(notiId, notification);
    }

    /**
     * Chooses the path by screen state: the popup path when the screen is on, the notification
     * path when it is off; both targets only log the coupon title.
     */
    private void showEvent(PowerManager pm, CouponInfo coupon) {
        if (pm.isScreenOn()) {
            showEventPopup(context, coupon);
        } else {
            showEventNotification(context, coupon);
        }

    }

    private static void showEventPopup(final Context context, CouponInfo coupon) {
        LogUtil.d("App :: coupon popup success - coupon title : " + coupon.getTitle());
    }

    private static void showEventNotification(Context context, CouponInfo coupon) {
        LogUtil.d(context.getClass().getSimpleName() + coupon.getTitle());
    }

    /**
     * @param str
     * @return 정수이면 true, 문자열(숫자포함)이면 false
     */
    public static boolean isInteger(String str) {
        // Examples: "42" and "-7" give true, while "4.2", "12a" and "2147483648" (past the int
        // range) give false and each logs its exception to Crashlytics. Integer.parseInt also
        // throws NumberFormatException for null, so null gives false.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
            return false;
        }
    }

    /*
     * IndoorNow 서버에 로그인한다.
     */
    public void signIn(final String account) {
        // Needs the manager already stored. userId changes only in the success callback, so it
        // keeps its old value until the server answers or if sign-in fails.
        indoorNowServiceManager.signIn(context, account, "com.renlavel.lottedutyfree", false, new ISuccessCallback() {
            @Override
            public void onResponse() {
                setUserId(account);
            }

            @Override
            public void onError(int code) {
                Utils.checkError(code);
            }
        });
    }

    /*
     * 서비스 시작
     */
    public void startService(){

        // The running check keeps the service from starting twice; in release builds an already
        // running service is left alone without any message.
        if (indoorNowServiceManager.isServiceRunning(context)) {
            if (Define.ISDEBUG) {
                Toast.makeText(context, "서비스가 이미 실행중입니다.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The start result arrives asynchronously, and errors are passed to Utils.checkError.
            indoorNowServiceManager.startService(600000L, new ISuccessCallback() {
                @Override
                public void onResponse() {
                    if (Define.ISDEBUG) {
                        Toast.makeText(context, "서비스가 정상적으로 시작되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                    TraceLog.WW(TAG,"L_POT 서비스 시작");
                }

                @Override
                public void onError(int code) {

                    Utils.checkError(code);
                }
            });
        }
    }

    /*
     * 서비스 중지
     */
    public void stopService() {
        // Does nothing if the service is not running; otherwise the boolean from stopService
        // decides which log and debug toast appear.
        if (indoorNowServiceManager.isServiceRunning(context)) {
            boolean result = indoorNowServiceManager.stopService();
            if(result){
                TraceLog.WW(TAG, "L_POT 서비스 종료");
                if (Define.ISDEBUG) {
                    Toast.makeText(context, "서비스가 정상적으로 종료되었습니다.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Define.ISDEBUG) {
                    Toast.makeText(context, "서비스 종료도중 문제가 발생했습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /*
     * 쿠폰 리스트를 로딩한다.
     */
    public void loadCouponList(final ICouponCallback callback) {
        couponInfoList = new ArrayList<>();
        if (indoorNowServiceManager != null) {
            // All seven coupon types, 1 through 7, are requested together in one call, and the
            // result is passed straight to the caller's callback.
            int[] couponTypeArr = {1, 2, 3, 4, 5 ,6, 7};
            indoorNowServiceManager.getSpecificTypeCoupons(couponTypeArr, -1, COUPON_SEARCH, COUPON_CATEGORY, 0, Integer.MAX_VALUE, new ICouponCallback() {

                @Override
                public void onResponse(CouponInfo[] couponInfoArray) {
                    callback.onResponse(couponInfoArray);
                }
                @Override
                public void onError(int code) {
                    callback.onError(code);
                }
            });
        } else {
            // Without a manager the callback gets an empty array at once. Callers therefore see
            // onResponse, not onError, when the service was never initialized.
            callback.onResponse(new CouponInfo[0]);
        }
    }

    //=============================================================================================
    // notification 보려고 만들어 놓은 함수들 - 시작
    //=============================================================================================
    int temp = 1;
    /**
     * temp starts at 1 and every method that uses it increments it first, so the first id is 2 and
     * these notifications do not overwrite one another. This style sets only titles and a summary,
     * with no picture.
     */
    public void notiBigStyle() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();
        style.setBigContentTitle("큰 스타일 타이틀");
        style.setSummaryText("서머리");
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle("title").setContentText("contentText").setSmallIcon(R.mipmap.ic_launcher).setTicker("ticker").setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.appicon_new)).setDefaults(Notification.DEFAULT_VIBRATE).setStyle(style);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        temp++;
        notificationManager.notify(temp, builder.build());

    }

    /**
     * Uses the context parameter, not the field. CLEAR_TOP with SINGLE_TOP makes a tap reuse an
     * existing MainActivity on top, which receives the linkUrl and notificationId extras.
     */
    public void noti(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("linkUrl", "http://www.11st.co.kr");
        intent.putExtra("notificationId", 9999);
        // noti, noti2, noti3 and showNotificationTextStyle all target MainActivity with request
        // code 0, so they share one PendingIntent whose extras FLAG_UPDATE_CURRENT replaces. An
        // older notification therefore opens with the newest linkUrl.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle("상태바 드래그시 보이는 타이틀 상태바 드래그시 보이는 타이틀 상태바 드래그시 보이는 타이틀 상태바 드래그시 보이는 타이틀");
        mBuilder.setContentText("상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 ");
        mBuilder.setTicker("상태바 한줄 메시지 상태바 한줄 메시지 상태바 한줄 메시지 상태바 한줄 메시지 상태바 한줄 메시지 ");
        mBuilder.setSmallIcon(R.mipmap.push_icon);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.push_icon));
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(System.currentTimeMillis());
        // -1 equals Notification.DEFAULT_ALL, so sound, vibration and lights all use the system
        // defaults.
        mBuilder.setDefaults(-1);

        // Category, priority and visibility are applied only on API 21 and above; this method
        // marks the notification private, while noti2 marks it public.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mBuilder.setCategory(Notification.CATEGORY_MESSAGE).setPriority(Notification.PRIORITY_DEFAULT).setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        temp++;
        notificationManager.notify(temp, mBuilder.build());
    }
    public void noti2(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("linkUrl", "http://www.naver.com");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // setContentText is called twice in the chain, and the later text replaces the earlier.
        // The lights stay on 500 ms and off 2000 ms.
        mBuilder.setSmallIcon(R.mipmap.push_icon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.star_big_on)).setContentTitle("상태바 드래그시 보이는 타이틀 상태바 드래그시 보이는 타이틀 상태바 드래그시 보이는 타이틀 상태바 드래그시 보이는 타이틀").setContentText("상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 상태바 드래그시 보이는 서브타이틀 ").setTicker("상태바 한줄 메시지 상태바 한줄 메시지 상태바 한줄 메시지 상태바 한줄 메시지 상태바 한줄 메시지 ").setContentText("두 손가락을 이용해 아래로 당겨 주세요▼ ").setAutoCancel(true).setColor(Color.RED).setLights(0xad, 500, 2000).setWhen(System.currentTimeMillis()).setDefaults(-1).setContentIntent(pendingIntent);

        if (android.os.Build.VERSION.SDK_INT>=21) {
            mBuilder.setCategory(Notification.CATEGORY_MESSAGE).setPriority(Notification.PRIORITY_DEFAULT).setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(++temp, mBuilder.build());

        // 뱃지 카운트 설정
        Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The badge broadcast names this package and MainActivity and sets the count to 0.
        badgeIntent.putExtra("badge_count_package_name", "com.renlavel.lottedutyfree"); //패키지명
        badgeIntent.putExtra("badge_count_class_name", "com.renlavel.lottedutyfree.tablet.MainActivity"); //노티 클릭시 실행 되어야하는 class 명
        badgeIntent.putExtra("badge_count", 0); //갯수설정
        context.sendBroadcast(badgeIntent);
    }

    public void noti3(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("linkUrl", "http://www.daum.net");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.mipmap.push_icon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.star_on)).setContentTitle("제목이랍니다.").setContentText("두 손가락을 이용해 아래로 당겨 주세요▼ ").setAutoCancel(true).setLights(0xad, 500, 2000).setContentIntent(pendingIntent);

        // Building the style with the builder attaches it to that builder, so builder.build()
        // below includes the expanded text and title.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder);
        style.bigText("큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 큰 텍스트 ㅍ  ").setBigContentTitle("큰 타이틀");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(++temp, builder.build());
    }
//=============================================================================================
// notification 보려고 만들어 놓은 함수들 - 끝
//=============================================================================================

    /**
     * Notification
     *
     * @param   context
     */
    public synchronized void showNotificationTextStyle(Context context) {

        // synchronized, so calls on the same instance build and post their notifications one at a
        // time.
        CLog.i("showNotificationTextStyle");

        // intent filter
        Intent        intent        = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("linkUrl", "http://www.naver.com");
        // Request code 0 with FLAG_UPDATE_CURRENT makes this the same PendingIntent as the one
        // used by noti, noti2 and noti3.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // builder
        NotificationCompat.Builder  builder     = new NotificationCompat.Builder(context);

        // 뱃지 카운트
        builder.setNumber(TMSDB.getInstance(context).selectNewMsgCnt());

        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);                                                                    // 푸시 노티를 확인후 바로 삭제

        // content
        builder.setContentText("접혀있을때 본문");
        builder.setContentTitle("접혀있을때 타이틀");
        builder.setTicker("한줄만 간단히");

        // 깜빡이 설정
        builder.setLights(1, 1000, 2000);

        // Priority is set on every API level, unlike the version-gated calls in the demo methods.
        builder.setPriority(Notification.PRIORITY_DEFAULT);

        // version code
        int versionCode = android.os.Build.VERSION.SDK_INT;

        // large icon, small icon
        int smallIconID;
        int bigIconID;

        // On Lollipop and above both icon ids come from TMSUtil, and the accent color is parsed
        // from TMSUtil's color string; Color.parseColor throws IllegalArgumentException if that
        // string cannot be parsed.
        if (versionCode >= Build.VERSION_CODES.LOLLIPOP){                                               // l 버전
            smallIconID = TMSUtil.getIconId(context);
            bigIconID = TMSUtil.getLargeIconId(context);

            // sdk color 설정
            builder.setColor(Color.parseColor(TMSUtil.getNotiBackColor(context)));
        }else{                                                                                          // l 버전 미만
            // Below Lollipop the large-icon id stands in for the small-icon check, and bigIconID
            // is forced to 0, so no large icon is set.
            smallIconID = TMSUtil.getLargeIconId(context);
            bigIconID = 0;
        }


        // small icon
        CLog.i("small icon :"+smallIconID);
        // Only the sign of each looked-up id matters here: a positive id sets the fixed
        // appicon_new resource, and zero or a negative id sets nothing.
        if(smallIconID > 0){
            builder.setSmallIcon(R.mipmap.appicon_new);
        }

        // large icon
        CLog.i("large icon :"+bigIconID);
        if(bigIconID > 0){
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.appicon_new));
        }



        // 오디오 설정
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

        // 벨소리 모드
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){

            // 오디오 db
            String ringDBKey = DataKeyUtil.getDBKey(context, "ring_flag");

            // 오디오 설정 값을 받아 와서 알림을 띄워 준다.
            if ("Y".equals(ringDBKey) || StringUtil.isEmpty(ringDBKey)){

                    // Reached only when the ringer mode is normal and ring_flag is "Y" or empty;
                    // silent and vibrate modes leave the sound unset.
                    try {
                        // 노티 사운드
                        Uri notiUri;

                        // A positive resource id becomes an android.resource URI under this
                        // package. Otherwise the thrown exception jumps to the catch, which sets
                        // the default notification ringtone; any other exception in this block
                        // ends there too.
                        int notiSound = TMSUtil.getNotiSound(context);
                        if (notiSound > 0){
                            // 노티 사운드가 설정되어 있을 때
                            notiUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound);
                        }else{
                            // 노티 사운드가 설정되어 있지 않을 때
                            throw new Exception("DEFAULT_SOUND");
                        }

                        builder.setSound(notiUri);

                    } catch (Exception ex){
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }

            }

        }

        // 진동 db
        String vibeDBKey    = DataKeyUtil.getDBKey(context, "vibe_flag");

        // Same rule as the ring flag, "Y" or empty enables it. setDefaults replaces any earlier
        // defaults with vibration only.
        if ("Y".equals(vibeDBKey) || StringUtil.isEmpty(vibeDBKey)){
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        CLog.i("BIG_TEXT MODE : "+ ProPertiesFileUtil.getString(context, "big_text_mode"));
        // The expanded big-text view is added only when the properties value big_text_mode is
        // exactly "Y".
        if ("Y".equals(ProPertiesFileUtil.getString(context, "big_text_mode"))){
            builder.setStyle(
                new NotificationCompat.BigTextStyle(builder)
                        .setBigContentTitle("내렸을때 제목")
                        .bigText("내렸을때 내용"));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id makes each ungrouped call replace this method's previous notification. For
        // example, two calls on API 23 show one notification, updated in place.
        int notificationID = 2438256;
        // Grouping happens only on Android N and above with noti_group_flag set to "Y"; older
        // versions always fall through to the fixed id.
        if (versionCode >= Build.VERSION_CODES.N) {
            if ("Y".equals(ProPertiesFileUtil.getString(context, "noti_group_flag"))){
                // 그룹 알림
                builder.setGroup("com.tms.sdk.notification_type");
                // temp is incremented here, so each grouped call gets a new id and stays in the
                // group.
                notificationManager.notify(++temp, builder.build());

                CLog.i("Add a notification");

            } else {
                notificationManager.notify(notificationID, builder.build());
            }

        } else {
            notificationManager.notify(notificationID, builder.build());
        }
    }
}
