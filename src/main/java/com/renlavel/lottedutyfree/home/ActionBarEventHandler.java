/*
 * Routes action bar commands. Home and back act on the given activity directly, and cart and
 * account pages are requested by posting a UrlEvent with a URL built from the activity. Brand
 * search opens SearchActivity with a fade transition, and subclasses supply handleEvent to map an
 * event code to these methods.
 */
package com.renlavel.lottedutyfree.home;

import android.app.Activity;
import android.content.Intent;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class ActionBarEventHandler {
    public void home(Activity currentActivity){
        if (currentActivity != null){
            Intent intent = new Intent(currentActivity.getApplicationContext(), HomeActivity.class);
            // Together with CLEAR_TOP, this brings an existing HomeActivity forward and removes
            // the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            currentActivity.startActivity(intent);
            currentActivity.finish();
        }
    }

    public void back(Activity currentActivity){
        if (currentActivity != null){
            currentActivity.finish();
        }
    }

    public void goCart(Activity currentActivity){
        String url = DefineUrl.getCartUrl(currentActivity);
        // The page is not opened here; whichever subscriber is registered for UrlEvent on the
        // default bus receives the URL.
        EventBus.getDefault().post(new UrlEvent(url));
    }

    public void goMyLotte(Activity currentActivity){
        String url = DefineUrl.getMyLotteUrl(currentActivity);
        EventBus.getDefault().post(new UrlEvent(url));
    }

    public void goBrandSearch(Activity currentActivity) {
        Intent intent = new Intent(currentActivity.getApplicationContext(), SearchActivity.class);
        currentActivity.startActivity(intent);
        // This must come right after startActivity so the fade replaces the default transition.
        currentActivity.overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
    }

    public abstract void handleEvent(Activity currentActivity, int event);
}
