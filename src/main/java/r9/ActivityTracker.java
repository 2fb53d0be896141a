/*
 * Counts live activities and remembers the latest resumed one. Once the count drops to zero on a
 * destroy, each CompositeDisposable in the map given to setDisposables is cleared and the map is
 * emptied.
 */
package r9;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

/**
 * Follows the app's activities. When the last one is destroyed, the subscriptions that the
 * application keeps (LotteApplication.addDisposable2) are disposed and forgotten.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private int createdCount = 0;
    private Activity resumedActivity;
    /**
     * This is the caller's map itself, not a copy, so emptying it empties the caller's map; its
     * values are cast to CompositeDisposable.
     */
    private Map disposables;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void setDisposables(Map disposables) {
        this.disposables = disposables;
    }

    public Activity getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not reset on pause or stop, so this can be an activity that is paused or stopped.
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        createdCount--;
        // clear disposes the held subscriptions but leaves each composite able to take new ones.
        // With no map set, nothing happens.
        if (createdCount <= 0 && disposables != null) {
            for (Object value : disposables.values()) {
                if (value != null) {
                    ((CompositeDisposable) value).clear();
                }
            }
            disposables.clear();
        }
    }
}
