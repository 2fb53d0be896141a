/*
 * Fetches the device advertising ID on a background task, then sends one Google Analytics event
 * that carries the ID and a "Y"/"N" tracking flag as custom dimensions 23 and 24. The constructor
 * behind getInstance starts the fetch, and the fetch's result decides what reaches sendGaPage on
 * the main thread. The background step hands the event parameters on only when an ID was read and
 * limit-ad-tracking is off. Otherwise it hands on null, and no event is sent.
 */
package com.renlavel.lottedutyfree;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo;
import com.renlavel.lottedutyfree.common.util.Logger;

public class AdTracker {
    public static final String TAG = "j";
    private static AdTracker instance = null;
    private AdIdFetchTask adIdTask;
    private AdvertisingIdClient.Info adInfo;
    private String advertisingId;
    private Context context;
    /**
     * Read when the instance is built, so the application object must already exist before the
     * first getInstance call.
     */
    private Tracker tracker = LotteApplication.getInstance().getDefaultTracker();
    /**
     * Stays "N" unless a fetch succeeds with ad tracking allowed; it is sent as custom dimension
     * 24.
     */
    private String trackingFlag = "N";

    class AdIdFetchTask extends AsyncTask<GoogleAnalyticsInfo, Void, GoogleAnalyticsInfo> {
        @Override
        protected GoogleAnalyticsInfo doInBackground(GoogleAnalyticsInfo... params) {
            try {
                // The advertising ID client blocks and must not be called on the main thread,
                // which is why this runs in doInBackground.
                AdTracker.this.adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdTracker.this.context);
                if (!(AdTracker.this.adInfo == null || AdTracker.this.adInfo.isLimitAdTrackingEnabled())) {
                    AdTracker.this.advertisingId = AdTracker.this.adInfo.getId();
                    AdTracker.this.trackingFlag = "Y";
                    // Returning the parameters is the only success path; every other outcome
                    // reaches the null return, so onPostExecute passes null and sendGaPage sends
                    // nothing.
                    return params[0];
                }
            } catch (Exception e) {
                // Any failure, such as Play services being unavailable, is only logged and ends in
                // null.
                Logger.w(AdTracker.TAG, "exception = " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(GoogleAnalyticsInfo gaEventParams) {
            AdTracker.this.sendGaPage(gaEventParams);
        }
    }

    private AdTracker(Context context2, GoogleAnalyticsInfo params) {
        initSettings(context2, params);
    }

    /**
     * Only the first call builds the instance and starts a fetch; later calls return it unchanged
     * and ignore their context and parameters.
     */
    public static AdTracker getInstance(Context context2, GoogleAnalyticsInfo gaEventParams) {
        if (instance == null) {
            instance = new AdTracker(context2, gaEventParams);
        }
        return instance;
    }

    /**
     * Builds a new task on each call because an AsyncTask can be executed only once; the field
     * keeps only the latest task.
     */
    public void initSettings(Context context2, GoogleAnalyticsInfo gaEventParams) {
        this.context = context2;
        this.adIdTask = new AdIdFetchTask();
        this.adIdTask.execute(new GoogleAnalyticsInfo[]{gaEventParams});
    }

    protected void sendGaPage(GoogleAnalyticsInfo gaEventParams) {
        if (gaEventParams != null) {
            this.tracker.setPage(gaEventParams.gaPage);
            this.tracker.setTitle(gaEventParams.gaTitle);
            // Custom dimension 23 gets the advertising ID (null if never read) and 24 gets
            // trackingFlag.
            this.tracker.send(new EventBuilder().setCategory(gaEventParams.gaCategory).setAction(gaEventParams.gaAction).setCustomDimension(23, this.advertisingId).setCustomDimension(24, this.trackingFlag).setNonInteraction(gaEventParams.gaNonInterAction).build());
        }
    }
}
