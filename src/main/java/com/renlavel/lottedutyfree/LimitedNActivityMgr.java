/*
 * Keeps a process-wide FIFO of live LimitedNBaseActivity screens and caps it at MAX_ACTIVITY by
 * finishing the oldest one when a new screen pushes the count past the limit. Screens enter
 * through onCreate and leave through onDestroy. The queue is a ConcurrentLinkedQueue shared by
 * every caller of the singleton.
 */
package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LimitedNActivityMgr {

    private static final String TAG = LimitedNActivityMgr.class.getSimpleName();

    /**
     * The cap is exclusive of eviction: 15 screens are kept, and the 16th triggers one eviction.
     */
    private static final int MAX_ACTIVITY = 15;

    private Queue<LimitedNBaseActivity> limitedNBaseActivities = new ConcurrentLinkedQueue<>();

    private LimitedNActivityMgr() {
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe.
     */
    private static class LazyHolder {
        static final LimitedNActivityMgr INSTANCE = new LimitedNActivityMgr();
    }

    public static LimitedNActivityMgr getInstance() {
        return LazyHolder.INSTANCE;
    }

    public void onCreate(LimitedNBaseActivity activity) {
        TraceLog.D(TAG, "onCreate " + activity);

        // AdultProductCheckActivity is neither counted nor evicted, which matches the skip in
        // onDestroy.
        // The kept adult check screen (common.app.base.activity) is of the other activity tree, hence the Object cast.
        if(((Object) activity) instanceof AdultProductCheckActivity) {
            // 성인인증을 위한 모듈(웹표준창)은 skip
        } else {
            limitedNBaseActivities.add(activity);

            // Example: the 16th add makes size 16, 15 < 16 holds, and the head (oldest) is removed
            // and finished, leaving 15.
            if (MAX_ACTIVITY < limitedNBaseActivities.size()) {
                LimitedNBaseActivity pollActivity = limitedNBaseActivities.poll();
                // The entry is already out of the queue, so the later onDestroy for this activity
                // finds nothing to remove.
                pollActivity.finish();
            }
        }

        TraceLog.D(TAG, "activities:" + limitedNBaseActivities.size());

    }

    public void onDestroy(LimitedNBaseActivity activity) {
        TraceLog.D(TAG, "onDestroy " + activity);

        if(((Object) activity) instanceof AdultProductCheckActivity) {
            // 성인인증을 위한 모듈(웹표준창)은 skip
        } else {
            if (limitedNBaseActivities.contains(activity)) {
                limitedNBaseActivities.remove(activity);
            }
        }

        TraceLog.D(TAG, "activities:" + limitedNBaseActivities.size());
    }

    /**
     * Only drops the references; the activities themselves are not finished.
     */
    public void clear() {
        TraceLog.D(TAG, "clear");
        limitedNBaseActivities.clear();
        TraceLog.D(TAG, "activities:" + limitedNBaseActivities.size());
    }

}
