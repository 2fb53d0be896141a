package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.renlavel.lottedutyfree.common.define.DefineUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Payment: the shop's order page in the sub web screen hands an Alipay payment to the Alipay app
 * with an alipays://platformapi/startApp link; the app opens the link in the Alipay app, and
 * where the Alipay app is not installed (outside the Chinese shop) the Alipay app's market page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayLinkTest {

    private static final String PAY_LINK = "alipays://platformapi/startApp?appId=20000067&url=https%3A%2F%2Fpay.example%2Forder%3Fno%3D1";

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void alipayLinkOpensTheAlipayApp() throws Exception {
        Activity screen = StartSupport.openOrderPage();
        shadowOf(screen).clearNextStartedActivities();
        assertTrue(StartSupport.pageCalls(screen.findViewById(R.id.webview_main), PAY_LINK));

        Intent alipay = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the Alipay link opened nothing", alipay);
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals(PAY_LINK, alipay.getDataString());
    }

    @Test
    public void withoutTheAlipayAppItsMarketPageOpens() throws Exception {
        Activity screen = StartSupport.openOrderPage();
        shadowOf(screen).clearNextStartedActivities();
        // only the store app is there to answer
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(DefineUrl.alipayMarketUrl)), store);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertTrue(StartSupport.pageCalls(screen.findViewById(R.id.webview_main), PAY_LINK));
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no market page opened", market);
        assertEquals(DefineUrl.alipayMarketUrl, market.getDataString());
    }
}
