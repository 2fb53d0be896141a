package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Process-wide, thread-safe queue of open screens, created lazily through the holder class.
 */
public class ActivityStack {
    private Queue<BaseActivity> activities;

    public static ActivityStack getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ActivityStack() {
        this.activities = new ConcurrentLinkedQueue<>();
    }

    public void clear() {
        activities.clear();
    }

    public void add(BaseActivity activity) {
        // AdultProductCheckActivity is never tracked, so it is neither counted nor finished here.
        // The kept adult check screen (common.app.base.activity) is of the other activity tree, hence the Object cast.
        if (((Object) activity) instanceof AdultProductCheckActivity)
            return;

        activities.add(activity);
        // 15개를 넘으면 가장 오래된 화면을 닫는다.
        if (15 < activities.size()) {
            BaseActivity firstActivity = activities.poll();
            firstActivity.finish();
        }
    }

    public void remove(BaseActivity activity) {
        if (((Object) activity) instanceof AdultProductCheckActivity)
            return;

        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    private static class InstanceHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }
}
