package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.api.ApiService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BaseActivity for the screens that send ApiRequests: the requests handed to addRequest are
 * cancelled when the activity is destroyed, and messages go through BaseActivity's alert.
 */
public abstract class BaseActivity2 extends BaseActivity {

    private final List<ApiRequest<?>> requests = new ArrayList<>();

    /** Sends a tag event with the screen's category, action and label. */
    public void trackAnalyticsEvent(String category, String action, String label) {
        AnalyticsTracker.INSTANCE.sendEvent(category, action, label);
    }

    /** The screen's name for tracking: its class's simple name unless a screen overrides it. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The tracked screen name; the page name unless a screen overrides it. */
    public String getScreenName() {
        return getPageName();
    }

    /** The trip talk service; each screen creates it in onCreate. */
    protected ApiService apiService;

    public BaseActivity2() {
        super();
    }

    public BaseActivity2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Drops finished requests first; a request already kept is not added twice. */
    public void addRequest(ApiRequest<?> request) {
        Iterator<ApiRequest<?>> it = requests.iterator();
        while (it.hasNext()) {
            if (it.next().isFinish()) {
                it.remove();
            }
        }
        if (!requests.contains(request)) {
            requests.add(request);
        }
    }

    public void executeRequest(ApiRequest<?> request) {
        addRequest(request);
    }

    public void addApiRequest(ApiRequest<?> request) {
        addRequest(request);
    }

    public void showMessage(String message) {
        showAlert(message);
    }

    public void showMessageDialog(String message) {
        showAlert(message);
    }

    public void showToast(String message) {
        com.renlavel.lottedutyfree.common.util.AppUtils.showToast(this, message);
    }

    public void hideLoading() {
        dismissLoadingDialogs();
    }

    /** Cancels the kept requests before the screen closes, so none answers a finishing screen. */
    public void prepareFinish() {
        for (ApiRequest<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ApiRequest<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }
}
