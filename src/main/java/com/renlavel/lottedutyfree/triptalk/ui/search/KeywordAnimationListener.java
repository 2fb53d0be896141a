package com.renlavel.lottedutyfree.triptalk.ui.search;

import android.animation.Animator;
import android.os.Handler;
import android.widget.TextView;

import com.renlavel.lottedutyfree.events.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.common.util.Logger;

/**
 * Finishes a keyword animation. It drops the overlay, writes the keyword with the cursor at the
 * end, and posts the follow-up run 500ms later. For link searches it first saves the box text to
 * pendingText.
 */
class KeywordAnimationListener implements Animator.AnimatorListener {
    final TriptalkSearchActivity activity;
    final TextView keywordText;
    final SearchLinkInfoEvent event;

    KeywordAnimationListener(final TriptalkSearchActivity activity,
                             final TextView keywordText,
                             final SearchLinkInfoEvent event) {
        this.activity = activity;
        this.keywordText = keywordText;
        this.event = event;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        keywordText.setY(activity.editY);
        keywordText.setX(activity.editX);
        activity.layout.removeAllViews();
        if (activity.fromLinkSearch)
        {
            // The text must be read before the keyword overwrites it.
            activity.pendingText = activity.editSearch.getText().toString();
        }
        activity.editSearch.setText(event.getKeyword());
        activity.editSearch.setSelection(event.getKeyword().length());

        Logger.e(TriptalkSearchActivity.TAG, "TranslateAnimation onAnimationEnd : ");
        (new Handler()).postDelayed(new KeywordAnimationEndRunnable(this), 500);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel only clears animating.
        activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


}
