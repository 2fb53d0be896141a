/*
 * Opens a fixed external points URL with an ACTION_VIEW intent when that menu item is clicked,
 * using the context given at construction. The class is left abstract for subclasses.
 */
package com.renlavel.lottedutyfree.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class FabEventListener implements FabLayout.OnFabMenuClick {

    /**
     * These are relative paths, unlike URL_LPOT, which is a complete https address.
     */
    private static final String URL_VIP = "quickMenu/vipClub/vipClubMain";
    private static final String URL_RECENT_VIEW_PRODUCT = "header/getLatelyPrdList";

    private static final String URL_CUSTOMER_CENTER = "customer/csSubMain";

    private static final String URL_CLUB_OFFLINE_KOR = "event/eventDetail?evtDispNo=1012849&previewYn=Y";
    private static final String URL_CLUB_OFFLINE_ENG = "event/eventDetail?evtDispNo=1012850&previewYn=Y";
    private static final String URL_CLUB_OFFLINE_JPN = "event/eventDetail?evtDispNo=1012853&previewYn=Y";
    private static final String URL_CLUB_OFFLINE_CHN = "event/eventDetail?evtDispNo=1012852&previewYn=Y";
    private static final String URL_CLUB_OFFLINE_TCN = "event/eventDetail?evtDispNo=1012941&previewYn=Y";
    private static final String URL_LPOT = "https://points.example/app/LPPA100100.do?affi=AFFILIATE_ID&utm_source=dutyfree&utm_medium=dutyfree_app&utm_campaign=nearby_coupon";

    /**
     * Held for the object's lifetime and used to launch the viewing activity.
     */
    private Context context;

    public FabEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClickLpot() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The system picks a browser or other app registered for the https scheme.
        intent.setData(Uri.parse(URL_LPOT));
        try {
            // Without the catch, a device with no matching app would crash on the click.
            context.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            // no app can open the link; ignore
        }
    }
}
