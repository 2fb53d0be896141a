/*
 * Base class for home navigation: subclasses route a numeric id through onNavigate. The shared
 * helpers open the search screen or post page URLs as QueryParam events on the default EventBus.
 */
package com.renlavel.lottedutyfree.home;

import android.app.Activity;
import android.content.Intent;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public abstract class HomeNavigator {

    public HomeNavigator() {
    }

    public abstract void onNavigate(Activity activity, int id);

    public void openSearch(Activity activity) {
        // Uses the application context for the intent; the fade animations take effect because
        // overridePendingTransition is called right after startActivity.
        Intent intent = new Intent(activity.getApplicationContext(), SearchActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    public void openMemberPage(Activity activity) {
        // Posts the cart URL when logged in; otherwise posts the login URL with the cart URL as
        // its returnurl parameter.
        boolean loggedIn = LotteApplication.getInstance().isLoggedIn();
        String cartUrl = ServerUrls.buildCartUrl(activity);

        if (loggedIn) {
            EventBus.getDefault().post(new QueryParam(cartUrl));
        } else {
            String loginUrl = com.renlavel.lottedutyfree.common.define.DefineUrl.getLoginUrl(activity.getApplicationContext());
            String returnUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", cartUrl);
            QueryParam params = new QueryParam(returnUrl);
            EventBus.getDefault().post(params);
        }
    }

    public void openLinkPage(Activity activity) {
        // Posts the my-page login URL built by ServerUrls, whatever the login state.
        String url = ServerUrls.buildMyPageLoginUrl(activity);
        QueryParam params = new QueryParam(url);
        EventBus.getDefault().post(params);
    }
}
