/*
 * Answers the floating menu's Lpot click by sending an ACTION_VIEW intent for a fixed web address
 * through the stored context.
 */
package com.renlavel.lottedutyfree.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class LpotFabListener implements FabLayout.FabMenuListener {
    /**
     * Used only to start the activity, so it must not be null.
     */
    private Context context;

    public LpotFabListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClickLpot() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://points.example/app/coupon/page.do?affi=YOUR_AFFILIATE_ID&utm_source=shop&utm_medium=shop_app&utm_campaign=nearby_coupon"));
        try {
            // When no app can handle the intent, the click silently does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // package not installed
        }
    }
}
