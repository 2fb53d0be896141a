/*
 * Sends one Google Analytics event tagged with the device's advertising ID. Creating the singleton
 * calls start, which launches a background task to fetch the advertising ID info. The task stores
 * the ID, sets the allowed flag to "Y" and passes the event info on to sendHit only when that info
 * is available and limited ad tracking is off. Otherwise it returns null and sendHit sends
 * nothing.
 */
package com.renlavel.lottedutyfree;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;
import com.renlavel.lottedutyfree.home.data.sub_data.GoogleAnalyticsInfo;
import com.renlavel.lottedutyfree.util.FileLogger;

public class AnalyticsTracker {
    public final static String tag = "k";
    private static AnalyticsTracker instance;

    private String adId;
    private String adTrackingAllowed;
    private Tracker tracker;
    private AdIdTask adIdTask;
    private AdvertisingIdClient.Info adIdInfo;
    private Context context;

    private AnalyticsTracker(Context context, GoogleAnalyticsInfo info) {
        // Defaults to "N" until the background task confirms tracking is allowed.
        this.adTrackingAllowed = "N";
        this.tracker = LotteApplication.getInstance().getAnalyticsTracker();
        start(context, info);
    }

    public static AnalyticsTracker getInstance(Context context, GoogleAnalyticsInfo info) {
        // Later calls return the existing instance and ignore their arguments, so call start
        // directly to send another event.
        if (instance == null) {
            instance = new AnalyticsTracker(context, info);
        }

        return instance;
    }

    public void start(Context context, GoogleAnalyticsInfo info) {
        // The context must be assigned before execute, because doInBackground reads it on the
        // worker thread.
        this.context = context;
        (this.adIdTask = new AdIdTask()).execute(new GoogleAnalyticsInfo[]{info});
    }

    protected void sendHit(GoogleAnalyticsInfo info) {
        if (info != null) {
            this.tracker.setPage(info.gaPage);
            this.tracker.setTitle(info.gaTitle);
            // Custom dimensions 23 and 24 carry the advertising ID and the "Y"/"N" flag set by the
            // task.
            this.tracker.send((new EventBuilder())
                    .setCategory(info.gaCategory)
                    .setAction(info.gaAction)
                    .setCustomDimension(23, this.adId)
                    .setCustomDimension(24, this.adTrackingAllowed)
                    .setNonInteraction(info.gaNonInterAction)
                    .build());
        }
    }

    class AdIdTask extends AsyncTask<GoogleAnalyticsInfo, Void, GoogleAnalyticsInfo> {

        @Override
        protected GoogleAnalyticsInfo doInBackground(GoogleAnalyticsInfo[] params) {
            try {
                AnalyticsTracker.this.adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AnalyticsTracker.this.context);
                // A null info or limit-ad-tracking turned on falls through to return null, so no
                // hit is sent.
                if(AnalyticsTracker.this.adIdInfo != null && !AnalyticsTracker.this.adIdInfo.isLimitAdTrackingEnabled()) {
                    AnalyticsTracker.this.adId = AnalyticsTracker.this.adIdInfo.getId();
                    AnalyticsTracker.this.adTrackingAllowed = "Y";
                    return params[0];
                }
            } catch (Exception ex) {
                FileLogger.logErrorToFile(AnalyticsTracker.tag, "exception = " + ex.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(GoogleAnalyticsInfo info) {
            // Runs on the main thread after doInBackground, and a null info makes sendHit do
            // nothing.
            AnalyticsTracker.this.sendHit(info);
        }

    }
}
