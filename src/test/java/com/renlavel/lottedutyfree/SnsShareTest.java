package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.config.LocaleManager;
import app.link.LinkMover;
import app.sns.SnsShareDialog;

/**
 * The product page's share button asks the server for the share targets of the product's link
 * (sns/list.json) and opens the share dialog listing them; "Copy link" puts the product's link on
 * the clipboard; a target reached through its SDK (WeChat) gets the product's link.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsShareTest {

    private String before;

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the language lives in statics and the default locale, which outlast the test
        if (before != null) {
            LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), before);
            Http.resetRetrofit();
        }
    }

    @Test
    public void shareButtonListsTheTargetsAndCopiesTheLink() throws Exception {
        Activity screen = openProductPage(StartSupport.openMainScreen());
        View root = openShareDialog(screen);

        // the server's share targets for the English shop (data/share.json)
        List<String> texts = new ArrayList<>();
        StartSupport.collectShownTexts(root, texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Facebook", "X", "LINE", "WhatsApp", "Copy link")));

        StartSupport.clickableShowing(root, "Copy link").performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // the product's page on the shop's web site
        assertEquals(productLink(screen), copied);
    }

    /** In the Chinese shop, with WeChat installed, the WeChat target sends the product's link to a WeChat friend. */
    @Test
    public void weChatTargetSendsTheProductLinkToWeChat() throws Exception {
        Activity home = StartSupport.openMainScreen();
        before = LotteApplication.currentLanguage.getLangCode();
        LocaleManager.changeLanguage(home, "zh");
        // as a language change does before the app restarts (LocaleManager.restartMain)
        Http.resetRetrofit();
        // WeChat installed: its launch screen
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        Activity screen = openProductPage(home);

        StartSupport.clickableShowing(openShareDialog(screen), "微信好友").performClick();
        Intent sent = null;
        for (long end = System.currentTimeMillis() + 5_000; sent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            sent = next != null && weChat.equals(next.getComponent()) ? next : null;
        }
        assertNotNull("nothing was sent to WeChat", sent);
        assertEquals(productLink(screen), sent.getStringExtra("webpageUrl"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("scene", -1));
    }

    private static Activity openProductPage(Activity home) throws Exception {
        LinkMover.openUrl(home, ServerUrls.buildProductDetailUrl(new ProductDetail2("20000001", "20000001001", false)));
        Intent detail = StartSupport.awaitNextActivity(home, 10_000);
        assertNotNull("the product link opened no screen", detail);
        return StartSupport.launch(detail);
    }

    /** Taps the product page's share button and returns the share dialog's laid-out view. */
    private static View openShareDialog(Activity screen) throws Exception {
        View share = StartSupport.waitFor(screen, R.id.clShare, 5_000);
        assertNotNull("the product page has no share button", share);
        share.performClick();
        Dialog dialog = null;
        for (long end = System.currentTimeMillis() + 5_000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() instanceof SnsShareDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
            }
        }
        assertNotNull("no share dialog: " + ShadowDialog.getLatestDialog(), dialog);
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static String productLink(Activity screen) {
        return DefineUrl.getBaseUrlNoLang(screen, false) + "/product/productDetail?prdNo=20000001&prdOptNo=20000001001";
    }
}
