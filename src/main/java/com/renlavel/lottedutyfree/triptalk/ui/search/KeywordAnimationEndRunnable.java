/*
 * Completes a keyword fly-in. KeywordAnimationListener posts it 500 ms after the animation ends,
 * and it reads the activity and event through that listener. It clears animating first. In
 * link-search mode it hands the event's list selection to openCollect. Otherwise it opens the
 * collection screen as a hashtag search. Neither happens once the activity is finishing.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search;

import android.content.Intent;

import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;

class KeywordAnimationEndRunnable implements Runnable {
    final KeywordAnimationListener listener;

    KeywordAnimationEndRunnable(KeywordAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {


        listener.activity.animating = false;
        if (listener.activity.fromLinkSearch) {
            if (!listener.activity.isFinishing() && listener.event.getListSelectEvent() != null) {
                listener.activity.openCollect(listener.event.getListSelectEvent());
            }
        } else {
            if (!listener.activity.isFinishing()) {
                Intent intent = new Intent(listener.activity.getApplicationContext(), TripTalkCollectActivity.class);
                String collectKeyword = listener.event.getKeyword();
                listener.activity.editSearch.setText("");
                // Every '#' is removed, so an event keyword "#tea" is searched as "tea".
                intent.putExtra("search_keyword", collectKeyword.replace("#", ""));
                intent.putExtra("search_type", TripTalkConstants.TYPE_HASHTAG);

                listener.activity.startActivity(intent);
                listener.activity.tagSearchText = "";
            }
        }
    }
}
