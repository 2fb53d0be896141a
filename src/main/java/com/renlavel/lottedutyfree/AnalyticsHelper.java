/*
 * Looks up the device advertising id on a background thread and then sends one Google Analytics
 * event for the given page info. The constructor starts an AsyncTask whose background step stores
 * the id in shared fields and passes the info on to sendPageView, which sets page and title on the
 * tracker and sends the event with the id and flag as custom dimensions 23 and 24. If ad tracking
 * is limited, no id is returned, or the lookup throws, the task yields null and nothing is sent.
 */
package com.renlavel.lottedutyfree;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo;
import com.renlavel.lottedutyfree.util.AppLogger;

public class AnalyticsHelper { public static final String LOG_TAG = "j";
    private String limitAdTrackingFlag = "N"; // AD Id
    private String clientId;
    private AdvertisingIdClient.Info adInfo;
    /**
     * Taken from the application instance when the helper is built, so that instance must already
     * be set up.
     */
    private com.google.android.gms.analytics.Tracker tracker = LotteApplication.getInstance().getAppCache();

    private Context context;
    private AdIdTask adIdTask;

    public AnalyticsHelper(Context context, GoogleAnalyticsInfo item)
    {
        start(context, item);
    }


    /**
     * The context is stored before the task starts because the background step reads it; a new
     * task is made per call since an AsyncTask runs only once.
     */
    public void start(Context _context, GoogleAnalyticsInfo item)
    {
        context = _context;

        adIdTask = new AdIdTask();
        adIdTask.execute(item);
    }


    protected void sendPageView(GoogleAnalyticsInfo item)
    {
        // Null is what the task delivers when no id was obtained, so no event goes out.
        if(item != null) {
            tracker.setPage(item.gaPage);
            tracker.setTitle(item.gaTitle);

            tracker.send(
                    new EventBuilder()
                            .setCategory(item.gaCategory)                      // String | 상위 분류명 입력, 그룹핑으로 활용됨
                            .setAction(item.gaAction)                        // String | 하위 분류명 입력
                            .setCustomDimension(23, clientId)                                       // advertising id
                            .setCustomDimension(24, limitAdTrackingFlag)                            // Limit Ad Tracking Flag
                            .setNonInteraction(item.gaNonInterAction)              // 상호작용이 없으면 true
                            .build());
        }
    }

class AdIdTask extends AsyncTask<GoogleAnalyticsInfo, Void, GoogleAnalyticsInfo> {

    @Override
    protected GoogleAnalyticsInfo doInBackground(GoogleAnalyticsInfo... params) {
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            // Only when tracking is not limited are the id and the "Y" flag stored; otherwise the
            // flag keeps its previous value.
            if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                clientId = adInfo.getId();
                limitAdTrackingFlag = "Y";
            } else {
                return null;
            }
            // Only the first argument is used.
            return params[0];
        } catch (Exception e) {
            // The advertising id could not be obtained from Google Play services.
            AppLogger.logErrorToFile(LOG_TAG, "exception = " + e.toString());
            return null;    // fail

        }
    }

    @Override
    protected void onPostExecute(GoogleAnalyticsInfo params) {
        sendPageView(params);
    }
}
}
