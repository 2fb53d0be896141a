/*
 * Keeps one process-wide queue of open screens, oldest first, so callers can finish the oldest
 * ones by count or all but the newest. A holder class builds the single instance on the first
 * getInstance call. The concurrent queue lets each add, poll and remove run without outside
 * locking.
 */
package app.config;

import android.app.Activity;

import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;

/**
 * Tracks BaseActivity instances in push order, oldest at the head. AdultProductCheckActivity is
 * never added or removed.
 */
public class ActivityStack {

    private Queue activities;

    public static ActivityStack getInstance(){
        return ActivityStackHolder.get();
    }

    private ActivityStack(){
        this.activities = new ConcurrentLinkedQueue();
    }

    public void clear(){
        this.activities.clear();
    }

    /**
     * Polls from oldest to newest and finishes an entry only once a newer one has been polled, so
     * the newest survives and is put back as the sole entry. With A, B and C queued, A and B are
     * finished and C remains. An empty queue stays empty.
     */
    public void keepOnlyLatest(){
        Activity remainActivity = null;
        while( null != this.activities.peek() ) {
            if( null != remainActivity ) {
                remainActivity.finish();
            }

            remainActivity = (BaseActivity) this.activities.poll();
        }

        if( null != remainActivity ) {
            this.activities.add(remainActivity);
        }
    }

    public void push(BaseActivity activity){
        if( activity instanceof AdultProductCheckActivity )
            return;

        this.activities.add(activity);

        // Finish the oldest activity once more than 15 are tracked
        if( 15 < this.activities.size() ) {
            activity = (BaseActivity) this.activities.poll();
            activity.finish();
        }
    }

    public void remove(BaseActivity activity){
        if( activity instanceof AdultProductCheckActivity )
            return;

        if( this.activities.contains(activity) ) {
            this.activities.remove(activity);
        }
    }

    private abstract static class ActivityStackHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();

        static ActivityStack get() {
            return INSTANCE;
        }
    }
}
