/*
 * Sends one Google Analytics event per start call after looking up the device advertising ID on a
 * background thread. start stores the context and runs AdvertisingIdTask with the event info. The
 * task fetches the ID and hands its result to trackEvent on the main thread. The info is passed
 * through only when ad-tracking limits are off. In that case clientId and the tracking flag "Y"
 * are stored in fields first; otherwise null is returned, trackEvent ignores null, and nothing is
 * sent.
 */
package analytics;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo;
import com.renlavel.lottedutyfree.common.util.LogUtils;

import java.util.Map;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsTracker {
    public static final String TAG = "e";
    private AdvertisingIdTask advertisingIdTask;
    /**
     * Taken from the application object when the tracker is constructed, and shared with whatever
     * else uses that application tracker.
     */
    private Tracker tracker = LotteApplication.getInstance().getAppCache();
    private AdvertisingIdClient.Info advertisingInfo;
    private String adTrackingFlag = "N"; // 광고 ID 추적은 기본이 'N'이다.
    private Context context;
    private String clientId;  // 구글 애널리틱스 celent ID는 광고추적제한이 'Y'면 공백일수 있다.

    public GoogleAnalyticsTracker(Context context, GoogleAnalyticsInfo gaInfo) {
        start(context, gaInfo);
    }

    public void start(Context context, GoogleAnalyticsInfo gaInfo) {
        this.context = context;
        advertisingIdTask = new AdvertisingIdTask();
        advertisingIdTask.execute(gaInfo);
    }

    /**
     * Page and title are set on the tracker itself, so they remain in place for later hits on the
     * same tracker, not only for this event.
     */
    protected void trackEvent(GoogleAnalyticsInfo gaInfo) {
        if (gaInfo != null) {
            tracker.setPage(gaInfo.gaPage);
            tracker.setTitle(gaInfo.gaTitle);

            // 23: 클라이언트 ID, 24: 광고 추적 여부
            Map<String, String> builder = new HitBuilders.EventBuilder()
                    .setCategory(gaInfo.gaCategory)
                    .setAction(gaInfo.gaAction)
                    .setCustomDimension(23, clientId)
                    .setCustomDimension(24, adTrackingFlag)
                    .setNonInteraction(gaInfo.gaNonInterAction)
                    .build();

            tracker.send(builder);
        }
    }

    /**
     * doInBackground runs the blocking advertising ID lookup off the main thread, and
     * onPostExecute passes the result to trackEvent on the main thread.
     */
    class AdvertisingIdTask extends AsyncTask<GoogleAnalyticsInfo, Void, GoogleAnalyticsInfo> {

        @Override
        protected GoogleAnalyticsInfo doInBackground(GoogleAnalyticsInfo... gaInfo) {
            GoogleAnalyticsInfo info = null;

            info = fetchAdvertisingId(gaInfo);
            return info;
        }

        @Override
        protected void onPostExecute(GoogleAnalyticsInfo gaInfo) {
            trackResult(gaInfo);
        }



        protected GoogleAnalyticsInfo fetchAdvertisingId(GoogleAnalyticsInfo... gaInfo) {

            try {
                //클라이언트 아이디(광고식별자) 가져오기
                advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // A null info object or an enabled ad-tracking limit skips the return below and
                // yields null, so no event is sent.
                if (advertisingInfo != null) {
                    if ( !advertisingInfo.isLimitAdTrackingEnabled() ) {// 광고 추적 제한을 설정 하지 않은 경우
                        clientId = advertisingInfo.getId();
                        adTrackingFlag = "Y";
                        // Only the first argument is returned; any further infos passed to execute
                        // are ignored.
                        return gaInfo[0];
                    }
                }
            } catch(Exception e) {
                // Any lookup failure is logged and ends in a null result, so the event is dropped.
                LogUtils.info(TAG, "exception = " + e.toString());
            }
            return null;
        }

        protected void trackResult(GoogleAnalyticsInfo gaInfo) {
            trackEvent(gaInfo);
        }
    }
}
